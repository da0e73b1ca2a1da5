/*
 * Request to follow a circle, encoded as a JCE struct with tags 0 to 4. Session, circle id and
 * follow type are always written, while inviter and extra info are written only when set. readFrom
 * decodes the same tags and uses the static cache_ prototypes to know which object types to build
 * for the nested struct and map fields. The prototypes are static, so every instance shares them.
 * The tag numbers in writeTo and readFrom are the wire contract with the peer and must change
 * together.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class FollowCircleReq extends JceStruct implements Cloneable {
    // Prototype instances that tell readFrom which types to decode
    static UserAccount cache_stInviter;
    static Map<String, String> cache_extInfo;
    static UserSession cache_stSession;
    static int cache_eFollowType;
    public UserAccount stInviter;
    public Map<String, String> extInfo;
    public UserSession stSession;
    public String sCircleId;
    public int eFollowType;

    static {
        cache_stSession = new UserSession();
        cache_eFollowType = 0;
        cache_stInviter = new UserAccount();
        cache_extInfo = new HashMap<>();
        // The single empty-string entry tells the decoder that tag 4 maps strings to strings. An
        // empty prototype map would carry no key or value types for the decoder to go by.
        cache_extInfo.put("", "");
    }

    public FollowCircleReq() {
        stSession = null;
        sCircleId = "";
        // A fresh request defaults to following for oneself. readFrom passes the current
        // eFollowType as the fallback for optional tag 2, so this default survives when the peer
        // omits the tag.
        eFollowType = EFollowType.followMyself.getValue();
        // Inviter and extInfo start null, and writeTo treats null as "leave the tag out".
        stInviter = null;
        extInfo = null;
    }

    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            FollowCircleReq p = (FollowCircleReq) o;
            ret = JceUtil.equals(stSession, p.stSession) && JceUtil.equals(sCircleId, p.sCircleId) && JceUtil.equals(eFollowType, p.eFollowType) && JceUtil.equals(stInviter, p.stInviter) && JceUtil.equals(extInfo, p.extInfo);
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
        // stSession starts null but is written without a check, and the reader requires tag 0, so
        // callers set the session before encoding.
        os.write(stSession, 0);
        os.write(sCircleId, 1);
        os.write(eFollowType, 2);
        // Only the two trailing fields are guarded, because they are the only ones that start out
        // null and may be omitted.
        if (stInviter != null) {
            os.write(stInviter, 3);
        }
        if (extInfo != null) {
            os.write(extInfo, 4);
        }
    }

    public void readFrom(JceInputStream is) {
        // Tags 0 and 1 are required, so a stream without either one fails to decode. Tags 2 to 4
        // are optional and fall back to the passed values.
        stSession = (UserSession) is.read(cache_stSession, 0, true);
        sCircleId = is.readString(1, true);
        eFollowType = is.read(eFollowType, 2, false);
        stInviter = (UserAccount) is.read(cache_stInviter, 3, false);
        extInfo = (Map) is.read(cache_extInfo, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(stSession, "stSession");
        _os.display(sCircleId, "sCircleId");
        _os.display(eFollowType, "eFollowType");
        _os.display(stInviter, "stInviter");
        _os.display(extInfo, "extInfo");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(stSession, true);
        _os.displaySimple(sCircleId, true);
        _os.displaySimple(eFollowType, true);
        _os.displaySimple(stInviter, true);
        // Every field but the last passes true, so separators appear between fields and not after
        // extInfo.
        _os.displaySimple(extInfo, false);
    }
}
