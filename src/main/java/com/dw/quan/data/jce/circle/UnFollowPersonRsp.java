/*
 * Single-field JCE reply carrying an error code on tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UnFollowPersonRsp extends JceStruct implements Cloneable
{
    static int cacheIndex = 0;

    /**
     * 错误码
     */
    public int eRetCode = 0;

    /**
     * obj must be an UnFollowPersonRsp. Two replies are equal exactly when their codes match.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        UnFollowPersonRsp o = (UnFollowPersonRsp)obj;

        return (JceUtil.equals(this.eRetCode, o.eRetCode));
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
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
        _os.write(this.eRetCode, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tag 0 is optional, so a reply without it leaves eRetCode at its current value, which is
        // 0 for a fresh object.
        this.eRetCode = _is.read(this.eRetCode, 0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRetCode, "eRetCode");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The false flag marks eRetCode as the last and only field printed.
        _ds.displaySimple(this.eRetCode, false);
    }
}
