/*
 * Reply to a follow-circle request that carries a user state (tag 0), a follow count (tag 1) and a
 * circle id (tag 2). Only tag 0 is required when decoding. The count falls back to the value the
 * instance already holds, so a fresh object decoded from a stream without tag 1 reports 0. display
 * lists the three fields with labels, and displaySimple joins them on one line.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FollowCircleRsp extends JceStruct implements Cloneable {
    static int unusedCounter;
    public int eUserState;
    public int iFollowCount;
    public String sCircleId;

    static {
        unusedCounter = 0;
    }

    public FollowCircleRsp() {
        eUserState = 0;
        iFollowCount = 0;
        // The id starts empty rather than null, so a fresh response still writes tag 2.
        sCircleId = "";
    }

    public boolean equals(Object obj) {
        boolean bRet = false;
        if (obj != null) {
            FollowCircleRsp obj2 = (FollowCircleRsp) obj;
            bRet = JceUtil.equals(eUserState, obj2.eUserState) && JceUtil.equals(iFollowCount, obj2.iFollowCount) && JceUtil.equals(sCircleId, obj2.sCircleId);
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
        _os.write(iFollowCount, 1);
        // The circle id is the only field that can be null, so it alone is guarded. The two ints
        // are always written.
        if (sCircleId != null) {
            _os.write(sCircleId, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        eUserState = _is.read(eUserState, 0, true);
        // Passing iFollowCount as the first argument makes it the fallback. If tag 1 is absent, a
        // new instance keeps 0 and a reused instance keeps its old count.
        iFollowCount = _is.read(iFollowCount, 1, false);
        sCircleId = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eUserState, "eUserState");
        _ds.display(iFollowCount, "iFollowCount");
        _ds.display(sCircleId, "sCircleId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // true adds a separator after the field, so only the last field passes false.
        _ds.displaySimple(eUserState, true);
        _ds.displaySimple(iFollowCount, true);
        _ds.displaySimple(sCircleId, false);
    }
}
