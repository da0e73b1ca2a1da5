/*
 * Encodes a session, a start time, a last comment id, a count, a target account and a circle id as
 * a JCE struct. No field uses tag 2, so the fields sit at tags 0, 1, 3, 4, 5 and 6. writeTo leaves
 * out tags 5 and 6 when those fields are null, and readFrom reads only those two tags as optional,
 * so a request built without them still decodes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetMyCommentReq extends JceStruct implements Cloneable {

    /**
     * Type templates for the struct reads at tags 0 and 5.
     */
    static UserSession cache_stSession = new UserSession();
    static UserAccount cache_stToUser = new UserAccount();

    public UserSession stSession = null;

    /**
     * Being a long, this field goes through the long overloads of write and read at tag 1.
     */
    public long lStartTime = 0;

    public String sLastCommentId = "";

    /**
     * Defaults to 10, which is the value sent if a caller never sets it.
     */
    public int iReqCount = 10;

    /**
     * Optional: when this is left null, writeTo omits tag 5 entirely.
     */
    public UserAccount stToUser = null;

    /**
     * Starts as the empty string, so tag 6 is written unless a caller sets it to null.
     */
    public String sCircleId = "";

    public GetMyCommentReq() {}

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null) {
            GetMyCommentReq gr = (GetMyCommentReq) obj;
            // A null argument yields false; otherwise all six fields must match, with the optional
            // ones compared like the rest.
            ret = JceUtil.equals(this.stSession, gr.stSession)
                    && JceUtil.equals(this.lStartTime, gr.lStartTime)
                    && JceUtil.equals(this.sLastCommentId, gr.sLastCommentId)
                    && JceUtil.equals(this.iReqCount, gr.iReqCount)
                    && JceUtil.equals(this.stToUser, gr.stToUser)
                    && JceUtil.equals(this.sCircleId, gr.sCircleId);
        }
        return ret;
    }

    @Override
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
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.stSession, 0);
        _os.write(this.lStartTime, 1);
        // No field uses tag 2; any new field given that tag needs the same number in readFrom.
        _os.write(this.sLastCommentId, 3);
        _os.write(iReqCount, 4);
        // This null check is what lets tag 5 be absent, which readFrom tolerates because it reads
        // that tag as not required.
        if (null != stToUser) {
            _os.write(stToUser, 5);
        }
        // Tag 6 follows the same pattern: setting sCircleId to null drops the tag from the
        // message.
        if (null != sCircleId) {
            _os.write(sCircleId, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.stSession = (UserSession) _is.read(cache_stSession, 0, true);
        this.lStartTime = _is.read(lStartTime, 1, true);
        // Unlike sCircleId, this string is required, so tag 3 must be present even when its value
        // is empty.
        this.sLastCommentId = _is.readString(3, true);
        this.iReqCount = _is.read(iReqCount, 4, true);
        // Reading with required set to false means a message without tag 5 decodes instead of
        // failing.
        this.stToUser = (UserAccount) _is.read(cache_stToUser, 5, false);
        // Tag 6 is optional too, matching the null-guarded write above.
        this.sCircleId = _is.readString(6, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSession, "stSession");
        _ds.display(lStartTime, "lStartTime");
        _ds.display(sLastCommentId, "sLastCommentId");
        _ds.display(iReqCount, "iReqCount");
        _ds.display(stToUser, "stToUser");
        _ds.display(sCircleId, "sCircleId");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(lStartTime, true);
        _ds.displaySimple(sLastCommentId, true);
        _ds.displaySimple(iReqCount, true);
        // Every field except sCircleId passes true, so the six values print with five separators.
        _ds.displaySimple(stToUser, true);
        _ds.displaySimple(sCircleId, false);
    }

}
