/*
 * Requests counters for a session within a business area and, optionally, a circle. It encodes the
 * session, business id and circle id to and from JCE tags 0 to 2. Only the session is required on
 * read; the business id and circle id may be absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NumbersReq extends JceStruct
    implements Cloneable
{

    public NumbersReq()
    {
        stSession = null;
        // eBusinessId defaults to the circle business value. readFrom keeps that value when tag 1
        // is missing, because the current field is passed as the fallback.
        eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
        sCircleId = "";
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            NumbersReq numbersreq = (NumbersReq)obj;
            if(JceUtil.equals(stSession, numbersreq.stSession) && JceUtil.equals(eBusinessId, numbersreq.eBusinessId) && JceUtil.equals(sCircleId, numbersreq.sCircleId))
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
        jceoutputstream.write(eBusinessId, 1);
        // A null sCircleId is omitted from the stream, which matches its optional read at tag 2.
        if(sCircleId != null)
            jceoutputstream.write(sCircleId, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Tag 0 is required, so a stream without a session fails to decode; the template only
        // fixes the struct type.
        stSession = (UserSession)jceinputstream.read(sessionTemplate, 0, true);
        eBusinessId = jceinputstream.read(eBusinessId, 1, false);
        sCircleId = jceinputstream.readString(2, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stSession, "stSession");
        jcedisplayer.display(eBusinessId, "eBusinessId");
        jcedisplayer.display(sCircleId, "sCircleId");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(stSession, true);
        jcedisplayer.displaySimple(eBusinessId, true);
        // false on the last field keeps a separator from following sCircleId.
        jcedisplayer.displaySimple(sCircleId, false);
    }

    static 
    {
        sessionTemplate = new UserSession();
        defaultInt = 0;
    }

    public UserSession stSession;
    public int eBusinessId;
    public String sCircleId;
    static UserSession sessionTemplate;
    static int defaultInt;
}
