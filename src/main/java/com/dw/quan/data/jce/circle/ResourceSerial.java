/*
 * Holds one serial entry of a resource and converts it to and from a tagged binary stream. writeTo
 * emits each field under a fixed numeric tag and readFrom reads the same tags back, so the two
 * must be changed together whenever a field is added or moved. display and displaySimple render
 * the same fields, in the same order, into a StringBuilder for logging. Tags run 0 to 6 and then 8
 * and 9; tag 7 is not used.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResourceSerial extends JceStruct implements Cloneable
{
    public String sSerialId;
    public String sResourceId;
    public String sName;
    public String sBrief;
    public long lTime;
    public int eBusinessId;
    public String sPostId;
    public int iOrderId;
    public String sSerialWebUrl;

    /**
     * Strings start empty rather than null, so a freshly built instance writes every string tag,
     * including the ones writeTo guards against null.
     */
    public ResourceSerial()
    {
        sSerialId = "";
        sResourceId = "";
        sName = "";
        sBrief = "";
        lTime = 0L;
        eBusinessId = 0;
        sPostId = "";
        iOrderId = 0;
        sSerialWebUrl = "";
    }

    /**
     * Compares all nine fields through JceUtil.equals. A null argument gives false, and an
     * argument of another class makes the cast throw ClassCastException.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        ResourceSerial r = (ResourceSerial) o;
        return (JceUtil.equals(sSerialId, r.sSerialId))
                && (JceUtil.equals(sResourceId, r.sResourceId))
                && (JceUtil.equals(sName, r.sName))
                && (JceUtil.equals(sBrief, r.sBrief))
                && (JceUtil.equals(lTime, r.lTime))
                && (JceUtil.equals(eBusinessId, r.eBusinessId))
                && (JceUtil.equals(sPostId, r.sPostId))
                && (JceUtil.equals(iOrderId, r.iOrderId))
                && (JceUtil.equals(sSerialWebUrl, r.sSerialWebUrl));
    }

    /**
     * Throws and catches its own exception only to print a stack trace, then returns 0, so every
     * instance has the same hash code.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns whatever super.clone produced; if CloneNotSupportedException were thrown while
     * assertions are disabled, the result would be null.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false; // never happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(sSerialId, 0);
        _os.write(sResourceId, 1);
        _os.write(sName, 2);
        // sBrief, sPostId and sSerialWebUrl are skipped when null, while the first three strings
        // are always written; readFrom reads those three tags, like tags 4, 5 and 8, with the flag
        // false.
        if(null != sBrief)
        {
            _os.write(sBrief, 3);
        }
        _os.write(lTime, 4);
        _os.write(eBusinessId, 5);
        if(null != sPostId)
        {
            _os.write(sPostId, 6);
        }
        _os.write(iOrderId, 8);
        if(null != sSerialWebUrl)
        {
            _os.write(sSerialWebUrl, 9);
        }
    }

    static int placeholderInt = 0;

    public void readFrom(JceInputStream _is)
    {
        // Tags 0 to 2 are read with the flag true and the rest with false. For the numeric fields
        // the current value is passed in as the value kept when the tag is missing, so a stream
        // without tag 8 leaves iOrderId at 0 on a new instance.
        this.sSerialId = _is.readString(0, true);

        this.sResourceId = _is.readString(1, true);

        this.sName = _is.readString(2, true);

        this.sBrief = _is.readString(3, false);

        this.lTime = _is.read(lTime, 4, false);

        this.eBusinessId = _is.read(eBusinessId, 5, false);

        this.sPostId = _is.readString(6, false);

        this.iOrderId = _is.read(iOrderId, 8, false);

        this.sSerialWebUrl = _is.readString(9, false);

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sSerialId, "sSerialId");
        _ds.display(sResourceId, "sResourceId");
        _ds.display(sName, "sName");
        _ds.display(sBrief, "sBrief");
        _ds.display(lTime, "lTime");
        _ds.display(eBusinessId, "eBusinessId");
        _ds.display(sPostId, "sPostId");
        _ds.display(iOrderId, "iOrderId");
        _ds.display(sSerialWebUrl, "sSerialWebUrl");
    }

    /**
     * Writes the values without their names, in field order; only the last call passes false.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sSerialId, true);
        _ds.displaySimple(sResourceId, true);
        _ds.displaySimple(sName, true);
        _ds.displaySimple(sBrief, true);
        _ds.displaySimple(lTime, true);
        _ds.displaySimple(eBusinessId, true);
        _ds.displaySimple(sPostId, true);
        _ds.displaySimple(iOrderId, true);
        _ds.displaySimple(sSerialWebUrl, false);
    }

}
