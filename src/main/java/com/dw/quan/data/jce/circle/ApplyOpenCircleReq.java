/*
 * Carries a request to open a circle as a JCE struct, made of a user session and a circle id.
 * writeTo puts the session at tag 0 and the id at tag 1. readFrom reads those same two tags back,
 * both as required, so the tag numbers in the two methods must stay paired. equals compares the
 * two fields pair by pair, and display and displaySimple print them for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 申请开通圈子请求
public final class ApplyOpenCircleReq extends JceStruct implements Cloneable {

    /**
     * Template handed to the stream reader so it knows which struct type to decode at tag 0; one
     * instance is shared by every request object.
     */
    static UserSession sessionDefault = new UserSession();
    public UserSession stSession = null;
    public String sCircleId = "";

    public ApplyOpenCircleReq() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        ApplyOpenCircleReq that = (ApplyOpenCircleReq) o;
        return JceUtil.equals(this.stSession, that.stSession)
                && JceUtil.equals(this.sCircleId, that.sCircleId);

    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.stSession, 0);
        _os.write(this.sCircleId, 1);
    }


    public void readFrom(JceInputStream _is) {
        // The decoded session replaces stSession; because the read is required, a stream without
        // tag 0 is not accepted.
        this.stSession = (UserSession) _is.read(sessionDefault, 0, true);
        this.sCircleId = _is.readString(1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSession, "stSession");
        _ds.display(sCircleId, "sCircleId");

    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true as the flag, and the last passes false; a new
        // trailing field must take false and the previous one switch to true.
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(sCircleId, false);

    }

}
