/*
 * Upgrade-check request carrying the session, a request type and four client strings, encoded as a
 * JCE struct on tags 0 to 5. Tags 0 to 4 are written unconditionally and are required on read.
 * Only sApn on tag 5 is optional, and writeTo guards it with a null check. equals nests its
 * conjunctions, but all six fields must still match.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 升级通知
 *
 */
public final class UpgradeReq extends JceStruct implements Cloneable
{
    /**
     * Template that the stream decodes the session on tag 0 against.
     */
    static UserSession defaultSession = new UserSession();
    static int cacheIndex = 0;

    /**
     * 登录态
     */
    public UserSession stSession = null;

    /**
     * 请求类型
     */
    public int eRequestType = 0;

    /**
     * QUA
     */
    public String sQua = "";

    /**
     * Carried on tag 3. It is written and read as a required string, so it must not be null at
     * write time.
     */
    public String sLc = "";

    /**
     * 版本
     */
    public String sVersion = "";

    /**
     * APN
     */
    public String sApn = "";

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        UpgradeReq o = (UpgradeReq)obj;

        // obj must be an UpgradeReq, as the cast is unchecked. The extra parentheses do not change
        // the left-to-right short-circuit order.
        return (JceUtil.equals(this.stSession, o.stSession))
                && ((JceUtil.equals(this.eRequestType, o.eRequestType))
                && ((JceUtil.equals(this.sQua, o.sQua))
                && ((JceUtil.equals(this.sLc, o.sLc))
                && ((JceUtil.equals(this.sVersion, o.sVersion))
                && (JceUtil.equals(this.sApn, o.sApn))))));
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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

    @Override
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

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // The tag order here must match readFrom, which expects the session, type, QUA, sLc and
        // version before the optional APN.
        _os.write(this.stSession, 0);
        _os.write(this.eRequestType, 1);
        _os.write(this.sQua, 2);
        _os.write(this.sLc, 3);
        _os.write(this.sVersion, 4);

        // A null APN is left out of the stream, which readFrom tolerates because it reads tag 5 as
        // optional.
        if (this.sApn != null) {
            _os.write(this.sApn, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.stSession = ((UserSession)_is.read(defaultSession, 0, true));
        this.eRequestType = _is.read(this.eRequestType, 1, true);
        this.sQua = _is.readString(2, true);
        this.sLc = _is.readString(3, true);
        this.sVersion = _is.readString(4, true);
        this.sApn = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.eRequestType, "eRequestType");
        _ds.display(this.sQua, "sQua");
        _ds.display(this.sLc, "sLc");
        _ds.display(this.sVersion, "sVersion");
        _ds.display(this.sApn, "sApn");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.eRequestType, true);
        _ds.displaySimple(this.sQua, true);
        _ds.displaySimple(this.sLc, true);
        _ds.displaySimple(this.sVersion, true);
        _ds.displaySimple(this.sApn, false);
    }
}
