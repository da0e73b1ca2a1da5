/*
 * Encodes a session, a start time, a last post id, a count and an optional target account as a JCE
 * struct. The tags run 0, 1, 3, 4 and 5 with nothing at tag 2, and only the account at tag 5 may
 * be missing. The first five fields follow GetMyCommentReq's tag layout, except that tag 3 holds a
 * post id here.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetMyPostReq extends JceStruct implements Cloneable {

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

    public String sLastPostId = "";

    /**
     * Defaults to 10, which is sent unless a caller changes it.
     */
    public int iReqCount = 10;

    /**
     * Optional: when this is null, writeTo omits tag 5.
     */
    public UserAccount stToUser = null;

    public GetMyPostReq() {}

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null) {
            GetMyPostReq gr = (GetMyPostReq) obj;
            // A null argument yields false; otherwise all five fields must match.
            ret = JceUtil.equals(this.stSession, gr.stSession)
                    && JceUtil.equals(this.lStartTime, gr.lStartTime)
                    && JceUtil.equals(this.sLastPostId, gr.sLastPostId)
                    && JceUtil.equals(this.iReqCount, gr.iReqCount)
                    && JceUtil.equals(this.stToUser, gr.stToUser);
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
        // No field uses tag 2; adding one there requires the same tag number in readFrom.
        _os.write(this.sLastPostId, 3);
        _os.write(iReqCount, 4);
        // The null check lets tag 5 be absent, which readFrom accepts because it reads that tag as
        // optional.
        if (null != stToUser) {
            _os.write(stToUser, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.stSession = (UserSession) _is.read(cache_stSession, 0, true);
        // Tags 0, 1, 3 and 4 are required, so a message missing any of them fails to decode.
        this.lStartTime = _is.read(lStartTime, 1, true);
        this.sLastPostId = _is.readString(3, true);
        this.iReqCount = _is.read(iReqCount, 4, true);
        // Tag 5 is read as not required, so an absent account does not fail the decode.
        this.stToUser = (UserAccount) _is.read(cache_stToUser, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSession, "stSession");
        _ds.display(lStartTime, "lStartTime");
        _ds.display(sLastPostId, "sLastPostId");
        _ds.display(iReqCount, "iReqCount");
        _ds.display(stToUser, "stToUser");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(lStartTime, true);
        _ds.displaySimple(sLastPostId, true);
        _ds.displaySimple(iReqCount, true);
        // stToUser is the last field, so it alone passes false and gets no trailing separator.
        _ds.displaySimple(stToUser, false);
    }

}
