/*
 * Request to forbid users in a circle or on a post, with nine tagged fields (tags 0 to 8). They
 * are: session, type code, operation code, circle id, target user list, a forbidden time code, a
 * delete-content flag, a live channel id and a post id. Tags 0 to 5 are written unconditionally
 * and required on read. Tag 6 is always written but optional, and tags 7 and 8 are written only
 * when non-null. The static prototypes let readFrom build the nested session and the list of
 * accounts.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ForbiddenPostReq extends JceStruct implements Cloneable {
    // Prototype instances that tell readFrom which types to decode
    static int cache_eType;
    static int cache_eOperate;
    static UserSession cache_stSession;
    static ArrayList<UserAccount> cache_vUsers;
    static int cache_eForbiddenTime;
    public String sCircleId;
    public String sLiveChannelId;
    public String sPostId;
    public UserSession stSession;
    public ArrayList<UserAccount> vUsers;
    public int eType;
    public int eOperate;
    public int eForbiddenTime;
    public boolean bDeleteContent;

    static {
        cache_stSession = new UserSession();
        cache_eType = 0;
        cache_eOperate = 0;
        cache_vUsers = new ArrayList<>();
        UserAccount account = new UserAccount();
        // The single placeholder account tells the decoder that tag 4 is a list of UserAccount.
        // Without an element, the list would give no item type to decode into.
        cache_vUsers.add(account);
        cache_eForbiddenTime = 0;
    }

    public ForbiddenPostReq() {
        stSession = null;
        eType = 0;
        eOperate = 0;
        sCircleId = "";
        // vUsers starts null, but tag 4 is written unconditionally and required by readFrom, so
        // the list is assigned before writeTo.
        vUsers = null;
        eForbiddenTime = 0;
        // bDeleteContent defaults to true. readFrom passes the current value as the fallback for
        // optional tag 6, so a fresh instance decoded from a stream without that tag reads true.
        bDeleteContent = true;
        // Both trailing ids start empty rather than null, so a fresh request still writes tags 7
        // and 8.
        sLiveChannelId = "";
        sPostId = "";
    }

    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            ForbiddenPostReq p = (ForbiddenPostReq) o;
            ret = JceUtil.equals(stSession, p.stSession) && JceUtil.equals(eType, p.eType) && JceUtil.equals(eOperate, p.eOperate) && JceUtil.equals(sCircleId, p.sCircleId) && JceUtil.equals(vUsers, p.vUsers) && JceUtil.equals(eForbiddenTime, p.eForbiddenTime) && JceUtil.equals(bDeleteContent, p.bDeleteContent) && JceUtil.equals(sLiveChannelId, p.sLiveChannelId) && JceUtil.equals(sPostId, p.sPostId);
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
        // The write order follows the tag numbers 0 to 8, the same order readFrom reads them in.
        os.write(stSession, 0);
        os.write(eType, 1);
        os.write(eOperate, 2);
        os.write(sCircleId, 3);
        os.write(vUsers, 4);
        os.write(eForbiddenTime, 5);
        os.write(bDeleteContent, 6);
        // Tags 7 and 8 are the only guarded fields. Setting either to null leaves it out of the
        // stream.
        if (sLiveChannelId != null) {
            os.write(sLiveChannelId, 7);
        }
        if (sPostId != null) {
            os.write(sPostId, 8);
        }
    }

    public void readFrom(JceInputStream is) {
        stSession = (UserSession) is.read(cache_stSession, 0, true);
        // Tags 1, 2 and 5 are required, so the current values passed in are never used as
        // fallbacks. A missing tag fails the read.
        eType = is.read(eType, 1, true);
        eOperate = is.read(eOperate, 2, true);
        sCircleId = is.readString(3, true);
        vUsers = (ArrayList) is.read(cache_vUsers, 4, true);
        eForbiddenTime = is.read(eForbiddenTime, 5, true);
        // Unlike the tags before it, tag 6 is optional, so older or shorter streams still decode,
        // with the flag keeping its current value.
        bDeleteContent = is.read(bDeleteContent, 6, false);
        sLiveChannelId = is.readString(7, false);
        sPostId = is.readString(8, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(stSession, "stSession");
        _os.display(eType, "eType");
        _os.display(eOperate, "eOperate");
        _os.display(sCircleId, "sCircleId");
        _os.display(vUsers, "vUsers");
        _os.display(eForbiddenTime, "eForbiddenTime");
        _os.display(bDeleteContent, "bDeleteContent");
        _os.display(sLiveChannelId, "sLiveChannelId");
        _os.display(sPostId, "sPostId");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(stSession, true);
        _os.displaySimple(eType, true);
        _os.displaySimple(eOperate, true);
        _os.displaySimple(sCircleId, true);
        _os.displaySimple(vUsers, true);
        _os.displaySimple(eForbiddenTime, true);
        _os.displaySimple(bDeleteContent, true);
        _os.displaySimple(sLiveChannelId, true);
        // Every field before the post id passes true, so separators appear between the nine values
        // but not after the last.
        _os.displaySimple(sPostId, false);
    }
}
