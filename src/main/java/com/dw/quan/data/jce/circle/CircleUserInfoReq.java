/*
 * Holds a request made of a user session and a circle id, and converts it to and from the JCE
 * tagged binary format. writeTo puts the session at tag 0 and the id at tag 1. readFrom reads the
 * same two tags and marks both required, so a stream missing either one fails to decode. equals,
 * display and displaySimple all cover the same two fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleUserInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype given to the stream reader so it knows which struct type to decode at tag
     * 0.
     */
    static UserSession sessionTemplate = new UserSession();

    public UserSession stSession = null;
    public String sCircleId = "";

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        // The cast is unchecked, so the argument must be a CircleUserInfoReq; any other non-null
        // type raises ClassCastException.
        CircleUserInfoReq other = (CircleUserInfoReq)otherObject;
        return JceUtil.equals(this.stSession, other.stSession)
                && JceUtil.equals(this.sCircleId, other.sCircleId);
    }

    @Override
    public int hashCode() {
        // Every instance prints a stack trace and hashes to 0, so hash-based collections put all
        // of them in one bucket.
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
            // If super.clone throws, this only stops execution when assertions are enabled;
            // otherwise the method returns null.
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stSession, 0);
        _os.write(this.sCircleId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers here must match writeTo; a mismatch puts values in the wrong field or fails
        // a required read.
        this.stSession = (UserSession)_is.read(sessionTemplate, 0, true);
        this.sCircleId = _is.readString(1, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.sCircleId, "sCircleId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.sCircleId, false);
    }
}
