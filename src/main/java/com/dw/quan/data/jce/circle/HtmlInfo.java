/*
 * Wraps one HTML fragment string as Jce tag 0, with equality, cloning and text dumps built on that
 * single field.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HtmlInfo extends JceStruct implements Cloneable
{

    public String sHtmlFragment;

    /**
     * Starts empty rather than null, so a new instance still writes tag 0.
     */
    public HtmlInfo()
    {
        sHtmlFragment = "";
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            HtmlInfo other = (HtmlInfo)obj;
            return JceUtil.equals(sHtmlFragment, other.sHtmlFragment);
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
     * Copies through the superclass clone. Null is returned if that refuses while assertions are
     * disabled.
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

    public void writeTo(JceOutputStream _os)
    {
        // A null fragment is omitted from the output, and readFrom then gives back null instead of
        // the empty default.
        if(sHtmlFragment != null)
        _os.write(sHtmlFragment, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // Optional: a missing tag 0 yields null rather than a decode failure.
        sHtmlFragment = _is.readString(0, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sHtmlFragment, "sHtmlFragment");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sHtmlFragment, false);
    }

}
