/*
 * Pairs a UserInfo with its ScoreLevelInfo and encodes them as nested structs at tags 0 and 1. On
 * read both tags use the flag true, and each is decoded through its own static prototype. writeTo
 * writes both without null checks, while the constructor leaves both null until they are set. The
 * getters return the nested objects themselves, so changes made through them alter this item.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ScoreLevelItem extends JceStruct implements Cloneable
{

    public UserInfo getUser()
    {
        return stUser;
    }

    public ScoreLevelInfo getScoreLevelInfo()
    {
        return stScoreLevelInfo;
    }

    public UserInfo stUser;
    public ScoreLevelInfo stScoreLevelInfo;

    public ScoreLevelItem()
    {
        stUser = null;
        stScoreLevelInfo = null;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }

        // Compares both nested structs through JceUtil.equals; a null argument gives false.
        ScoreLevelItem r = (ScoreLevelItem) o;
        return (JceUtil.equals(stUser, r.stUser))
                && (JceUtil.equals(stScoreLevelInfo, r.stScoreLevelInfo));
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
        _os.write(stUser, 0);
        _os.write(stScoreLevelInfo, 1);
    }

    /**
     * One shared prototype per nested tag, so that readFrom decodes tag 0 as a UserInfo and tag 1
     * as a ScoreLevelInfo.
     */
    static UserInfo userTemplate = new UserInfo();
    static ScoreLevelInfo scoreLevelTemplate = new ScoreLevelInfo();

    public void readFrom(JceInputStream _is)
    {
        this.stUser = (UserInfo)_is.read(userTemplate, 0, true);

        this.stScoreLevelInfo = (ScoreLevelInfo)_is.read(scoreLevelTemplate, 1, true);

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stUser, "stUser");
        _ds.display(stScoreLevelInfo, "stScoreLevelInfo");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stUser, true);
        _ds.displaySimple(stScoreLevelInfo, false);
    }

}
