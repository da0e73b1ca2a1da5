/*
 * Carries a request that names a post within a circle, a management action code and an optional
 * comment id, together with the caller's session. It encodes these to and from the JCE tag-based
 * format at tags 0 to 4. writeTo and readFrom use the same tag numbers, so a struct written by one
 * side decodes field by field on the other. Tags 0 to 3 are required on read; only tag 4 may be
 * absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NicePostReq  extends JceStruct
    implements Cloneable
{

    /**
     * A new request has no session; stSession is written at tag 0 unconditionally and read back as
     * required.
     */
    public NicePostReq()
    {
        stSession = null;
        sCircleId = "";
        sPostId = "";
        eManageType = 0;
        sCommentId = "";
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            NicePostReq nicepostreq = (NicePostReq)obj;
            if(JceUtil.equals(stSession, nicepostreq.stSession) && JceUtil.equals(sCircleId, nicepostreq.sCircleId) && JceUtil.equals(sPostId, nicepostreq.sPostId) && JceUtil.equals(eManageType, nicepostreq.eManageType) && JceUtil.equals(sCommentId, nicepostreq.sCommentId))
                flag = true;
        }
        return flag;
    }

    public int hashCode()
    {
        int i;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
        i = 0;
        return i;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(stSession, 0);
        jceoutputstream.write(sCircleId, 1);
        jceoutputstream.write(sPostId, 2);
        jceoutputstream.write(eManageType, 3);
        // sCommentId is the only optional tag here, so a null comment id is left out of the stream
        // instead of being written.
        if(sCommentId != null)
            jceoutputstream.write(sCommentId, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // sessionTemplate only tells the decoder which struct type to build for tag 0; the result
        // is cast back to UserSession.
        stSession = (UserSession)jceinputstream.read(sessionTemplate, 0, true);
        sCircleId = jceinputstream.readString(1, true);
        sPostId = jceinputstream.readString(2, true);
        // Passing the current eManageType selects the int overload; with required set to true, a
        // missing tag 3 fails decoding rather than keeping this value.
        eManageType = jceinputstream.read(eManageType, 3, true);
        sCommentId = jceinputstream.readString(4, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stSession, "stSession");
        jcedisplayer.display(sCircleId, "sCircleId");
        jcedisplayer.display(sPostId, "sPostId");
        jcedisplayer.display(eManageType, "eManageType");
        jcedisplayer.display(sCommentId, "sCommentId");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(stSession, true);
        jcedisplayer.displaySimple(sCircleId, true);
        jcedisplayer.displaySimple(sPostId, true);
        jcedisplayer.displaySimple(eManageType, true);
        // Only the last field passes false, so no separator is appended after sCommentId.
        jcedisplayer.displaySimple(sCommentId, false);
    }

    static 
    {
        // Built once when the class loads and shared by every readFrom call as the type sample for
        // tag 0.
        sessionTemplate = new UserSession();
        defaultInt = 0;
    }

    public UserSession stSession;
    public String sCircleId;
    public String sPostId;
    public int eManageType;
    public String sCommentId;
    static UserSession sessionTemplate;
    static int defaultInt;
}
