/*
 * Request for a live stream's status in the JCE tagged format, made of a user session, a channel
 * id and a post id. writeTo places them under tags 0, 1 and 2, and readFrom reads the same three
 * tags in the same order, all as required.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLiveStatusReq extends JceStruct implements Cloneable {
    /**
     * Decoding template for the tag 0 session; readFrom stores the decoded result in stSession,
     * not this template.
     */
    static UserSession sessionTemplate = new UserSession();

    public UserSession stSession = null;

    public String sChannelId = "";
    public String sPostId = "";

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else {
            GetLiveStatusReq object1 = (GetLiveStatusReq) object;
            return JceUtil.equals(this.stSession, object1.stSession) && JceUtil.equals(this.sChannelId, object1.sChannelId) && JceUtil.equals(this.sPostId, object1.sPostId);
        }
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
     */
    public int hashCode() {
        Exception exception;
        try {
            exception = new Exception("Need define key first!");
            throw exception;
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException exception) {
            assert (false);
        }
        return object;
    }

    /**
     * Field order and tags here must match readFrom, because each value is found again by its tag
     * number.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.stSession, 0);
        jceOutputStream.write(this.sChannelId, 1);
        jceOutputStream.write(this.sPostId, 2);
    }

    /**
     * All three tags are required, so a stream without one of them is rejected.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.stSession = (UserSession) jceInputStream.read(sessionTemplate, 0, true);
        this.sChannelId = jceInputStream.readString(1, true);
        this.sPostId = jceInputStream.readString(2, true);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.stSession, "stSession");
        jceDisplayer.display(this.sChannelId, "sChannelId");
        jceDisplayer.display(this.sPostId, "sPostId");
    }

    /**
     * The last field passes false, so the output ends without a trailing separator.
     */
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.stSession, true);
        jceDisplayer.displaySimple(this.sChannelId, true);
        jceDisplayer.displaySimple(this.sPostId, false);
    }

}
