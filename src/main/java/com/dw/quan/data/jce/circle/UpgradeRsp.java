/*
 * Upgrade notice reply with a notice type, a text and a link on tags 0 to 2, encoded as a JCE
 * struct. All three fields are written without null checks and are required on read, so sText and
 * sUrl must hold strings before writeTo runs.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UpgradeRsp extends JceStruct implements Cloneable
{
    static int cacheIndex = 0;

    /**
     * 响应结果
     */
    public int eNoticeType = 0;

    /**
     * 升级内容
     */
    public String sText = "";

    /**
     * 升级地址
     */
    public String sUrl = "";

    /**
     * obj must be an UpgradeRsp, and all three fields have to match.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        UpgradeRsp o = (UpgradeRsp)obj;

        return ((JceUtil.equals(this.eNoticeType, o.eNoticeType))
                && ((JceUtil.equals(this.sText, o.sText))
                && (JceUtil.equals(this.sUrl, o.sUrl))));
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
        _os.write(this.eNoticeType, 0);
        _os.write(this.sText, 1);
        _os.write(this.sUrl, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read is marked required, so a reply missing any of tags 0 to 2 does not decode.
        this.eNoticeType = _is.read(this.eNoticeType, 0, true);
        this.sText = _is.readString(1, true);
        this.sUrl = _is.readString(2, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eNoticeType, "eNoticeType");
        _ds.display(this.sText, "sText");
        _ds.display(this.sUrl, "sUrl");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true after each field except sUrl, the last one printed.
        _ds.displaySimple(this.eNoticeType, true);
        _ds.displaySimple(this.sText, true);
        _ds.displaySimple(this.sUrl, false);
    }
}
