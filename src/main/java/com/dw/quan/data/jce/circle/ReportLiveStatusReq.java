/*
 * Carries a live-status report (a session, a channel id, a post id, an int status code and a
 * reason) and converts it to and from the JCE tagged binary format. writeTo emits the fields under
 * tags 0 to 4 in ascending order. readFrom reads the same tags back in that order, treating tags 0
 * to 3 as required and the reason as optional. display and displaySimple render the same fields in
 * the same order, as named lines or as bare values.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportLiveStatusReq extends JceStruct
        implements Cloneable {
    /**
     * Passed to the stream only to tell it which struct type tag 0 holds when decoding.
     */
    static UserSession defaultSession = new UserSession();
    static int defaultValue = 0;
    public UserSession stSession = null;
    public String sChannelId = "";
    public String sPostId = "";
    /**
     * Held as the enum's int value, because the int is what is encoded under tag 3; it stays at
     * the unknown value until set or read.
     */
    public int eStatus = ELiveStatus.liveUnknown.getValue();
    public String sReason = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ReportLiveStatusReq t = (ReportLiveStatusReq) obj;
        // Compares every field through JceUtil.equals, so the nested session is compared by its
        // own equals and the status as a plain int.
        return JceUtil.equals(this.stSession, t.stSession)
                && JceUtil.equals(this.sChannelId, t.sChannelId)
                && JceUtil.equals(this.sPostId, t.sPostId)
                && JceUtil.equals(this.eStatus, t.eStatus)
                && JceUtil.equals(this.sReason, t.sReason);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stSession, 0);
        _os.write(this.sChannelId, 1);
        _os.write(this.sPostId, 2);
        _os.write(this.eStatus, 3);
        // Only the optional reason is skipped when null, so a reader then sees tag 4 as absent.
        if (this.sReason != null) {
            _os.write(this.sReason, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stSession = ((UserSession) _is.read(defaultSession, 0, true));
        this.sChannelId = _is.readString(1, true);
        this.sPostId = _is.readString(2, true);
        // The current value is passed as the type and fallback, but because tag 3 is required a
        // missing tag raises an error instead of keeping it.
        this.eStatus = _is.read(this.eStatus, 3, true);
        // Optional: when tag 4 is absent the reason comes back null rather than the empty-string
        // default.
        this.sReason = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.sChannelId, "sChannelId");
        _ds.display(this.sPostId, "sPostId");
        _ds.display(this.eStatus, "eStatus");
        _ds.display(this.sReason, "sReason");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.sChannelId, true);
        _ds.displaySimple(this.sPostId, true);
        _ds.displaySimple(this.eStatus, true);
        // The flag asks for a separator after the value, so only the last field passes false.
        _ds.displaySimple(this.sReason, false);
    }
}
