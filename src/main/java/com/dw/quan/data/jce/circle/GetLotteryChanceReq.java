/*
 * Carries a user session and an integer id as a JCE struct, with the session at tag 0 and the id
 * at tag 1. writeTo and readFrom must keep the same tag-to-field mapping, because the wire format
 * identifies each field only by its tag number.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLotteryChanceReq extends JceStruct implements Cloneable {

    /**
     * Type template passed to readFrom so the decoder knows which struct to build for tag 0;
     * writeTo never uses it.
     */
    static UserSession cache_session = new UserSession();
    public UserSession session = null;
    public int id = 0;

    @Override
    public boolean equals(Object obj) {
        // A null argument yields false; otherwise both fields must match through JceUtil.equals,
        // session first and then id.
        boolean ret = false;
        if (obj != null) {
            GetLotteryChanceReq gr = (GetLotteryChanceReq) obj;
            ret = JceUtil.equals(this.session, gr.session) && JceUtil.equals(this.id, gr.id);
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
        _os.write(this.session, 0);
        _os.write(this.id, 1);
    }

    static int cache_type_e = 0;
    public void readFrom(JceInputStream _is) {
        // Both tags are read as required, so a message without tag 0 or tag 1 fails to decode
        // instead of keeping the defaults.
        this.session = (UserSession) _is.read(cache_session, 0, true);
        // The current id only selects the int overload; since the tag is required, it is not used
        // as a fallback value.
        id = _is.read(id, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(session, "session");
        _ds.display(id, "id");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for session and false for id, the last field, so a separator follows
        // only the first value.
        _ds.displaySimple(session, true);
        _ds.displaySimple(id, false);
    }

}
