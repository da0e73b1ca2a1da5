/*
 * Request that names a circle by sCircleId together with a session, stOwner, and a target account,
 * stToUser, encoded as three Jce tags. writeTo emits all three with no null checks, and readFrom
 * reads all three as required. A stream missing any of tags 0, 1 or 2 therefore does not decode
 * into this struct. The static cache_ objects tell the reader to build a UserSession and a
 * UserAccount.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 转让圈子
 */
public final class CircleTransferReq extends JceStruct implements Cloneable
{
    /**
     * Shared by every instance and passed to the reader only as type templates for tags 0 and 2.
     */
    static UserSession cache_stOwner = new UserSession();
    static UserAccount cache_stToUser = new UserAccount();

    public UserSession stOwner = null;
    public String sCircleId = "";
    public UserAccount stToUser = null;

    public CircleTransferReq() {

    }

    /**
     * Compares the session, circle id and target account through JceUtil.equals. A null argument
     * returns false.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;

        CircleTransferReq other = (CircleTransferReq) o;
        return (
                JceUtil.equals(this.stOwner, other.stOwner) &&
                        JceUtil.equals(this.sCircleId, other.sCircleId) &&
                        JceUtil.equals(this.stToUser, other.stToUser)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Object.clone copies shallowly, so a clone shares stOwner and stToUser with the original.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false); // 不可能
        }
        return o;
    }
    /**
     * None of the three fields is guarded by a null check. All three must be set before encoding,
     * which matches readFrom treating every tag as required.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stOwner, 0);
        _os.write(this.sCircleId, 1);
        _os.write(this.stToUser, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.stOwner = (UserSession) _is.read(cache_stOwner, 0, true);
        this.sCircleId = _is.readString(1, true);
        this.stToUser = (UserAccount) _is.read(cache_stToUser, 2, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stOwner, "stOwner");
        _ds.display(this.sCircleId, "sCircleId");
        _ds.display(this.stToUser, "stToUser");
    }
    /**
     * Only the final displaySimple call, for stToUser, passes false, so no separator follows the
     * last value.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stOwner, true);
        _ds.displaySimple(this.sCircleId, true);
        _ds.displaySimple(this.stToUser, false);
    }

}
