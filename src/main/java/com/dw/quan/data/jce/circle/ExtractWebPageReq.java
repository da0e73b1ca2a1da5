/*
 * Carries a web-page extraction request as a JCE struct, with a user session at tag 0 and a URL
 * string at tag 1. writeTo emits each field only when it is non-null, and readFrom reads both tags
 * as optional, so either may be absent on the wire. display and displaySimple render the same two
 * fields for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 网页信息解析请求
 */
public final class ExtractWebPageReq extends JceStruct implements Cloneable
{
    /**
     * Shared by every instance; it only tells the reader which struct type to decode at tag 0.
     */
    static UserSession sessionTemplate = new UserSession();
    public UserSession stSession = null;
    public String sUrl = "";

    public ExtractWebPageReq()
    {
    }

    public boolean equals(Object o)
    {
        if (o == null)
          return false;
        ExtractWebPageReq p = (ExtractWebPageReq)o;
        return (JceUtil.equals(stSession, p.stSession)) && (JceUtil.equals(sUrl, p.sUrl));
    }

    public int hashCode()
    {
        try
        {
          throw new Exception("Need define key first!");
        }
        catch (Exception ee_)
        {
          ee_.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
          // Delegates to the superclass. If that throws CloneNotSupportedException, null is
          // returned, and the assert fails only when assertions are enabled.
          o = super.clone();
        }
        catch (CloneNotSupportedException ce_)
        {
          assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != stSession)
          _os.write(stSession, 0);
        if (null != sUrl)
          _os.write(sUrl, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        stSession = ((UserSession)_is.read(sessionTemplate, 0, false));
        sUrl = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSession, "stSession");
        _ds.display(sUrl, "sUrl");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(sUrl, false);
    }
}
