/*
 * Encodes a request made of three strings at tags 0, 1 and 2, all required on decode. It needs no
 * type templates, because each string is read directly with readString. equals stops at the first
 * differing field, and the display methods print the fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetSubscribeLiveInfoReq extends JceStruct implements Cloneable {

    /**
     * The fields start as empty strings rather than null, so a new request already has a value for
     * every required tag.
     */
    public String sTicket = "";
    public String sOpenid = "";
    public String sAppId = "";

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetSubscribeLiveInfoReq req = (GetSubscribeLiveInfoReq) other;
            if (!JceUtil.equals(sTicket, req.sTicket)) {
                result = false;
            } else if (!JceUtil.equals(sOpenid, req.sOpenid)) {
                result = false;
            } else if (!JceUtil.equals(sAppId, req.sAppId)) {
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
        // These tag numbers must match readFrom; swapping two of them would move values between
        // fields on the peer.
        _os.write(sTicket, 0);
        _os.write(sOpenid, 1);
        _os.write(sAppId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is required, so a message missing any of them fails to decode instead of
        // leaving the empty default.
        sTicket = _is.readString(0, true);
        sOpenid = _is.readString(1, true);
        sAppId = _is.readString(2, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        _dis.display(sTicket, "sTicket");
        _dis.display(sOpenid, "sOpenid");
        _dis.display(sAppId, "sAppId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        // Separators follow the first two values but not the last.
        _dis.displaySimple(sTicket, true);
        _dis.displaySimple(sOpenid, true);
        _dis.displaySimple(sAppId, false);
    }

}
