/*
 * A request that carries a user session and a circle id string, written to and read from JCE
 * tagged form at tags 0 and 1. Both tags are required on read and are written without null checks.
 * stSession starts null and must be set before writeTo, while sCircleId starts as an empty string.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppFriends4CircleReq extends JceStruct implements Cloneable {
    static UserSession sessionDefault;
    public UserSession stSession = null;
    public String sCircleId = "";

    static {
        // Serves only as a template, telling readFrom to decode tag 0 as a UserSession.
        AppFriends4CircleReq.sessionDefault = new UserSession();
    }

    public AppFriends4CircleReq() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final AppFriends4CircleReq appFriends4CircleReq = (AppFriends4CircleReq) o;
        return JceUtil.equals(this.stSession, appFriends4CircleReq.stSession) && JceUtil.equals(this.sCircleId, appFriends4CircleReq.sCircleId);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // A shallow copy: the session object is shared between the copy and the original.
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.stSession, 0);
        jceOutputStream.write(this.sCircleId, 1);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.stSession = (UserSession) jceInputStream.read(AppFriends4CircleReq.sessionDefault, 0, true);
        // A required string: unlike the optional reads elsewhere, a stream without tag 1 is not
        // accepted.
        this.sCircleId = jceInputStream.readString(1, true);
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.stSession, "stSession");
        jceDisplayer.display(this.sCircleId, "sCircleId");
    }

    @Override
    public void displaySimple(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.stSession, true);
        // Only the last value is followed by no separator.
        jceDisplayer.displaySimple(this.sCircleId, false);
    }
}
