/*
 * Request carrying a channel identifier (tag 0) and the caller's session (tag 1) in JCE form.
 * writeTo skips either field when it is null, and readFrom treats both tags as optional, so a
 * message with neither still decodes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GiftListReq extends JceStruct implements Cloneable {

    /**
     * Passed to the stream read only as a template of the nested struct type to decode. It is
     * static and shared by every instance of this class.
     */
    static UserSession defaultSession = new UserSession();
    public String channelId = "";

    /**
     * Starts as null, so writeTo omits tag 1 until a session is assigned.
     */
    public UserSession session = null;

    public GiftListReq() {
    }

    public boolean equals(Object obj) {
        boolean ret = false;
        if(null == obj) {
            return ret;
        }

        GiftListReq tmp = (GiftListReq)obj;
        ret = true
                && JceUtil.equals(channelId, tmp.channelId) 
                && JceUtil.equals(session, tmp.session); 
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

    public void writeTo(JceOutputStream _os) {
        if (null != channelId) {
            _os.write(channelId, 0);
        }

        if (null != session) {
            _os.write(session, 1);
        }

    }

    /**
     * Fields are read in ascending tag order to match the order writeTo emits them.
     */
    public void readFrom(JceInputStream _is) {
        this.channelId = _is.readString(0, false);
        this.session = (UserSession) _is.read(defaultSession, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(channelId, "channelId");
        _ds.display(session, "session");
    }
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.displaySimple(channelId, true);
        _ds.displaySimple(session, false);
    }

}
