/*
 * Request carrying the caller's session (tag 0) and a talk identifier (tag 1) in JCE form. Both
 * fields are skipped on write when null and are optional on read. Note that the session uses tag 0
 * here but tag 1 in GiftListReq, so tag numbers are specific to each class.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GiveupTalkPresiderReq extends JceStruct implements Cloneable {

    /**
     * Type template for decoding the nested session, static and shared across all instances.
     */
    static UserSession defaultSession = new UserSession();
    /**
     * Null until assigned, so a freshly built request writes only the talk id.
     */
    public UserSession session = null;

    public String talkId = "";

    public GiveupTalkPresiderReq() {
    }

    public boolean equals(Object obj) {
        boolean ret = false;
        if(null == obj) {
            return ret;
        }

        GiveupTalkPresiderReq tmp = (GiveupTalkPresiderReq)obj;
        ret = true
                && JceUtil.equals(session, tmp.session) 
                && JceUtil.equals(talkId, tmp.talkId); 
        return ret;
    }

    public int hashCode() {
        int ret = 0;
        try {
        throw new Exception("Need define key first!");
        } catch(Exception ex) { 
        ex.printStackTrace();
        }
        return ret;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Writes the session before the talk id, in ascending tag order, which readFrom mirrors.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != session) {
            _os.write(session, 0);
        }

        if (null != talkId) {
            _os.write(talkId, 1);
        }

    }

    /**
     * Both reads are optional, so an absent tag 0 or tag 1 does not stop decoding.
     */
    public void readFrom(JceInputStream _is) {
        this.session = (UserSession) _is.read(defaultSession, 0, false);
        this.talkId = _is.readString(1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(session, "session");
        _ds.display(talkId, "talkId");
    }
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.displaySimple(session, true);
        _ds.displaySimple(talkId, false);
    }

}
