/*
 * Response message with an id string, a long time value and an error message, carried in the JCE
 * tagged binary format. writeTo puts the fields at tags 0, 1 and 2, and readFrom reads the same
 * tags back, so the two methods must keep the same tag-to-field mapping. display and displaySimple
 * write the same three fields as text into a StringBuilder.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PostLetterRsp extends JceStruct implements Cloneable
{
    public String sId = "";
    public long lTime = 0L;
    public String sErrorMsg = "";

    public PostLetterRsp()
    {

    }

    /**
     * Compares all three fields through JceUtil and returns true only when every one matches; a
     * null argument returns false before the cast.
     */
    public boolean equals(Object o)
    {
        if (o == null) return false;
        PostLetterRsp other = (PostLetterRsp) o;

        return
                JceUtil.equals(this.sId        , other.sId        ) &&
                JceUtil.equals(this.lTime      , other.lTime      ) &&
                JceUtil.equals(this.sErrorMsg  , other.sErrorMsg  ) ;
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ee) {
            ee.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to the superclass clone and returns its result; null is returned only if that call
     * throws CloneNotSupportedException.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {

        _os.write(sId, 0);
        _os.write(lTime, 1);
        // A null sErrorMsg is left out of the stream, and readFrom allows this because it reads
        // tag 2 as optional.
        if (null != this.sErrorMsg)
            _os.write(sErrorMsg, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Only tag 0 is read as required; tags 1 and 2 are optional.
        this.sId = _is.readString(0, true);
        // The current lTime is passed as the default, so when tag 1 is missing a fresh instance
        // keeps 0L.
        this.lTime = _is.read(this.lTime, 1, false);
        this.sErrorMsg = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sId, "sId");
        _ds.display(lTime, "lTime");
        _ds.display(sErrorMsg, "sErrorMsg");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sId, true);
        _ds.displaySimple(lTime, true);
        // Only the last field passes false; keep that pattern if fields are added.
        _ds.displaySimple(sErrorMsg, false);
    }

}
