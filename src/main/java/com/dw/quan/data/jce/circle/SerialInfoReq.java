/*
 * Requests information about a series, identified by a business id, a resource id and a series id,
 * along with the caller's session and an optional post id and circle id. Fields map to JCE tags 0
 * to 5 in declaration order. Tags 0 to 3 are required on read, and 4 and 5 are optional. writeTo
 * skips the post id and circle id when they are null, and the optional reads on tags 4 and 5
 * accept that omission.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 请求系列信息
 */
public final class SerialInfoReq extends JceStruct implements Cloneable {

    /**
     * Type template the stream uses to decode tag 0 into a UserSession.
     */
    static UserSession cache_stSession = new UserSession();
    static int cache_eBusinessId = 0;

    public UserSession stSession = null;
    public int eBusinessId = 0;
    // 请求资源Id
    public String sResourceId = "";
    // 系列ID
    public String sSerialId = "";
    public String sPostId = "";
    public String sCircleId = "";

    public SerialInfoReq() { }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        SerialInfoReq t = (SerialInfoReq) o;
        return JceUtil.equals(this.stSession, t.stSession)
                && JceUtil.equals(this.eBusinessId, t.eBusinessId)
                && JceUtil.equals(this.sResourceId, t.sResourceId)
                && JceUtil.equals(this.sSerialId, t.sSerialId)
                && JceUtil.equals(this.sPostId, t.sPostId)
                && JceUtil.equals(this.sCircleId, t.sCircleId);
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
            // 由于继承自JceStruct，实现了Cloneable，不可能出现CloneNotSupportedException
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(stSession, 0);
        os.write(eBusinessId, 1);
        os.write(sResourceId, 2);
        os.write(sSerialId, 3);
        // Both ids default to the empty string, so they are left out only if a caller sets them to
        // null; an empty string is still written.
        if (null != sPostId) {
            os.write(sPostId, 4);
        }
        if (null != sCircleId) {
            os.write(sCircleId, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Read order and tag numbers mirror writeTo so that each value lands in the field it was
        // written from.
        stSession = (UserSession) is.read(cache_stSession, 0, true);
        eBusinessId = is.read(eBusinessId, 1, true);
        sResourceId = is.readString(2, true);
        sSerialId = is.readString(3, true);
        // Optional reads: a sender that left out tag 4 or 5 does not make decoding of the earlier
        // required tags fail.
        sPostId = is.readString(4, false);
        sCircleId = is.readString(5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(stSession, "stSession");
        _os.display(eBusinessId, "eBusinessId");
        _os.display(sResourceId, "sResourceId");
        _os.display(sSerialId, "sSerialId");
        _os.display(sPostId, "sPostId");
        _os.display(sCircleId, "sCircleId");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(stSession, true);
        _os.displaySimple(eBusinessId, true);
        _os.displaySimple(sResourceId, true);
        _os.displaySimple(sSerialId, true);
        _os.displaySimple(sPostId, true);
        _os.displaySimple(sCircleId, false);
    }

}
