/*
 * Request about forbidding a live session. It names the acting user (tag 0), the target user (tag
 * 1) and a post id (tag 2). Both users are decoded through the shared static UserAccount
 * prototypes, which only tell readFrom what type each tag holds. Only tag 0 is required on
 * reading, and writeTo writes it without a check.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ForbidLiveReq extends JceStruct implements Cloneable {
    // Prototype instances that tell readFrom which types to decode
    static UserAccount cache_stUser;
    /**
     * Each struct tag has its own prototype, even though both tags hold the same account type.
     */
    static UserAccount cache_stToUser;
    public String sPostId;
    public UserAccount stToUser;
    public UserAccount stUser;

    static {
        cache_stUser = new UserAccount();
        cache_stToUser = new UserAccount();
    }

    public ForbidLiveReq() {
        // stUser starts null but is always written and always required by the reader, so it must
        // be set before encoding.
        stUser = null;
        stToUser = null;
        sPostId = "";
    }

    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            ForbidLiveReq p = (ForbidLiveReq) o;
            ret = JceUtil.equals(stUser, p.stUser) && JceUtil.equals(stToUser, p.stToUser) && JceUtil.equals(sPostId, p.sPostId);
        }
        return ret;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(stUser, 0);
        // A null target user or post id is left out of the stream, and readFrom accepts their
        // absence.
        if (stToUser != null) {
            os.write(stToUser, 1);
        }
        if (sPostId != null) {
            os.write(sPostId, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        stUser = (UserAccount) is.read(cache_stUser, 0, true);
        stToUser = (UserAccount) is.read(cache_stToUser, 1, false);
        // Tag 2 is read as optional, matching the null guard in writeTo.
        sPostId = is.readString(2, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(stUser, "stUser");
        _os.display(stToUser, "stToUser");
        _os.display(sPostId, "sPostId");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(stUser, true);
        _os.displaySimple(stToUser, true);
        // Only the last field passes false, so no separator trails the post id.
        _os.displaySimple(sPostId, false);
    }
}
