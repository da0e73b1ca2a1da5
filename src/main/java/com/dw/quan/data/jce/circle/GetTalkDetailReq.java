/*
 * Encodes a talk-detail request: a session at tag 0, a string id at tag 1 and a business id at tag
 * 2. The session and the id are required on decode. The business id is optional and keeps its
 * current value when tag 2 is missing; that value starts as RESOURCE_CIRCLE's. equals compares the
 * three fields in tag order, and the display methods print them in that order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetTalkDetailReq extends JceStruct implements Cloneable {

    /**
     * Type sample for tag 0, shared across instances.
     */
    static UserSession sessionTemplate = new UserSession();
    static int defaultZero = 0;
    public UserSession session = null;
    public String pid = "";
    /**
     * Example: a new request decoded from a message that lacks tag 2 ends with the RESOURCE_CIRCLE
     * value here.
     */
    public int businessId = EResourceBusiness.RESOURCE_CIRCLE.value();

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetTalkDetailReq req = (GetTalkDetailReq) other;
            if (!JceUtil.equals(session, req.session)) {
                result = false;
            } else if (!JceUtil.equals(pid, req.pid)) {
                result = false;
            } else if (!JceUtil.equals(businessId, req.businessId)) {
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
        // session begins null, but tag 0 is required when read, so set it before writing.
        _os.write(session, 0);
        _os.write(pid, 1);
        _os.write(businessId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        session = (UserSession) _is.read(sessionTemplate, 0, true);
        // Tag 1 is required, so the empty default never stands in for a missing pid; the decode
        // fails instead.
        pid = _is.readString(1, true);
        businessId = _is.read(businessId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        _dis.display(session, "session");
        _dis.display(pid, "pid");
        _dis.display(businessId, "businessId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        // Every value but the last is followed by a separator.
        _dis.displaySimple(session, true);
        _dis.displaySimple(pid, true);
        _dis.displaySimple(businessId, false);
    }
}
