/*
 * Pairs a PostSummary with a Comment as one Jce struct, under tags 0 and 1. Both tags are required
 * on input and are written unconditionally.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MyCommentInfo extends JceStruct implements Cloneable {

    /**
     * Both templates only tell the reader which struct types to build for tags 0 and 1. They are
     * shared across instances and never modified.
     */
    static PostSummary postSummaryTemplate = new PostSummary();
    static Comment commentTemplate = new Comment();
    public PostSummary stReferPost = null;
    public Comment stComment = null;
    public MyCommentInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MyCommentInfo t = (MyCommentInfo) o;
        return (JceUtil.equals(this.stReferPost, t.stReferPost)) &&
                (JceUtil.equals(this.stComment, t.stComment));
    }

    @Override
    @SuppressWarnings({"unchecked", "unnecessary-casting"})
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
            assert false; // never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are written without null checks, matching the required flags that readFrom
        // uses for both tags.
        _os.write(stReferPost, 0);
        _os.write(stComment, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The cast matches the template's type. A stream lacking either tag fails the read,
        // because both are marked required.
        this.stReferPost = (PostSummary) _is.read(postSummaryTemplate, 0, true);
        this.stComment = (Comment) _is.read(commentTemplate, 1, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stReferPost, "stReferPost");
        _ds.display(this.stComment, "stComment");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stReferPost, true);
        _ds.displaySimple(this.stComment, false);
    }

}
