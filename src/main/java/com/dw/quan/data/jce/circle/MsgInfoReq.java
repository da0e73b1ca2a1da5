/*
 * Describes a request for message records in the Jce wire format, carrying a UserSession, a start
 * time, a last message id, a requested count, optional message-type filters, a business id, a
 * circle id and a request type. writeTo and readFrom use the same tag numbers. Tag 2 is never
 * used, so that gap must stay in place for both sides to agree. Tags 0, 1, 3 and 4 are required on
 * input, while tags 5 to 8 may be absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MsgInfoReq extends JceStruct implements Cloneable {

    static UserSession sessionTemplate = new UserSession();
    /**
     * The static block puts a single Integer into this list so the reader can infer the element
     * type of tag 5. The element's value is never used.
     */
    static ArrayList<Integer> reqMsgTypeTemplate = new ArrayList<Integer>();
    static int defaultIntZero = (int)0;

    static {
        Integer var_Integer = 0;
        reqMsgTypeTemplate.add(var_Integer);
    }
    public UserSession stSession = null;
    public long lStartTime = 0L;
    public String sLastMsgId = "";
    /**
     * Requests ask for 10 messages unless the caller changes this field. The same value is also
     * the read fallback if a stream were missing tag 4, but tag 4 is required there.
     */
    public int iReqCount = 10;
    public ArrayList<Integer> vReqMsgType = null;
    /**
     * This default survives readFrom whenever tag 6 is absent, since the field's current value is
     * passed as the fallback.
     */
    public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
    public String sCircleId = "";
    public int iReqType = 0;

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgInfoReq t = (MsgInfoReq) o;
        return JceUtil.equals(this.stSession, t.stSession)
                && JceUtil.equals(this.lStartTime, t.lStartTime)
                && JceUtil.equals(this.sLastMsgId, t.sLastMsgId)
                && JceUtil.equals(this.iReqCount, t.iReqCount)
                && JceUtil.equals(this.vReqMsgType, t.vReqMsgType)
                && JceUtil.equals(this.eBusinessId, t.eBusinessId)
                && JceUtil.equals(this.sCircleId, t.sCircleId)
                && JceUtil.equals(this.iReqType, t.iReqType);
    }

    @Override
    @SuppressWarnings({"unchecked", "unnecessary-casting"})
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
            assert false; // never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(stSession, 0);
        _os.write(lStartTime, 1);
        // The write skips from tag 1 to tag 3. Tag 2 is skipped in readFrom too, and renumbering
        // only one side would misalign every later field.
        _os.write(sLastMsgId, 3);
        _os.write(iReqCount, 4);
        // A null filter list leaves tag 5 out entirely. After readFrom it comes back as null, not
        // as an empty list.
        if (null != vReqMsgType) {
            _os.write(vReqMsgType, 5);
        }
        _os.write(eBusinessId, 6);
        if (null != sCircleId) {
            _os.write(sCircleId, 7);
        }
        _os.write(iReqType, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stSession = (UserSession) _is.read(sessionTemplate, 0, true);
        this.lStartTime = _is.read(lStartTime, 1, true);
        this.sLastMsgId = _is.readString(3, true);
        this.iReqCount = _is.read(iReqCount, 4, true);
        // Tags 5 to 8 are optional. Absent primitive tags keep the field's current value,
        // including the iReqCount and eBusinessId defaults.
        this.vReqMsgType = (ArrayList<Integer>) _is.read(reqMsgTypeTemplate, 5, false);
        this.eBusinessId = _is.read(eBusinessId, 6, false);
        this.sCircleId = _is.readString(7, false);
        this.iReqType = _is.read(iReqType, 8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.sLastMsgId, "sLastMsgId");
        _ds.display(this.iReqCount, "iReqCount");
        _ds.display(this.vReqMsgType, "vReqMsgType");
        _ds.display(this.eBusinessId, "eBusinessId");
        _ds.display(this.sCircleId, "sCircleId");
        _ds.display(this.iReqType, "iReqType");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(lStartTime, true);
        _ds.displaySimple(sLastMsgId, true);
        _ds.displaySimple(iReqCount, true);
        _ds.displaySimple(vReqMsgType, true);
        _ds.displaySimple(eBusinessId, true);
        _ds.displaySimple(sCircleId, true);
        _ds.displaySimple(iReqType, false);
    }

}
