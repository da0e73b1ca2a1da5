/*
 * Pairs a user record with a string id and converts them to and from JCE tagged form at tags 0 and
 * 1. Both tags are optional: writeTo skips a null field and readFrom accepts a stream without
 * either tag, so either end can omit a value. display and displaySimple print the two fields, and
 * equals compares them through JceUtil.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AnchorInfo extends JceStruct implements Cloneable {
    static UserInfo userInfoDefault;
    public UserInfo stUserInfo = null;
    public String sAnchorId = "";

    static {
        // Serves only as a type template, telling readFrom to decode tag 0 as a UserInfo.
        AnchorInfo.userInfoDefault = new UserInfo();
    }

    public AnchorInfo() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final AnchorInfo anchorInfo = (AnchorInfo) o;
        return JceUtil.equals(this.stUserInfo, anchorInfo.stUserInfo) && JceUtil.equals(this.sAnchorId, anchorInfo.sAnchorId);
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
        // A null field is left out of the stream instead of being written, so the reader sees that
        // tag as absent.
        if (this.stUserInfo != null) {
            jceOutputStream.write(this.stUserInfo, 0);
        }
        if (this.sAnchorId != null) {
            jceOutputStream.write(this.sAnchorId, 1);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The required flag is false here, so a stream lacking tag 0 still reads through to tag 1.
        this.stUserInfo = (UserInfo) jceInputStream.read(AnchorInfo.userInfoDefault, 0, false);
        this.sAnchorId = jceInputStream.readString(1, false);
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.stUserInfo, "stUserInfo");
        jceDisplayer.display(this.sAnchorId, "sAnchorId");
    }

    @Override
    public void displaySimple(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.stUserInfo, true);
        // No separator is requested after the last field.
        jceDisplayer.displaySimple(this.sAnchorId, false);
    }
}
