/*
 * Encodes a subject-list request: a session at tag 0, an int type at tag 1 and a business id at
 * tag 2. The session and the type are required on decode. The business id is optional and falls
 * back to its current value, which starts as the value of the RESOURCE_CIRCLE constant. equals
 * compares the three fields in tag order, and the display methods print them in that order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetSubjectListReq extends JceStruct implements Cloneable {

    /**
     * Shared type sample that tells the decoder to build a UserSession for tag 0.
     */
    static UserSession sessionTemplate = new UserSession();
    static int defaultZero = 0;
    static int placeholderZero = 0;

    public UserSession stSession = null;
    public int eType = 0;
    /**
     * Starts at the value of EResourceBusiness.RESOURCE_CIRCLE, so a fresh object reading a
     * message without tag 2 ends with that value.
     */
    public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetSubjectListReq req = (GetSubjectListReq) other;
            if (!JceUtil.equals(stSession, req.stSession)) {
                result = false;
            } else if (!JceUtil.equals(eType, req.eType)) {
                result = false;
            } else if (!JceUtil.equals(eBusinessId, req.eBusinessId)) {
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
        // stSession starts null and tag 0 is required on read, so set it before writing.
        _os.write(stSession, 0);
        _os.write(eType, 1);
        _os.write(eBusinessId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        stSession = (UserSession) _is.read(sessionTemplate, 0, true);
        // eType has a default of 0, but tag 1 is required here, so a message without it fails to
        // decode rather than keeping 0.
        eType = _is.read(eType, 1, true);
        // Optional: a fresh object that reads no tag 2 keeps the RESOURCE_CIRCLE value, and a
        // reused one keeps whatever it held.
        eBusinessId = _is.read(eBusinessId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        _dis.display(stSession, "stSession");
        _dis.display(eType, "eType");
        _dis.display(eBusinessId, "eBusinessId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        // Every value but the last is followed by a separator.
        _dis.displaySimple(stSession, true);
        _dis.displaySimple(eType, true);
        _dis.displaySimple(eBusinessId, false);
    }
}
