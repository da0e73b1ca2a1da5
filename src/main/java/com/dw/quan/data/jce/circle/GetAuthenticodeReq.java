/*
 * Carries a UserSession and a phone number string and converts them to and from Jce tagged data,
 * with the session under tag 0 and the number under tag 1. readFrom requires both tags. It decodes
 * the session by handing the stream the shared static _cache_stSession as a type template. equals
 * compares both fields, clone makes a shallow copy, and the display methods write the fields out
 * for logs.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetAuthenticodeReq
    extends JceStruct
    implements Cloneable
{

    public GetAuthenticodeReq()
    {
        stSession = null;
        // Only the phone number gets a non-null default; the session stays null until the caller
        // or readFrom assigns it.
        sPhoneNumber = "";
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            GetAuthenticodeReq getauthenticodereq = (GetAuthenticodeReq)obj;
            return JceUtil.equals(stSession, getauthenticodereq.stSession) && JceUtil.equals(sPhoneNumber, getauthenticodereq.sPhoneNumber);
        }
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            // The copy made by Object.clone shares the same UserSession object with this request.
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
        jceoutputstream.write(sPhoneNumber, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The stream uses _cache_stSession only to pick which struct class to build, and the
        // decoded object is then cast to UserSession.
        stSession = (UserSession)jceinputstream.read(_cache_stSession, 0, true);
        sPhoneNumber = jceinputstream.readString(1, true);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stSession, "stSession");
        jcedisplayer.display(sPhoneNumber, "sPhoneNumber");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(stSession, true);
        jcedisplayer.displaySimple(sPhoneNumber, false);
    }

    static UserSession _cache_stSession;
    static 
    {
        _cache_stSession = new UserSession();
    }

    public UserSession stSession;
    public String sPhoneNumber;
}
