/*
 * Bundles three strings and converts them to and from JCE tagged form under tags 0, 1 and 2.
 * writeTo and readFrom walk the fields in the same order. All three are read as required, so a
 * stream missing any of them does not decode. equals compares the three fields pairwise through
 * JceUtil.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ApplyBaseInfo extends JceStruct implements Cloneable
{
    /**
     * All three fields default to empty strings, so a fresh instance can be written without first
     * setting them.
     */
    public String qq = "";

    public String phone = "";

    public String authCode = "";

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        ApplyBaseInfo oThis = (ApplyBaseInfo) o;
        return ((JceUtil.equals(this.qq, oThis.qq)) && (JceUtil.equals(this.phone, oThis.phone)) && (JceUtil
                .equals(this.authCode, oThis.authCode)));
    }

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
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // 不会走到这里
        }
        return o;
    }

    /**
     * The order and tag numbers here mirror readFrom; a field added later would need a new tag
     * number above 2 to keep older streams readable.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.qq, 0);
        _os.write(this.phone, 1);
        _os.write(this.authCode, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        this.qq = _is.readString(0, true);
        this.phone = _is.readString(1, true);
        this.authCode = _is.readString(2, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.qq, "qq");
        _ds.display(this.phone, "phone");
        _ds.display(this.authCode, "authCode");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The true flag asks the displayer for a separator after the value, so only authCode
        // passes false and the line ends without one.
        _ds.displaySimple(this.qq, true);
        _ds.displaySimple(this.phone, true);
        _ds.displaySimple(this.authCode, false);
    }
}
