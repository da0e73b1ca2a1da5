/*
 * Carries a post's text, link, image list and title, and converts them to and from the Jce tagged
 * form, with equality, cloning and text dumps. The tags are 0, 1, 3 and 4; neither writeTo nor
 * readFrom uses tag 2, so a peer's numbering must keep the same gap. The static vImgDefault list
 * only tells the decoder what element type vImg holds.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 引导Feed流的PostList
 */
public final class GuideFeedPost extends JceStruct implements Cloneable
{

    public String sText;
    public String sUrl;
    public ArrayList<String> vImg;
    public String sTitle;
    /**
     * Single-element prototype list: the decoder takes the type of its one string entry as the
     * element type for vImg. The static block at the end of the class adds that entry.
     */
    static ArrayList<String> vImgDefault = new ArrayList<String>();

    public GuideFeedPost()
    {
        sText = "";
        sUrl = "";
        // Unlike the strings, the image list starts null, so a new post writes no tag 3 until a
        // list is assigned.
        vImg = null;
        sTitle = "";
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            GuideFeedPost other = (GuideFeedPost)obj;
            return JceUtil.equals(sText, other.sText) && 
                   JceUtil.equals(sUrl, other.sUrl) && 
                   JceUtil.equals(vImg, other.vImg) && 
                   JceUtil.equals(sTitle, other.sTitle);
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
     * Null fields are skipped, so an unset vImg produces no tag 3 at all rather than an empty
     * list.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(sText != null)
        _os.write(sText, 0);
        if(sUrl != null)
        _os.write(sUrl, 1);
        if(vImg != null)
        _os.write(vImg, 3);
        if(sTitle != null)
        _os.write(sTitle, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        sText = _is.readString(0, false);
        sUrl = _is.readString(1, false);
        // Unchecked cast; the element type comes from the prototype entry, and an absent tag 3
        // yields null.
        vImg = (ArrayList<String>)_is.read(vImgDefault, 3, false);
        sTitle = _is.readString(4, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sText, "sText");
        _ds.display(sUrl, "sUrl");
        _ds.display(vImg, "vImg");
        _ds.display(sTitle, "sTitle");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sText, true);
        _ds.displaySimple(sUrl, true);
        _ds.displaySimple(vImg, true);
        _ds.displaySimple(sTitle, false);
    }

    /**
     * Runs at class load, so the prototype already holds its element before the first readFrom.
     */
    static 
    {
        vImgDefault.add("");
    }
}
