/*
 * Carries two lists as a JCE struct, Comment entries at tag 0 and MyCommentInfo entries at tag 1.
 * The first list is always written and required on read, while the second is written only when it
 * is non-null and read as optional, so a sender may leave it out.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetMyCommentRsp extends JceStruct implements Cloneable {

    /**
     * One-element templates for the two list reads, filled in the static block below; each element
     * fixes the type the decoder creates for its tag.
     */
    static ArrayList<Comment> cache_vCommentInfo = new ArrayList<>();
    static ArrayList<MyCommentInfo> cache_vMyCommentInfo = new ArrayList<>();

    public ArrayList<Comment> vCommentInfo = null;

    public ArrayList<MyCommentInfo> vMyCommentInfo = null;

    static {
        // Each template gets one element because the decoder takes a list's element type from its
        // first entry.
        Comment tmp = new Comment();
        cache_vCommentInfo.add(tmp);
        MyCommentInfo tmp2 = new MyCommentInfo();
        cache_vMyCommentInfo.add(tmp2);
    }

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null) {
            GetMyCommentRsp gr = (GetMyCommentRsp) obj;
            // A null argument yields false; otherwise both lists must match through
            // JceUtil.equals.
            ret = JceUtil.equals(this.vCommentInfo, gr.vCommentInfo)
                    && JceUtil.equals(this.vMyCommentInfo, gr.vMyCommentInfo);
        }
        return ret;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written unconditionally, matching the required read in readFrom.
        _os.write(this.vCommentInfo, 0);
        // Skipping a null list here pairs with the optional read of tag 1; if the read were made
        // required, messages sent without the list would no longer decode.
        if (null != vMyCommentInfo) {
            _os.write(this.vMyCommentInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.vCommentInfo = (ArrayList<Comment>) _is.read(cache_vCommentInfo, 0, true);
        // With required set to false, an absent tag 1 does not fail the decode.
        this.vMyCommentInfo = (ArrayList<MyCommentInfo>) _is.read(cache_vMyCommentInfo, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vCommentInfo, "vCommentInfo");
        _ds.display(vMyCommentInfo, "vMyCommentInfo");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // True after the first list and false after the last one.
        _ds.displaySimple(vCommentInfo, true);
        _ds.displaySimple(vMyCommentInfo, false);
    }

}
