/*
 * Request for a page of live feed items in the JCE tagged binary format: channel and post ids, a
 * user session, last-time and last-feed-index values, a page size and a feed model code. writeTo
 * and readFrom both walk the seven fields in tag order 0 to 6, so a field's tag must stay the same
 * in both methods. On read, tags 0 to 3 are required, while tags 4 to 6 are optional and keep the
 * field's current value when absent. display and displaySimple write the same fields, in the same
 * order, into a StringBuilder.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLiveFeedListReq extends JceStruct implements Cloneable {
    static int sequence = 0;
    /**
     * Shared template that readFrom passes so the stream knows to decode tag 2 as a UserSession;
     * it is not the instance stored in stSession.
     */
    static UserSession sessionTemplate = new UserSession();

    public String sChannelId = "";
    public String sPostId = "";
    public UserSession stSession = null;
    public long lLastTime = 0L;
    /**
     * Default page size: it is still sent when left at 20, and on read it stays 20 if tag 4 is
     * absent.
     */
    public int iCount = 20;
    public int iLastFeedIndex = 0;
    /**
     * Stored as the enum's int value because the wire format carries the model as a plain int
     * under tag 6.
     */
    public int eModel = ELiveFeedModel.feedModelLiving.getValue();

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else {
            GetLiveFeedListReq object1 = (GetLiveFeedListReq) object;
            return JceUtil.equals(this.sChannelId, object1.sChannelId) && JceUtil.equals(this.sPostId, object1.sPostId) && JceUtil.equals(this.stSession, object1.stSession) && JceUtil.equals(this.lLastTime, object1.lLastTime) && JceUtil.equals(this.iCount, object1.iCount) && JceUtil.equals(this.iLastFeedIndex, object1.iLastFeedIndex) && JceUtil.equals(this.eModel, object1.eModel);
        }
    }

    /**
     * Every call builds an exception, catches it at once, prints its stack trace and returns 0, so
     * all instances share one hash value whatever their fields hold.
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

    /**
     * Object.clone gives a shallow copy, so the clone shares the same stSession object; if
     * super.clone throws, the null initial value is returned.
     */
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
        jceOutputStream.write(this.sChannelId, 0);
        jceOutputStream.write(this.sPostId, 1);
        jceOutputStream.write(this.stSession, 2);
        jceOutputStream.write(this.lLastTime, 3);
        jceOutputStream.write(this.iCount, 4);
        jceOutputStream.write(this.iLastFeedIndex, 5);
        jceOutputStream.write(this.eModel, 6);
    }

    /**
     * The current field values passed as first arguments to the optional reads become the results
     * when a tag is missing; for example, with tag 4 absent iCount stays 20.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sChannelId = jceInputStream.readString(0, true);
        this.sPostId = jceInputStream.readString(1, true);
        this.stSession = (UserSession) jceInputStream.read(sessionTemplate, 2, true);
        this.lLastTime = jceInputStream.read(this.lLastTime, 3, true);
        this.iCount = jceInputStream.read(this.iCount, 4, false);
        this.iLastFeedIndex = jceInputStream.read(this.iLastFeedIndex, 5, false);
        this.eModel = jceInputStream.read(this.eModel, 6, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.sChannelId, "sChannelId");
        jceDisplayer.display(this.sPostId, "sPostId");
        jceDisplayer.display(this.stSession, "stSession");
        jceDisplayer.display(this.lLastTime, "lLastTime");
        jceDisplayer.display(this.iCount, "iCount");
        jceDisplayer.display(this.iLastFeedIndex, "iLastFeedIndex");
        jceDisplayer.display(this.eModel, "eModel");
    }

    /**
     * The boolean asks JceDisplayer for a separator after the value; only the last field passes
     * false, so the line ends without one.
     */
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.sChannelId, true);
        jceDisplayer.displaySimple(this.sPostId, true);
        jceDisplayer.displaySimple(this.stSession, true);
        jceDisplayer.displaySimple(this.lLastTime, true);
        jceDisplayer.displaySimple(this.iCount, true);
        jceDisplayer.displaySimple(this.iLastFeedIndex, true);
        jceDisplayer.displaySimple(this.eModel, false);
    }

}
