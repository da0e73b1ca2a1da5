/*
 * Carries the fields iTotalNum, sVoiceUrl, iSecond and iFileSize as a JCE struct, with getters for
 * the last three. writeTo and readFrom map the four fields to tags 0 to 3, each tag optional on
 * read, and the display methods print them into a caller's StringBuilder.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VoiceInfo extends JceStruct implements Cloneable
{
    public int iTotalNum;
    public String sVoiceUrl;
    public int iSecond;
    
    public int iFileSize;

    public VoiceInfo()
    {
        this.iTotalNum = 0;
        this.sVoiceUrl = "";
        this.iSecond = 0;
        this.iFileSize = 0;
    }

    /**
     * Stores the arguments as given; unlike the no-argument constructor it accepts a null
     * sVoiceUrl, which writeTo then leaves out of tag 1.
     */
    public VoiceInfo(final int iTotalNum, final String sVoiceUrl, final int iSecond, int iFileSize)
    {
        this.iTotalNum = iTotalNum;
        this.sVoiceUrl = sVoiceUrl;
        this.iSecond = iSecond;
        this.iFileSize = iFileSize;
    }
    
    public String getVoiceUrl()
    {
    	return this.sVoiceUrl;
    }
    
    public int getSecond()
    {
    	return this.iSecond;
    }
    
    public int getFileSize()
    {
    	return this.iFileSize;
    }

    public boolean equals(final Object o)
    {
        if (o == null)
        {
            return false;
        }
        final VoiceInfo voiceInfo = (VoiceInfo)o;
        return JceUtil.equals(this.iTotalNum, voiceInfo.iTotalNum) && JceUtil.equals(this.sVoiceUrl, voiceInfo.sVoiceUrl) && JceUtil.equals(this.iSecond, voiceInfo.iSecond) && JceUtil.equals(this.iFileSize, voiceInfo.iFileSize);
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()
    {
        Object clone = null;
        try
        {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return clone;
    }

    /**
     * Tags 0, 2 and 3 are always written; tag 1 is written only when sVoiceUrl is non-null, and
     * readFrom's optional read of tag 1 covers its absence.
     */
    public void writeTo(final JceOutputStream jceOutputStream)
    {
        jceOutputStream.write(this.iTotalNum, 0);
        if (this.sVoiceUrl != null)
        {
            jceOutputStream.write(this.sVoiceUrl, 1);
        }
        jceOutputStream.write(this.iSecond, 2);
        jceOutputStream.write(this.iFileSize, 3);
    }

    /**
     * Reads in ascending tag order to match writeTo; each primitive read is given the field's
     * current value as the default for a missing tag.
     */
    public void readFrom(final JceInputStream jceInputStream)
    {
        this.iTotalNum = jceInputStream.read(this.iTotalNum, 0, false);
        this.sVoiceUrl = jceInputStream.readString(1, false);
        this.iSecond = jceInputStream.read(this.iSecond, 2, false);
        this.iFileSize = jceInputStream.read(this.iFileSize, 3, false);
    }

    public void display(final StringBuilder sb, final int n)
    {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.iTotalNum, "iTotalNum");
        jceDisplayer.display(this.sVoiceUrl, "sVoiceUrl");
        jceDisplayer.display(this.iSecond, "iSecond");
        jceDisplayer.display(this.iFileSize, "iFileSize");
    }

    public void displaySimple(final StringBuilder sb, final int n)
    {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.displaySimple(this.iTotalNum, true);
        jceDisplayer.displaySimple(this.sVoiceUrl, true);
        jceDisplayer.displaySimple(this.iSecond, true);
        jceDisplayer.displaySimple(this.iFileSize, false);
    }
}
