/*
 * Holds the fields of a user appeal request and converts them to and from the JCE tagged binary
 * format. writeTo and readFrom use the same tag numbers, 0 for the session through 6 for the post
 * id, so a struct written by one side reads back field for field on the other. display and
 * displaySimple render the same seven fields in the same order for logging, and equals compares
 * all seven.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class appealUserReq extends JceStruct implements Cloneable
{
    /**
     * Prototype passed to readFrom so the stream knows which struct type to decode for tag 0.
     */
    static UserSession sessionTemplate = new UserSession();
    static int defaultFlag = 0;
    static int defaultCount = 0;
    public UserSession stSession = null;
    /**
     * The enum fields are kept as their int values, which is what the stream reads and writes; the
     * defaults come from the enum constants' getValue().
     */
    public int eFrom = EAccuseFromType.LETTER.getValue();
    public String sLiveChannelId = "";
    public int eAppealType = EAppealType.FORBIDDEN_POST.getValue();
    public String sReason = "";
    public String sCircleId = "";
    public String sPostId = "";

    public appealUserReq()
    {
    }

    public boolean equals(Object paramObject)
    {
        boolean bool = false;
        if (paramObject != null)
        {
            appealUserReq localappealUserReq = (appealUserReq)paramObject;
            // Two requests are equal only when all seven fields match, the same fields that
            // writeTo serializes.
            if ((JceUtil.equals(this.stSession, localappealUserReq.stSession)) && (JceUtil.equals(this.eFrom, localappealUserReq.eFrom)) && (JceUtil.equals(this.sLiveChannelId, localappealUserReq.sLiveChannelId)) && (JceUtil.equals(this.eAppealType, localappealUserReq.eAppealType)) && (JceUtil.equals(this.sReason, localappealUserReq.sReason)) && (JceUtil.equals(this.sCircleId, localappealUserReq.sCircleId)) && (JceUtil.equals(this.sPostId, localappealUserReq.sPostId)))
                bool = true;
        }
        return bool;
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object localObject = null;
        try
        {
            localObject = super.clone();
            return localObject;
        }
        catch (CloneNotSupportedException localCloneNotSupportedException)
        {
            assert (false);
        }
        return null;
    }

    public void writeTo(JceOutputStream paramJceOutputStream)
    {
        // Tags must match readFrom: the session and both int fields are written every time, while
        // each string is written only when non-null, so a null string is simply absent from the
        // output.
        paramJceOutputStream.write(this.stSession, 0);
        paramJceOutputStream.write(this.eFrom, 1);
        if (this.sLiveChannelId != null)
            paramJceOutputStream.write(this.sLiveChannelId, 2);
        paramJceOutputStream.write(this.eAppealType, 3);
        if (this.sReason != null)
            paramJceOutputStream.write(this.sReason, 4);
        if (this.sCircleId != null)
            paramJceOutputStream.write(this.sCircleId, 5);
        if (this.sPostId != null)
            paramJceOutputStream.write(this.sPostId, 6);
    }

    public void readFrom(JceInputStream paramJceInputStream)
    {
        // Only tag 0 is marked required; the int reads pass the current value as the fallback, so
        // a missing tag 1 or 3 leaves the LETTER or FORBIDDEN_POST default in place.
        this.stSession = ((UserSession)paramJceInputStream.read(sessionTemplate, 0, true));
        this.eFrom = paramJceInputStream.read(this.eFrom, 1, false);
        this.sLiveChannelId = paramJceInputStream.readString(2, false);
        this.eAppealType = paramJceInputStream.read(this.eAppealType, 3, false);
        this.sReason = paramJceInputStream.readString(4, false);
        this.sCircleId = paramJceInputStream.readString(5, false);
        this.sPostId = paramJceInputStream.readString(6, false);
    }

    public void display(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.stSession, "stSession");
        localJceDisplayer.display(this.eFrom, "eFrom");
        localJceDisplayer.display(this.sLiveChannelId, "sLiveChannelId");
        localJceDisplayer.display(this.eAppealType, "eAppealType");
        localJceDisplayer.display(this.sReason, "sReason");
        localJceDisplayer.display(this.sCircleId, "sCircleId");
        localJceDisplayer.display(this.sPostId, "sPostId");
    }

    public void displaySimple(StringBuilder paramStringBuilder, int paramInt)
    {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        // Same field order as display; only the last call, for sPostId, passes false because that
        // field ends the list.
        localJceDisplayer.displaySimple(this.stSession, true);
        localJceDisplayer.displaySimple(this.eFrom, true);
        localJceDisplayer.displaySimple(this.sLiveChannelId, true);
        localJceDisplayer.displaySimple(this.eAppealType, true);
        localJceDisplayer.displaySimple(this.sReason, true);
        localJceDisplayer.displaySimple(this.sCircleId, true);
        localJceDisplayer.displaySimple(this.sPostId, false);
    }
}
