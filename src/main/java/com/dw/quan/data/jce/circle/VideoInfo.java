/*
 * Holds one video's descriptive fields as a JCE struct and moves them to and from the JCE wire
 * format. writeTo emits the twelve fields under tags 0 to 11 in ascending order, and readFrom
 * reads the same tags back, each one optional, so the two methods must keep the same tag for each
 * field. display and displaySimple render the fields into a caller's StringBuilder, the first with
 * field names and the second as bare values. clone returns a copy made by super.clone.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VideoInfo extends JceStruct implements Cloneable
{
    static int defaultRunTimeSeed;
    static int defaultPlayCounter;

    public int eType;
    public String sName;
    public String sImage;
    public String sActor;
    public int iRunTime;
    public float fScore;
    public String sUrl;
    public String sVideoId;
    public String sDirector;
    public boolean bIsDefaultPost;
    public int ePlayType;
    public String sVid;

    /**
     * Every string starts empty rather than null, so a freshly built instance writes all twelve
     * tags, and a string tag is dropped only once its field is set to null.
     */
    public VideoInfo() {
        this.eType = 0;
        this.sName = "";
        this.sImage = "";
        this.sActor = "";
        this.iRunTime = 0;
        this.fScore = 0.0f;
        this.sUrl = "";
        this.sVideoId = "";
        this.sDirector = "";
        this.bIsDefaultPost = false;
        // ePlayType holds the int value of an EVideoPlayType, not the enum itself, and starts at
        // the value of PLAY_TYPE_UNKNOWN.
        this.ePlayType = EVideoPlayType.PLAY_TYPE_UNKNOWN.value();
        this.sVid = "";
    }

    /**
     * Compares all twelve fields pairwise through JceUtil.equals, in declaration order, and
     * returns false for a null argument.
     */
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final VideoInfo videoInfo = (VideoInfo)o;
        return JceUtil.equals(this.eType, videoInfo.eType) && JceUtil.equals(this.sName, videoInfo.sName) && JceUtil.equals(this.sImage, videoInfo.sImage) && JceUtil.equals(this.sActor, videoInfo.sActor) && JceUtil.equals(this.iRunTime, videoInfo.iRunTime) && JceUtil.equals(this.fScore, videoInfo.fScore) && JceUtil.equals(this.sUrl, videoInfo.sUrl) && JceUtil.equals(this.sVideoId, videoInfo.sVideoId) && JceUtil.equals(this.sDirector, videoInfo.sDirector) && JceUtil.equals(this.bIsDefaultPost, videoInfo.bIsDefaultPost) && JceUtil.equals(this.ePlayType, videoInfo.ePlayType) && JceUtil.equals(this.sVid, videoInfo.sVid);
    }

    /**
     * Every instance hashes to 0: the method throws and catches its own exception, prints its
     * stack trace, and returns 0 from the catch block.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Every field is a primitive or a String, so the copy from super.clone shares nothing mutable
     * with the original.
     */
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

    /**
     * The seven string fields are written only when non-null, so a null string leaves its tag out,
     * while the five primitive fields are always written.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.eType, 0);
        if (this.sName != null) {
            jceOutputStream.write(this.sName, 1);
        }
        if (this.sImage != null) {
            jceOutputStream.write(this.sImage, 2);
        }
        if (this.sActor != null) {
            jceOutputStream.write(this.sActor, 3);
        }
        jceOutputStream.write(this.iRunTime, 4);
        jceOutputStream.write(this.fScore, 5);
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 6);
        }
        if (this.sVideoId != null) {
            jceOutputStream.write(this.sVideoId, 7);
        }
        if (this.sDirector != null) {
            jceOutputStream.write(this.sDirector, 8);
        }
        jceOutputStream.write(this.bIsDefaultPost, 9);
        jceOutputStream.write(this.ePlayType, 10);
        if (this.sVid != null) {
            jceOutputStream.write(this.sVid, 11);
        }
    }

    static {
        VideoInfo.defaultRunTimeSeed = 0;
        VideoInfo.defaultPlayCounter = 0;
    }

    /**
     * Each read passes false, marking the tag optional; for primitive fields the current value is
     * supplied as the default, so a missing tag 4 leaves iRunTime at what it held before the call.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.eType = jceInputStream.read(this.eType, 0, false);
        this.sName = jceInputStream.readString(1, false);
        this.sImage = jceInputStream.readString(2, false);
        this.sActor = jceInputStream.readString(3, false);
        this.iRunTime = jceInputStream.read(this.iRunTime, 4, false);
        this.fScore = jceInputStream.read(this.fScore, 5, false);
        this.sUrl = jceInputStream.readString(6, false);
        this.sVideoId = jceInputStream.readString(7, false);
        this.sDirector = jceInputStream.readString(8, false);
        this.bIsDefaultPost = jceInputStream.read(this.bIsDefaultPost, 9, false);
        this.ePlayType = jceInputStream.read(this.ePlayType, 10, false);
        this.sVid = jceInputStream.readString(11, false);
    }

    /**
     * Appends each field with its name through a JceDisplayer over sb, with n handed to the
     * displayer's constructor as its level.
     */
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.eType, "eType");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sImage, "sImage");
        jceDisplayer.display(this.sActor, "sActor");
        jceDisplayer.display(this.iRunTime, "iRunTime");
        jceDisplayer.display(this.fScore, "fScore");
        jceDisplayer.display(this.sUrl, "sUrl");
        jceDisplayer.display(this.sVideoId, "sVideoId");
        jceDisplayer.display(this.sDirector, "sDirector");
        jceDisplayer.display(this.bIsDefaultPost, "bIsDefaultPost");
        jceDisplayer.display(this.ePlayType, "ePlayType");
        jceDisplayer.display(this.sVid, "sVid");
    }

    /**
     * Every field but sVid passes true, so a separator follows each value except the last.
     */
    public void displaySimple(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.eType, true);
        jceDisplayer.displaySimple(this.sName, true);
        jceDisplayer.displaySimple(this.sImage, true);
        jceDisplayer.displaySimple(this.sActor, true);
        jceDisplayer.displaySimple(this.iRunTime, true);
        jceDisplayer.displaySimple(this.fScore, true);
        jceDisplayer.displaySimple(this.sUrl, true);
        jceDisplayer.displaySimple(this.sVideoId, true);
        jceDisplayer.displaySimple(this.sDirector, true);
        jceDisplayer.displaySimple(this.bIsDefaultPost, true);
        jceDisplayer.displaySimple(this.ePlayType, true);
        jceDisplayer.displaySimple(this.sVid, false);
    }
}
