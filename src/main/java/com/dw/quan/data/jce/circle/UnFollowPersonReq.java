/*
 * Request to stop following one user, pairing the caller's session with the target account as a
 * JCE struct on tags 0 and 1. The session is written and read as mandatory. The target account is
 * written only when set and read as optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 取消关注用户
 */
public final class UnFollowPersonReq extends JceStruct implements Cloneable
{
    /**
     * Templates that the stream decodes tags 0 and 1 against; readFrom only passes them in and
     * never changes them itself.
     */
    static UserSession defaultSession = new UserSession();
    static UserAccount defaultAccount = new UserAccount();

    /**
     * 请求时的登录态
     */
    public UserSession stSession = null;
    /**
     * 要取消关注的用户帐号
     */
    public UserAccount stToUser = null;

    /**
     * obj must be an UnFollowPersonReq, as the cast is unchecked. The nested structs are compared
     * through JceUtil.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        UnFollowPersonReq o = (UnFollowPersonReq)obj;

        return (JceUtil.equals(this.stSession, o.stSession))
                && (JceUtil.equals(this.stToUser, o.stToUser));
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace.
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

        if (this.stToUser != null)
            _os.write(this.stToUser, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.stSession = ((UserSession)_is.read(defaultSession, 0, true));
        this.stToUser = ((UserAccount)_is.read(defaultAccount, 1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.stToUser, "stToUser");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.stToUser, false);
    }
}
