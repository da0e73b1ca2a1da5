/*
 * Holds a response list of post details as a single tagged field. writeTo puts the list under tag
 * 0, and readFrom requires that tag and rebuilds the list using the static one-element template as
 * the element-type prototype. Equality compares the list contents through JceUtil, and both
 * display methods print the list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetMySubscribeLiveRsp extends JceStruct implements Cloneable {
    /**
     * Contains exactly one empty PostDetail, so the decoder can see what element type the list at
     * tag 0 holds.
     */
    static ArrayList<PostDetail> postDetailListTemplate;
    public ArrayList<PostDetail> vPostDetail;

    @SuppressWarnings("LoopStatementThatDoesntLoop")
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetMySubscribeLiveRsp getmysubscribeliveRsp = (GetMySubscribeLiveRsp) o;
        return JceUtil.equals(vPostDetail, getmysubscribeliveRsp.vPostDetail);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies the reference, so a clone and its original share one list;
            // adding a post to one shows in both.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(vPostDetail, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Reading is required, and the unchecked cast holds only while the template's element type
        // matches what writeTo wrote under tag 0.
        vPostDetail = (ArrayList<PostDetail>) jceinputstream.read(postDetailListTemplate, 0, true);
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(vPostDetail, "vPostDetail");
    }

    public void displaySimple(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(vPostDetail, false);
    }

    public GetMySubscribeLiveRsp() {
        vPostDetail = null;
    }

    static {
        postDetailListTemplate = new ArrayList();
        postDetailListTemplate.add(new PostDetail());
    }
}
