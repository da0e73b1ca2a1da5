/*
 * Feed entry pairing a type code with a post summary and a comment, encoded as Jce tags 0, 1 and
 * 2. All three are written with no null checks and all three are required on read. A decoded feed
 * therefore always carries both nested structs, whatever its type code. The static prototypes only
 * tell the decoder which struct types to build.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HomePageFeed extends JceStruct implements Cloneable
{

    public int eFeedType;
    public PostSummary stPostSummary;
    public Comment stComment;
    static int defaultFeedType = 0;
    /**
     * Decoding prototypes shared by every instance; readFrom passes them only to name the struct
     * types for tags 1 and 2.
     */
    static PostSummary defaultPostSummary = new PostSummary();
    static Comment defaultComment = new Comment();

    public HomePageFeed()
    {
        eFeedType = 0;
        stPostSummary = null;
        stComment = null;
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            HomePageFeed other = (HomePageFeed)obj;
            return JceUtil.equals(eFeedType, other.eFeedType) && 
                   JceUtil.equals(stPostSummary, other.stPostSummary) && 
                   JceUtil.equals(stComment, other.stComment);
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
     * Writes all three tags in tag order, with no null checks.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(eFeedType, 0);
        _os.write(stPostSummary, 1);
        _os.write(stComment, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Because the tag is required, the current value passed as fallback is never returned; a
        // missing tag 0 fails the decode instead.
        eFeedType = _is.read(eFeedType, 0, true);
        stPostSummary = (PostSummary)_is.read(defaultPostSummary, 1, true);
        stComment = (Comment)_is.read(defaultComment, 2, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eFeedType, "eFeedType");
        _ds.display(stPostSummary, "stPostSummary");
        _ds.display(stComment, "stComment");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(eFeedType, true);
        _ds.displaySimple(stPostSummary, true);
        _ds.displaySimple(stComment, false);
    }

}
