/*
 * Wraps a single PostSummary as a Jce struct under tag 0, which is required on input. It adds
 * nothing beyond that one nested struct.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MyPostInfo extends JceStruct implements Cloneable {

    /**
     * This template is the only hint the reader gets about which type to build for tag 0. It is
     * shared across instances and never filled.
     */
    static PostSummary postSummaryTemplate = new PostSummary();
    public PostSummary stPostSummary = null;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MyPostInfo t = (MyPostInfo) o;
        return (JceUtil.equals(this.stPostSummary, t.stPostSummary));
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
        // The field is written without a null check because tag 0 is required on the read side.
        _os.write(stPostSummary, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stPostSummary = (PostSummary) _is.read(postSummaryTemplate, 0, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stPostSummary, "stPostSummary");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // With a single field the flag is false, so no trailing separator is appended.
        _ds.displaySimple(this.stPostSummary, false);
    }

}
