/*
 * Holds an icon URL, a title and a text string, and converts them to and from the Jce tagged
 * binary form. It also supports equality, cloning and text dumps. writeTo emits tags 0 to 2 in
 * field order and readFrom reads the same tags back, so the numbering must match whatever peer
 * produces or consumes this struct.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 引导feed流的头部
 */
public final class GuideFeedHead extends JceStruct implements Cloneable
{

    public String sIconUrl;
    public String sTitle;
    public String sText;

    /**
     * Every string starts empty rather than null, so a fresh instance still writes all three tags.
     */
    public GuideFeedHead()
    {
        sIconUrl = "";
        sTitle = "";
        sText = "";
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            GuideFeedHead other = (GuideFeedHead)obj;
            return JceUtil.equals(sIconUrl, other.sIconUrl) && 
                   JceUtil.equals(sTitle, other.sTitle) && 
                   JceUtil.equals(sText, other.sText);
        }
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

    /**
     * Copies through the superclass clone. If that throws CloneNotSupportedException, the
     * assertion fails when assertions are enabled; otherwise null is returned.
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
            assert false;
        }
        return o;
    }

    /**
     * A null field is omitted from the output, so the receiver sees that tag as absent rather than
     * empty.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(sIconUrl != null)
        _os.write(sIconUrl, 0);
        if(sTitle != null)
        _os.write(sTitle, 1);
        if(sText != null)
        _os.write(sText, 2);
    }

    /**
     * All three tags are optional, and a missing tag leaves its field null instead of the
     * constructor's empty string.
     */
    public void readFrom(JceInputStream _is)
    {
        sIconUrl = _is.readString(0, false);
        sTitle = _is.readString(1, false);
        sText = _is.readString(2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sIconUrl, "sIconUrl");
        _ds.display(sTitle, "sTitle");
        _ds.display(sText, "sText");
    }

    /**
     * Prints the fields in the same order as display; the flag is true for each field except the
     * last.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sIconUrl, true);
        _ds.displaySimple(sTitle, true);
        _ds.displaySimple(sText, false);
    }

}
