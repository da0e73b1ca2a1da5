/*
 * Holds one book's descriptive record: id, title, cover picture, read link, summary, author,
 * category and recommendation words. It converts the record to and from JCE tags 0 to 7. Only the
 * book id at tag 0 is mandatory: writeTo always emits it and readFrom fails without it. Tags 1 to
 * 7 are written only when non-null and are read as optional. NovelProfile uses an empty instance
 * of this class as the element template when decoding its book list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NovelInfo  extends JceStruct
    implements Cloneable
{

    /**
     * Every field starts as an empty string rather than null, so a freshly built instance writes
     * all eight tags.
     */
    public NovelInfo()
    {
        sBookId = "";
        sBookName = "";
        sCoverPic = "";
        sReadUrl = "";
        sSummary = "";
        sAuthor = "";
        sClassify = "";
        sRecommWords = "";
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            NovelInfo novelinfo = (NovelInfo)obj;
            if(JceUtil.equals(sBookId, novelinfo.sBookId) && JceUtil.equals(sBookName, novelinfo.sBookName) && JceUtil.equals(sCoverPic, novelinfo.sCoverPic) && JceUtil.equals(sReadUrl, novelinfo.sReadUrl) && JceUtil.equals(sSummary, novelinfo.sSummary) && JceUtil.equals(sAuthor, novelinfo.sAuthor) && JceUtil.equals(sClassify, novelinfo.sClassify) && JceUtil.equals(sRecommWords, novelinfo.sRecommWords))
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
        // sBookId is written without a null check, unlike the seven fields after it; the
        // constructor's empty string gives it a value from the start.
        jceoutputstream.write(sBookId, 0);
        // Each later string is guarded, so a null field is omitted and the reader treats that
        // missing tag as absent rather than as an error.
        if(sBookName != null)
            jceoutputstream.write(sBookName, 1);
        if(sCoverPic != null)
            jceoutputstream.write(sCoverPic, 2);
        if(sReadUrl != null)
            jceoutputstream.write(sReadUrl, 3);
        if(sSummary != null)
            jceoutputstream.write(sSummary, 4);
        if(sAuthor != null)
            jceoutputstream.write(sAuthor, 5);
        if(sClassify != null)
            jceoutputstream.write(sClassify, 6);
        if(sRecommWords != null)
            jceoutputstream.write(sRecommWords, 7);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Tags are read in the order they were written, and required is true only for tag 0, so a
        // stream holding just the id still decodes.
        sBookId = jceinputstream.readString(0, true);
        sBookName = jceinputstream.readString(1, false);
        sCoverPic = jceinputstream.readString(2, false);
        sReadUrl = jceinputstream.readString(3, false);
        sSummary = jceinputstream.readString(4, false);
        sAuthor = jceinputstream.readString(5, false);
        sClassify = jceinputstream.readString(6, false);
        sRecommWords = jceinputstream.readString(7, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(sBookId, "sBookId");
        jcedisplayer.display(sBookName, "sBookName");
        jcedisplayer.display(sCoverPic, "sCoverPic");
        jcedisplayer.display(sReadUrl, "sReadUrl");
        jcedisplayer.display(sSummary, "sSummary");
        jcedisplayer.display(sAuthor, "sAuthor");
        jcedisplayer.display(sClassify, "sClassify");
        jcedisplayer.display(sRecommWords, "sRecommWords");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(sBookId, true);
        jcedisplayer.displaySimple(sBookName, true);
        jcedisplayer.displaySimple(sCoverPic, true);
        jcedisplayer.displaySimple(sReadUrl, true);
        jcedisplayer.displaySimple(sSummary, true);
        jcedisplayer.displaySimple(sAuthor, true);
        jcedisplayer.displaySimple(sClassify, true);
        // false on the final field suppresses the trailing separator that every earlier field
        // gets.
        jcedisplayer.displaySimple(sRecommWords, false);
    }

    public String sBookId;
    public String sBookName;
    public String sCoverPic;
    public String sReadUrl;
    public String sSummary;
    public String sAuthor;
    public String sClassify;
    public String sRecommWords;
}
