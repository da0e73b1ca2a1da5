/*
 * Request carrying a user session, a channel id, a post id and a subscribe flag, encoded at tags 0
 * to 3 in that order. writeTo writes all four fields with no null checks. readFrom reads the first
 * three tags with the flag true and the flag field with false, keeping its current value when tag
 * 3 is missing.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RestartLiveReq extends JceStruct implements Cloneable
{
    public UserSession stSession;
    public String sChannelId;
    public String sPostId;
    public boolean bIsSubscribe;

    /**
     * Both strings start empty and the flag starts false; stSession is null until the caller
     * supplies a session.
     */
    public RestartLiveReq()
    {
        stSession = null;
        sChannelId = "";
        sPostId = "";
        bIsSubscribe = false;
    }

    /**
     * Compares all four fields through JceUtil.equals; a null argument gives false and another
     * class fails the cast.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        RestartLiveReq r = (RestartLiveReq) o;
        return (JceUtil.equals(stSession, r.stSession))
                && (JceUtil.equals(sChannelId, r.sChannelId))
                && (JceUtil.equals(sPostId, r.sPostId))
                && (JceUtil.equals(bIsSubscribe, r.bIsSubscribe));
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
            assert false; // never happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(stSession, 0);
        _os.write(sChannelId, 1);
        _os.write(sPostId, 2);
        _os.write(bIsSubscribe, 3);
    }

    /**
     * Shared prototype so that readFrom decodes tag 0 as a UserSession.
     */
    static UserSession sessionTemplate = new UserSession();

    public void readFrom(JceInputStream _is)
    {
        this.stSession = (UserSession)_is.read(sessionTemplate, 0, true);

        this.sChannelId = _is.readString(1, true);

        this.sPostId = _is.readString(2, true);

        // A stream without tag 3 leaves bIsSubscribe as it was, which is false on a new instance.
        this.bIsSubscribe = _is.read(bIsSubscribe, 3, false);

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSession, "stSession");
        _ds.display(sChannelId, "sChannelId");
        _ds.display(sPostId, "sPostId");
        _ds.display(bIsSubscribe, "bIsSubscribe");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(sChannelId, true);
        _ds.displaySimple(sPostId, true);
        _ds.displaySimple(bIsSubscribe, false);
    }

}
