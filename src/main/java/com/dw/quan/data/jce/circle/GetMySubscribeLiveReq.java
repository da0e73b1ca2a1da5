/*
 * Carries a single user session as a tagged request message. writeTo emits it under tag 0 and
 * readFrom requires tag 0 when decoding, using the static template only to tell the stream which
 * struct type to build. Equality compares just that session, and both display methods print it.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetMySubscribeLiveReq extends JceStruct
        implements Cloneable {
    /**
     * Shared prototype created once in the static block; readFrom passes it so the stream knows
     * tag 0 holds a UserSession.
     */
    static UserSession sessionTemplate;
    public UserSession stSession;

    @SuppressWarnings("LoopStatementThatDoesntLoop")
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetMySubscribeLiveReq getmysubscribeliveRsp = (GetMySubscribeLiveReq) obj;
        return JceUtil.equals(stSession, getmysubscribeliveRsp.stSession);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies field references, so the clone shares the same UserSession
            // instance with the original.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(stSession, 0);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Tag 0 is required, so input that lacks it fails to decode instead of leaving stSession
        // null; the tag must match the one writeTo uses.
        stSession = (UserSession) jceinputstream.read(sessionTemplate, 0, true);
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stSession, "stSession");
    }

    public void displaySimple(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(stSession, false);
    }

    public GetMySubscribeLiveReq() {
        stSession = null;
    }

    static {
        sessionTemplate = new UserSession();
    }
}
