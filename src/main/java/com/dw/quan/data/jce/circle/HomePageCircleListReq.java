/*
 * Request struct carrying a session, a target user account and a client type as Jce tags 0, 1 and
 * 2. writeTo writes all three with no null checks. readFrom treats the session and the account as
 * required and the client type as optional, so a peer's message must always carry tags 0 and 1.
 * The static prototypes only give the decoder the nested struct types.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HomePageCircleListReq extends JceStruct implements Cloneable
{

    public UserSession stSession;
    public UserAccount stToUser;
    public int eClientType;
    /**
     * Shared type prototypes for tags 0 and 1. readFrom passes them to the stream only to describe
     * which struct to build.
     */
    static UserSession defaultSession = new UserSession();
    static UserAccount defaultToUser = new UserAccount();
    static int defaultClientType = 0;

    public HomePageCircleListReq()
    {
        stSession = null;
        stToUser = null;
        // The client type starts as the value of EClientType.NATIVE. readFrom keeps this value
        // when tag 2 is absent, because it passes the current field as the fallback.
        eClientType = EClientType.NATIVE.getValue();
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            HomePageCircleListReq other = (HomePageCircleListReq)obj;
            return JceUtil.equals(stSession, other.stSession) && 
                   JceUtil.equals(stToUser, other.stToUser) && 
                   JceUtil.equals(eClientType, other.eClientType);
        }
    }

    public int hashCode()
    {
        try
        {
			throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    /**
     * Every field is written unconditionally, unlike the structs that null-check their optional
     * fields.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(stSession, 0);
        _os.write(stToUser, 1);
        _os.write(eClientType, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // The true flag makes the tag required, so decoding fails if the session or the account
        // tag is missing.
        stSession = (UserSession)_is.read(defaultSession, 0, true);
        stToUser = (UserAccount)_is.read(defaultToUser, 1, true);
        // For a primitive, the first argument is the value returned when the optional tag is
        // absent, so the current field value survives.
        eClientType = _is.read(eClientType, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSession, "stSession");
        _ds.display(stToUser, "stToUser");
        _ds.display(eClientType, "eClientType");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(stToUser, true);
        _ds.displaySimple(eClientType, false);
    }

}
