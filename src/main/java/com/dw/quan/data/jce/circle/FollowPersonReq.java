/*
 * Request to follow a person. It carries the session (tag 0), the target user (tag 1), a source
 * code (tag 2), a post id (tag 3) and a channel id (tag 4). writeTo always writes the session and
 * the source code, and skips any of the other three fields that are null. readFrom requires only
 * the session, and it decodes the nested session and account through the static cache_ prototypes.
 * The tags in writeTo and readFrom must stay identical for the peer to decode the request.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FollowPersonReq extends JceStruct implements Cloneable {
    // Prototype instances that tell readFrom which types to decode
    static UserAccount cache_stToUser;
    static int cache_eFrom;
    static UserSession cache_stSession;
    public int eFrom;
    public String sChannelId;
    public String sPostId;
    public UserSession stSession;
    public UserAccount stToUser;

    static {
        cache_stSession = new UserSession();
        cache_stToUser = new UserAccount();
        cache_eFrom = 0;
    }

    public FollowPersonReq() {
        // The session starts null, yet writeTo writes it without a check and the reader requires
        // it, so it is set before sending. A null target is simply omitted.
        stSession = null;
        stToUser = null;
        eFrom = 0;
        // The empty, non-null ids are still written as tags 3 and 4. Set them to null to leave
        // those tags out.
        sPostId = "";
        sChannelId = "";
    }

    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            FollowPersonReq p = (FollowPersonReq) o;
            ret = JceUtil.equals(stSession, p.stSession) && JceUtil.equals(stToUser, p.stToUser) && JceUtil.equals(eFrom, p.eFrom) && JceUtil.equals(sPostId, p.sPostId) && JceUtil.equals(sChannelId, p.sChannelId);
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
        os.write(stSession, 0);
        if (stToUser != null) {
            os.write(stToUser, 1);
        }
        // The source code is an int with no null case, so it is written even though readFrom
        // treats tag 2 as optional.
        os.write(eFrom, 2);
        if (sPostId != null) {
            os.write(sPostId, 3);
        }
        if (sChannelId != null) {
            os.write(sChannelId, 4);
        }
    }

    public void readFrom(JceInputStream is) {
        // Only tag 0 is required. Tag 2 falls back to the current eFrom, so a fresh request keeps
        // 0 when the tag is missing.
        stSession = (UserSession) is.read(cache_stSession, 0, true);
        stToUser = (UserAccount) is.read(cache_stToUser, 1, false);
        eFrom = is.read(eFrom, 2, false);
        sPostId = is.readString(3, false);
        sChannelId = is.readString(4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(stSession, "stSession");
        _os.display(stToUser, "stToUser");
        _os.display(eFrom, "eFrom");
        _os.display(sPostId, "sPostId");
        _os.display(sChannelId, "sChannelId");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(stSession, true);
        _os.displaySimple(stToUser, true);
        _os.displaySimple(eFrom, true);
        _os.displaySimple(sPostId, true);
        // The final false means no separator is written after the channel id.
        _os.displaySimple(sChannelId, false);
    }
}
