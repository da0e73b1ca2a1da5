/*
 * Pairs a user record with an integer state and converts them to and from JCE tagged form, with
 * tag 0 for the user and tag 1 for the state. Both tags are required when reading and are written
 * without null checks, so stUserInfo must be set before writeTo. AppFriends4CircleRsp decodes
 * lists of these entries and reaches this readFrom through its template element.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppFriends4Circle extends JceStruct implements Cloneable {
    static UserInfo userInfoDefault;
    static int userStateDefault;
    public UserInfo stUserInfo = null;
    public int eUserState = 0;

    static {
        // Serves only as a type template, telling readFrom to decode tag 0 as a UserInfo.
        AppFriends4Circle.userInfoDefault = new UserInfo();
        AppFriends4Circle.userStateDefault = 0;
    }

    public AppFriends4Circle() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final AppFriends4Circle appFriends4Circle = (AppFriends4Circle) o;
        return JceUtil.equals(this.stUserInfo, appFriends4Circle.stUserInfo) && JceUtil.equals(this.eUserState, appFriends4Circle.eUserState);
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
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // There is no null guard here. Unlike the optional-field records, both values are always
        // emitted, which matches the required reads.
        jceOutputStream.write(this.stUserInfo, 0);
        jceOutputStream.write(this.eUserState, 1);
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        this.stUserInfo = (UserInfo) jceInputStream.read(AppFriends4Circle.userInfoDefault, 0, true);
        // eUserState is passed as its own fallback, but because the required flag is set, a stream
        // without tag 1 is not accepted.
        this.eUserState = jceInputStream.read(this.eUserState, 1, true);
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.stUserInfo, "stUserInfo");
        jceDisplayer.display(this.eUserState, "eUserState");
    }

    @Override
    public void displaySimple(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.stUserInfo, true);
        // false is passed only on the last value, so no separator follows it.
        jceDisplayer.displaySimple(this.eUserState, false);
    }
}
