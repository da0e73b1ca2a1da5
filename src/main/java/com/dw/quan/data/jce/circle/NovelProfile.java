/*
 * Describes a user's reading profile: whether others may view it, hours and count read, a list of
 * profile strings and a list of NovelInfo books, plus an optional link to the full book list.
 * writeTo emits tags 0 to 5 in order. readFrom requires tags 0 to 4, and only tag 5 may be absent.
 * The static templates give the decoder one sample element per list, a String and an empty
 * NovelInfo, so it knows what element type to build for tags 3 and 4.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NovelProfile  extends JceStruct
    implements Cloneable
{

    /**
     * bAllowViewRead defaults to true, while both lists start as null and are only filled by
     * readFrom or by the caller.
     */
    public NovelProfile()
    {
        bAllowViewRead = true;
        dReadHour = 0.0D;
        iReadNum = 0;
        vProfileInfo = null;
        vNovelBookList = null;
        sAllBookUrl = "";
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            NovelProfile novelprofile = (NovelProfile)obj;
            if(JceUtil.equals(bAllowViewRead, novelprofile.bAllowViewRead) && JceUtil.equals(dReadHour, novelprofile.dReadHour) && JceUtil.equals(iReadNum, novelprofile.iReadNum) && JceUtil.equals(vProfileInfo, novelprofile.vProfileInfo) && JceUtil.equals(vNovelBookList, novelprofile.vNovelBookList) && JceUtil.equals(sAllBookUrl, novelprofile.sAllBookUrl))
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
        jceoutputstream.write(bAllowViewRead, 0);
        jceoutputstream.write(dReadHour, 1);
        jceoutputstream.write(iReadNum, 2);
        jceoutputstream.write(vProfileInfo, 3);
        jceoutputstream.write(vNovelBookList, 4);
        // sAllBookUrl is the only field that can be left out; a null value skips tag 5 entirely.
        if(sAllBookUrl != null)
            jceoutputstream.write(sAllBookUrl, 5);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each primitive read passes the field's current value as its type sample; since tags 0 to
        // 2 are required, an absent tag fails decoding instead of falling back to that value.
        bAllowViewRead = jceinputstream.read(bAllowViewRead, 0, true);
        dReadHour = jceinputstream.read(dReadHour, 1, true);
        iReadNum = jceinputstream.read(iReadNum, 2, true);
        // The raw ArrayList cast drops the element type. The elements are built from the
        // template's sample element, which gives String for tag 3 and NovelInfo for tag 4.
        vProfileInfo = (ArrayList)jceinputstream.read(profileInfoTemplate, 3, true);
        vNovelBookList = (ArrayList)jceinputstream.read(novelBookListTemplate, 4, true);
        sAllBookUrl = jceinputstream.readString(5, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(bAllowViewRead, "bAllowViewRead");
        jcedisplayer.display(dReadHour, "dReadHour");
        jcedisplayer.display(iReadNum, "iReadNum");
        jcedisplayer.display(vProfileInfo, "vProfileInfo");
        jcedisplayer.display(vNovelBookList, "vNovelBookList");
        jcedisplayer.display(sAllBookUrl, "sAllBookUrl");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(bAllowViewRead, true);
        jcedisplayer.displaySimple(dReadHour, true);
        jcedisplayer.displaySimple(iReadNum, true);
        jcedisplayer.displaySimple(vProfileInfo, true);
        jcedisplayer.displaySimple(vNovelBookList, true);
        jcedisplayer.displaySimple(sAllBookUrl, false);
    }

    static 
    {
        // The single empty-string element marks tag 3 as a list of strings; its value is never
        // used as data.
        profileInfoTemplate = new ArrayList<>();
        NovelProfile.profileInfoTemplate.add("");
        novelBookListTemplate = new ArrayList<>();
        // Likewise, an empty NovelInfo marks tag 4 as a list of NovelInfo structs.
        NovelInfo novelinfo = new NovelInfo();
        NovelProfile.novelBookListTemplate.add(novelinfo);
    }

    public boolean bAllowViewRead;
    public double dReadHour;
    public int iReadNum;
    public ArrayList<String> vProfileInfo;
    public ArrayList<NovelInfo> vNovelBookList;
    public String sAllBookUrl;
    static ArrayList<String> profileInfoTemplate;
    static ArrayList<NovelInfo> novelBookListTemplate;
}
