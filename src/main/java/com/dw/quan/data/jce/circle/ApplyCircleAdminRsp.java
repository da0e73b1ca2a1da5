/*
 * Holds a reply of a return code and an error message and converts it to and from JCE tagged form.
 * writeTo emits the code as tag 0 and the message as tag 1. readFrom requires both, so the two
 * methods and the sender must keep these numbers. The layout is the same as the other return-code
 * replies in this package.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ApplyCircleAdminRsp extends JceStruct implements Cloneable
{
    public int iRtnCode = 0;

    /**
     * Defaults to an empty string, so a reply built only with a return code still writes a value
     * for tag 1.
     */
    public String sErrorMsg = "";

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        ApplyCircleAdminRsp oThis = (ApplyCircleAdminRsp) o;
        // A null argument returns false; otherwise the code and the message must both match.
        return ((JceUtil.equals(this.iRtnCode, oThis.iRtnCode)) && (JceUtil.equals(this.sErrorMsg, oThis.sErrorMsg)));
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

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iRtnCode, 0);
        _os.write(this.sErrorMsg, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Passing the current value only picks the int overload; since tag 0 is required, the
        // decoded code overwrites it.
        this.iRtnCode = _is.read(this.iRtnCode, 0, true);
        this.sErrorMsg = _is.readString(1, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRtnCode, "iRtnCode");
        _ds.display(this.sErrorMsg, "sErrorMsg");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iRtnCode, true);
        _ds.displaySimple(this.sErrorMsg, false);
    }
}
