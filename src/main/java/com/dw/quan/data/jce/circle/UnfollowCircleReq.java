/*
 * Request to leave one circle, pairing the caller's session with the circle id as a JCE struct.
 * Both tags are written unconditionally and are required on read, so neither field may be null
 * when writeTo runs.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UnfollowCircleReq extends JceStruct implements Cloneable
{
    /**
     * Template passed to the stream when decoding the session on tag 0.
     */
    static UserSession defaultSession = new UserSession();

    /**
     * 请求时的登录态
     */
    public UserSession stSession = null;
    /**
     * 圈子id
     */
    public String sCircleId = "";

    /**
     * obj must be an UnfollowCircleReq, since the cast is unchecked.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        UnfollowCircleReq o = (UnfollowCircleReq)obj;

        return (JceUtil.equals(this.stSession, o.stSession))
                && (JceUtil.equals(this.sCircleId, o.sCircleId));
    }

    /**
     * Returns 0 for all instances after printing a stack trace.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.stSession, 0);
        _os.write(this.sCircleId, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Both reads are marked required, so a stream missing either tag is not accepted as a
        // complete struct.
        this.stSession = ((UserSession)_is.read(defaultSession, 0, true));
        this.sCircleId = _is.readString(1, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.sCircleId, "sCircleId");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.sCircleId, false);
    }
}
