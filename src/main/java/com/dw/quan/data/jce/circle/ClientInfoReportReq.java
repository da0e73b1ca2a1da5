/*
 * Bundles a user session, an optional ClientInfo and a push token string into one request on JCE
 * tags 0, 1 and 2. Only the session is required: writeTo always writes it, and readFrom fails
 * without it. Tags 1 and 2 are skipped on write when null and read as optional. The two static
 * templates tell the reader which struct types to decode at tags 0 and 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ClientInfoReportReq extends JceStruct implements Cloneable {
    static UserSession sessionTemplate = new UserSession();
    static ClientInfo clientInfoTemplate = new ClientInfo();

    public UserSession stSession = null;
    public ClientInfo stClientInfo = null; // 终端信息
    public String sPushToken = ""; // 推送 Device Token

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        // Unchecked cast: only another ClientInfoReportReq may be passed.
        ClientInfoReportReq other = (ClientInfoReportReq)otherObject;
        return JceUtil.equals(this.stSession, other.stSession)
                && JceUtil.equals(this.stClientInfo, other.stClientInfo)
                && JceUtil.equals(this.sPushToken, other.sPushToken);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 for every instance.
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
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stSession, 0);
        // Leaving out null values keeps tags 1 and 2 out of the stream, and the optional reads at
        // those tags accept that.
        if (stClientInfo != null) {
            _os.write(this.stClientInfo, 1);
        }
        if (sPushToken != null) {
            _os.write(this.sPushToken, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tags must match writeTo, and tag 0 is the one required field.
        this.stSession = (UserSession) _is.read(sessionTemplate, 0, true);
        this.stClientInfo = (ClientInfo) _is.read(clientInfoTemplate, 1, false);
        this.sPushToken = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.stClientInfo, "stClientInfo");
        _ds.display(this.sPushToken, "sPushToken");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The session and client info are each followed by a separator, and the token, passed
        // false, is not.
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.stClientInfo, true);
        _ds.displaySimple(this.sPushToken, false);
    }
}
