/*
 * A request made of a user account, a post id and a lock flag, sent as Jce tags 0 to 2. readFrom
 * marks all three tags as required. The display methods render the three fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LockOrUnlockPostReq extends JceStruct implements Cloneable {
    /**
     * A prototype account used only by readFrom to decode tag 0. It is built once in the static
     * block.
     */
    static UserAccount cache_stAccount;
    public UserAccount stAccount = null;
    public String sPostId = "";
    public boolean bLockModel = true;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument is cast to this class. The account, post id and flag must all match.
        LockOrUnlockPostReq other = (LockOrUnlockPostReq) o;
        if (JceUtil.equals(this.stAccount, other.stAccount) && JceUtil.equals(this.sPostId, other.sPostId) && JceUtil.equals(this.bLockModel, other.bLockModel)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Returns 0 for every instance, after printing the stack trace of an exception raised and
        // caught right here.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one
            // UserAccount object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.stAccount, 0);
        _os.write(this.sPostId, 1);
        _os.write(this.bLockModel, 2);
    }

    static {
        cache_stAccount = new UserAccount();
    }

    public void readFrom(JceInputStream _is) {
        // The decoded account replaces stAccount. sPostId and bLockModel follow, each read as
        // required.
        this.stAccount = (UserAccount) _is.read(cache_stAccount, 0, true);
        this.sPostId = _is.readString(1, true);
        this.bLockModel = _is.read(this.bLockModel, 2, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stAccount, "stAccount");
        _ds.display(this.sPostId, "sPostId");
        _ds.display(this.bLockModel, "bLockModel");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stAccount, true);
        _ds.displaySimple(this.sPostId, true);
        _ds.displaySimple(this.bLockModel, false);
    }
}
