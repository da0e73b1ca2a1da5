/*
 * Holds the reply to a follow-circle call as a JCE struct with two tagged fields: a user state
 * code at tag 0 and an error message at tag 1. writeTo and readFrom must keep the same tag
 * numbers, because the peer decodes by tag and not by field order. display renders the fields with
 * labels, and displaySimple renders them on one line.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FollowCircleByQBIdRsp extends JceStruct implements Cloneable {
    static int unusedCounter;
    public String sErrorMsg;
    public int eUserState;

    static {
        unusedCounter = 0;
    }

    public FollowCircleByQBIdRsp() {
        // Defaults matter for decoding. readFrom passes the current eUserState as the fallback for
        // tag 0. The message starts as an empty string rather than null, so a fresh object still
        // writes tag 1.
        eUserState = 0;
        sErrorMsg = "";
    }

    public boolean equals(Object obj) {
        boolean bRet = false;
        if (obj != null) {
            FollowCircleByQBIdRsp obj2 = (FollowCircleByQBIdRsp) obj;
            bRet = JceUtil.equals(eUserState, obj2.eUserState) && JceUtil.equals(sErrorMsg, obj2.sErrorMsg);
        }
        return bRet;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(eUserState, 0);
        // The message is optional on read (tag 1 with required=false), so a null message is left
        // out of the stream instead of being written.
        if (sErrorMsg != null) {
            _os.write(sErrorMsg, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required: a stream without it fails to decode, so the passed eUserState is
        // never used as a fallback here.
        eUserState = _is.read(eUserState, 0, true);
        sErrorMsg = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eUserState, "eUserState");
        _ds.display(sErrorMsg, "sErrorMsg");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(eUserState, true);
        _ds.displaySimple(sErrorMsg, false);
    }
}
