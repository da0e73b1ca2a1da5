/*
 * Holds the reply to a web-page extraction as a JCE struct: a result code at tag 0, an error
 * message at tag 1 and the extracted post details at tag 2. writeTo always writes the code but
 * skips a null message or detail. readFrom treats all three tags as optional, so a reply carrying
 * only the code still decodes. The static template fixes the struct type decoded at tag 2.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 网页信息解析回复
 */
public final class ExtractWebPageRsp extends JceStruct implements Cloneable
{
    static PostFieldDetail postDetailTemplate = new PostFieldDetail();
    public int iCode = 0;
    public String sErrorMsg = "";
    public PostFieldDetail stPostDetail = null;

    public ExtractWebPageRsp()
    {
    }

    public boolean equals(Object o)
    {
        if (o == null)
          return false;
        ExtractWebPageRsp p = (ExtractWebPageRsp)o;
        return (JceUtil.equals(iCode, p.iCode)) && (JceUtil.equals(sErrorMsg, p.sErrorMsg)) && (JceUtil.equals(stPostDetail, p.stPostDetail));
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
        _os.write(iCode, 0);
        if (null != sErrorMsg)
          _os.write(sErrorMsg, 1);
        if (null != stPostDetail)
          _os.write(stPostDetail, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Passing the current iCode as the fallback means a missing tag 0 leaves the field at its
        // prior value, which is 0 for a fresh object.
        iCode = _is.read(iCode, 0, false);
        sErrorMsg = _is.readString(1, false);
        stPostDetail = ((PostFieldDetail)_is.read(postDetailTemplate, 2, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(sErrorMsg, "sErrorMsg");
        _ds.display(stPostDetail, "stPostDetail");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iCode, true);
        // Every field but the last passes true, which places a separator between fields in the
        // compact form.
        _ds.displaySimple(sErrorMsg, true);
        _ds.displaySimple(stPostDetail, false);
    }
}
