/*
 * Encodes a user-activity request: a UserAccount at tag 0 and three strings at tags 1 to 3. The
 * account and the first two strings are required on decode. The string at tag 3 is optional, and
 * writeTo leaves it out when it is null. A static UserAccount serves as the decoder's type sample.
 * equals compares the four fields in tag order, and the display methods print them in the same
 * order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetUserActivityDataReq extends JceStruct implements Cloneable {

    /**
     * Shared across instances; tells the decoder which struct to build for tag 0.
     */
    static UserAccount userAccountTemplate = new UserAccount();
    public UserAccount stUserAccount = null;
    public String sAppId = "";
    public String sOpenId = "";
    /**
     * Starts empty, so tag 3 is written unless a caller sets the field to null.
     */
    public String sCircleId = "";

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetUserActivityDataReq req = (GetUserActivityDataReq) other;
            if (!JceUtil.equals(stUserAccount, req.stUserAccount)) {
                result = false;
            } else if (!JceUtil.equals(sAppId, req.sAppId)) {
                result = false;
            } else if (!JceUtil.equals(sOpenId, req.sOpenId)) {
                result = false;
            } else if (!JceUtil.equals(sCircleId, req.sCircleId)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // stUserAccount starts null and tag 0 is required on read, so set it before writing.
        _os.write(stUserAccount, 0);
        _os.write(sAppId, 1);
        _os.write(sOpenId, 2);
        // Only tag 3 is guarded, since it is the one field readFrom accepts as missing.
        if (null != sCircleId) {
            _os.write(sCircleId, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        stUserAccount = (UserAccount) _is.read(userAccountTemplate, 0, true);
        sAppId = _is.readString(1, true);
        sOpenId = _is.readString(2, true);
        // Tag 3 is optional, so a request written with sCircleId null still decodes.
        sCircleId = _is.readString(3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        _dis.display(stUserAccount, "stUserAccount");
        _dis.display(sAppId, "sAppId");
        _dis.display(sOpenId, "sOpenId");
        _dis.display(sCircleId, "sCircleId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        // Separators follow every value except the last one.
        _dis.displaySimple(stUserAccount, true);
        _dis.displaySimple(sAppId, true);
        _dis.displaySimple(sOpenId, true);
        _dis.displaySimple(sCircleId, false);
    }

}
