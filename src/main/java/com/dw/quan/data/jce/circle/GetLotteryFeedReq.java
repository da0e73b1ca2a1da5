/*
 * Encodes a session plus three ints, start, limit and id, as a JCE struct at tags 0 to 3. A
 * freshly built instance already has start 0 and limit 20, so a caller that sets only session and
 * id still sends those two values.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLotteryFeedReq extends JceStruct implements Cloneable {

    /**
     * Type template for decoding the session at tag 0.
     */
    static UserSession cache_session = new UserSession();
    public UserSession session = null;
    public int start = 0;
    /**
     * The default of 20 is what gets written when a caller leaves it unchanged; readFrom replaces
     * it with the decoded tag 2 value.
     */
    public int limit = 20;
    public int id = 0;

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null) {
            GetLotteryFeedReq gr = (GetLotteryFeedReq) obj;
            // A null argument yields false; otherwise all four fields must match, with the session
            // compared by JceUtil.equals.
            ret = JceUtil.equals(this.session, gr.session) && JceUtil.equals(this.start, gr.start)
                    && JceUtil.equals(this.limit, gr.limit) && JceUtil.equals(this.id, gr.id);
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

    /**
     * Example: start 40, limit 20 and id 7 go out as int tags 1, 2 and 3 after the session struct
     * at tag 0; readFrom must use the same numbers.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.session, 0);
        _os.write(this.start, 1);
        _os.write(this.limit, 2);
        _os.write(this.id, 3);
    }

    static int cache_type_e = 0;
    public void readFrom(JceInputStream _is) {
        // All four tags in this struct are required on read.
        this.session = (UserSession) _is.read(cache_session, 0, true);
        start = _is.read(start, 1, true);
        // Passing limit selects the int overload; because the tag is required, the default 20 does
        // not stand in for a missing tag 2.
        limit = _is.read(limit, 2, true);
        id = _is.read(id, 3, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(session, "session");
        _ds.display(start, "start");
        _ds.display(limit, "limit");
        _ds.display(id, "id");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field except id passes true, so the four values print with three separators.
        _ds.displaySimple(session, true);
        _ds.displaySimple(start, true);
        _ds.displaySimple(limit, true);
        _ds.displaySimple(id, false);
    }

}
