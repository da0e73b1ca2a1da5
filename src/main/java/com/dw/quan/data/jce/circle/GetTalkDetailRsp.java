/*
 * Carries a talk-detail reply: a required PostDetail at tag 0, an optional list of ints at tag 1
 * and an optional list of RecommCircleItem at tag 2. writeTo always writes tag 0 but skips either
 * list when it is null. This matches readFrom, which requires only tag 0. The three static
 * templates are shared type samples, and the one-element lists give the decoder each list's
 * element type. equals compares the fields in tag order, and the display methods print them in
 * that order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetTalkDetailRsp extends JceStruct implements Cloneable {

    static PostDetail postDetailTemplate = new PostDetail();
    /**
     * Type sample for the int list at tag 1.
     */
    static ArrayList<Integer> supportPublishTypeTemplate = new ArrayList<Integer>();
    static ArrayList<RecommCircleItem> recommCircleTemplate = new ArrayList<RecommCircleItem>();

    static {
        // Each list template needs one element so the decoder can tell what to build for its
        // entries; the 0 only marks the type as Integer.
        supportPublishTypeTemplate.add(0);
        recommCircleTemplate.add(new RecommCircleItem());
    }

    public PostDetail postDetail = null;
    public ArrayList<Integer> supportPublishType = null;
    public ArrayList<RecommCircleItem> recommCircles = null;

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetTalkDetailRsp rsp = (GetTalkDetailRsp) other;
            if (!JceUtil.equals(postDetail, rsp.postDetail)) {
                result = false;
            } else if (!JceUtil.equals(supportPublishType, rsp.supportPublishType)) {
                result = false;
            } else if (!JceUtil.equals(recommCircles, rsp.recommCircles)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // postDetail is written unconditionally and tag 0 is required on read, so set it before
        // writing.
        _os.write(postDetail, 0);
        // The null checks keep absent optional lists off the wire; readFrom reads tags 1 and 2 as
        // optional to match.
        if (null != supportPublishType) {
            _os.write(supportPublishType, 1);
        }
        if (null != recommCircles) {
            _os.write(recommCircles, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        postDetail = (PostDetail) _is.read(postDetailTemplate, 0, true);
        // Optional: a reply carrying only tag 0 still decodes.
        supportPublishType = (ArrayList<Integer>) _is.read(supportPublishTypeTemplate, 1, false);
        recommCircles = (ArrayList<RecommCircleItem>) _is.read(recommCircleTemplate, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        _dis.display(postDetail, "postDetail");
        _dis.display(supportPublishType, "supportPublishType");
        _dis.display(recommCircles, "recommCircles");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        // Separator flags are true for the first two fields and false for the last.
        _dis.displaySimple(postDetail, true);
        _dis.displaySimple(supportPublishType, true);
        _dis.displaySimple(recommCircles, false);
    }
}
