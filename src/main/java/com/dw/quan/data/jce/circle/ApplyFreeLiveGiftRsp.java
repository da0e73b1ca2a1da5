/*
 * Holds a reply made of an error message and a remaining-time count and converts it to and from
 * JCE tagged form. Unlike the return-code replies in this package, the string comes first as tag 0
 * and the int second as tag 1, so the two layouts are not interchangeable. readFrom reads both
 * tags as required, in the same order writeTo writes them.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ApplyFreeLiveGiftRsp extends JceStruct implements Cloneable
{
    /**
     * Defaults to an empty string, so writeTo has a value for tag 0 even when no error was set.
     */
    public String errMsg = "";

    public int remainingTime = 0;

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        ApplyFreeLiveGiftRsp oThis = (ApplyFreeLiveGiftRsp) o;
        // A null argument returns false; otherwise the message and the count must both match.
        return ((JceUtil.equals(this.errMsg, oThis.errMsg)) && (JceUtil.equals(this.remainingTime, oThis.remainingTime)));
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
        _os.write(this.errMsg, 0);
        _os.write(this.remainingTime, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.errMsg = _is.readString(0, true);
        // The current value only selects the int overload; tag 1 is required, so the decoded count
        // replaces it.
        this.remainingTime = _is.read(this.remainingTime, 1, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.errMsg, "errMsg");
        _ds.display(this.remainingTime, "remainingTime");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.errMsg, true);
        // remainingTime is the last field, so it passes false and no separator follows it.
        _ds.displaySimple(this.remainingTime, false);
    }
}
