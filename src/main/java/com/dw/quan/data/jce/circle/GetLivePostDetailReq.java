/*
 * Request for a live post's detail in the JCE tagged format, made of a user session and a post id.
 * writeTo puts the session under tag 0 and the post id under tag 1, and readFrom reads both back
 * as required fields in that order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLivePostDetailReq extends JceStruct implements Cloneable {
    /**
     * Template that lets readFrom decode tag 0 as a UserSession; readFrom stores the decoded
     * result in stSession, not this template.
     */
    static UserSession sessionTemplate = new UserSession();

    public UserSession stSession = null;
    public String sPostId = "";

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else {
            GetLivePostDetailReq object1 = (GetLivePostDetailReq) object;
            return JceUtil.equals(this.stSession, object1.stSession) && JceUtil.equals(this.sPostId, object1.sPostId);
        }
    }

    /**
     * Prints a stack trace and returns 0 on each call, so all instances hash alike.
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

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.stSession, 0);
        jceOutputStream.write(this.sPostId, 1);
    }

    /**
     * Both tags are required, so input that lacks either tag is rejected by the stream instead of
     * falling back to the defaults.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.stSession = (UserSession) jceInputStream.read(sessionTemplate, 0, true);
        this.sPostId = jceInputStream.readString(1, true);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.stSession, "stSession");
        jceDisplayer.display(this.sPostId, "sPostId");
    }

    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.stSession, true);
        jceDisplayer.displaySimple(this.sPostId, false);
    }

}
