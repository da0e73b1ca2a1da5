/*
 * Pairs a ResourceSerial with a comment count and moves the pair through a tagged stream: tag 0
 * carries the nested serial and tag 1 the count. writeTo omits tag 0 when stSerial is null, and
 * readFrom reads tag 0 with the flag false, so an item with no serial can be written and read
 * back.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResourceSerialItem extends JceStruct implements Cloneable
{
    public ResourceSerial stSerial;
    public long iCommentNum;

    public ResourceSerialItem()
    {
        stSerial = null;
        iCommentNum = 0L;
    }

    /**
     * Compares stSerial and iCommentNum through JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        ResourceSerialItem r = (ResourceSerialItem) o;
        return (JceUtil.equals(stSerial, r.stSerial))
                && (JceUtil.equals(iCommentNum, r.iCommentNum));
    }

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
        if(null != stSerial)
        {
            _os.write(stSerial, 0);
        }
        _os.write(iCommentNum, 1);
    }

    /**
     * Shared prototype handed to the read so that tag 0 is decoded as a ResourceSerial; readFrom
     * casts the result back to that type.
     */
    static ResourceSerial serialTemplate = new ResourceSerial();

    public void readFrom(JceInputStream _is)
    {
        this.stSerial = (ResourceSerial)_is.read(serialTemplate, 0, false);

        // The current iCommentNum is passed as the value kept when tag 1 is absent, which is 0 on
        // a new instance.
        this.iCommentNum = _is.read(iCommentNum, 1, false);

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stSerial, "stSerial");
        _ds.display(iCommentNum, "iCommentNum");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stSerial, true);
        _ds.displaySimple(iCommentNum, false);
    }

}
