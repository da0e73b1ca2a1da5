/*
 * Holds a post's classification: a numeric category, a tag description, a tag URL and a display
 * type, encoded as JCE tags 0 to 3. The two integers are always written, and the two strings only
 * when non-null. On read every tag is optional, so each integer keeps its current value when its
 * tag is absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PostClassify  extends JceStruct
    implements Cloneable
{

    /**
     * A fresh instance has category and display type 0 and empty strings, so it writes all four
     * tags.
     */
    public PostClassify()
    {
        iClassify = 0;
        sTagDesc = "";
        sTagUrl = "";
        iDisplayType = 0;
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            PostClassify postclassify = (PostClassify)obj;
            if(JceUtil.equals(iClassify, postclassify.iClassify) && JceUtil.equals(sTagDesc, postclassify.sTagDesc) && JceUtil.equals(sTagUrl, postclassify.sTagUrl) && JceUtil.equals(iDisplayType, postclassify.iDisplayType))
                flag = true;
        }
        return flag;
    }

    public int hashCode()
    {
        int i;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
        i = 0;
        return i;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(iClassify, 0);
        if(sTagDesc != null)
            jceoutputstream.write(sTagDesc, 1);
        if(sTagUrl != null)
            jceoutputstream.write(sTagUrl, 2);
        // iDisplayType comes after the two optional strings but keeps its fixed tag 3, so it
        // decodes correctly even when tags 1 and 2 were skipped.
        jceoutputstream.write(iDisplayType, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Passing each int field as its own default means a partial stream, for example one
        // holding only tag 3, leaves iClassify at its prior value and updates just iDisplayType.
        iClassify = jceinputstream.read(iClassify, 0, false);
        sTagDesc = jceinputstream.readString(1, false);
        sTagUrl = jceinputstream.readString(2, false);
        iDisplayType = jceinputstream.read(iDisplayType, 3, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iClassify, "iClassify");
        jcedisplayer.display(sTagDesc, "sTagDesc");
        jcedisplayer.display(sTagUrl, "sTagUrl");
        jcedisplayer.display(iDisplayType, "iDisplayType");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(iClassify, true);
        jcedisplayer.displaySimple(sTagDesc, true);
        jcedisplayer.displaySimple(sTagUrl, true);
        // false on the last field suppresses the trailing separator.
        jcedisplayer.displaySimple(iDisplayType, false);
    }

    public int iClassify;
    public String sTagDesc;
    public String sTagUrl;
    public int iDisplayType;
}
