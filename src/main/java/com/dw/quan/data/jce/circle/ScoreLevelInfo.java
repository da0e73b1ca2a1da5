/*
 * Holds three integers, iScoreValue, iLevel and iLevelScoreMax, at tags 0, 1 and 2. All three are
 * written unconditionally and all are read with the flag true. Getters expose the score value and
 * the level; iLevelScoreMax is reachable only through its public field. ScoreLevelItem nests this
 * struct at its tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ScoreLevelInfo extends JceStruct implements Cloneable
{
    public int getScoreValue()
    {
        return iScoreValue;
    }

    public int getLevel()
    {
        return iLevel;
    }

    public int iScoreValue;
    public int iLevel;
    public int iLevelScoreMax;

    /**
     * All three fields start at 0. Being ints they cannot be null, so writeTo needs no guards.
     */
    public ScoreLevelInfo()
    {
        iScoreValue = 0;
        iLevel = 0;
        iLevelScoreMax = 0;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        // Compares all three integers through JceUtil.equals; a null argument gives false.
        ScoreLevelInfo r = (ScoreLevelInfo) o;
        return (JceUtil.equals(iScoreValue, r.iScoreValue))
                && (JceUtil.equals(iLevel, r.iLevel))
                && (JceUtil.equals(iLevelScoreMax, r.iLevelScoreMax));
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
        _os.write(iScoreValue, 0);
        _os.write(iLevel, 1);
        _os.write(iLevelScoreMax, 2);
    }

    /**
     * Tags are read in ascending order, matching writeTo, and each uses the flag true.
     */
    public void readFrom(JceInputStream _is)
    {
        this.iScoreValue = _is.read(iScoreValue, 0, true);

        this.iLevel = _is.read(iLevel, 1, true);

        this.iLevelScoreMax = _is.read(iLevelScoreMax, 2, true);

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iScoreValue, "iScoreValue");
        _ds.display(iLevel, "iLevel");
        _ds.display(iLevelScoreMax, "iLevelScoreMax");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(iScoreValue, true);
        _ds.displaySimple(iLevel, true);
        _ds.displaySimple(iLevelScoreMax, false);
    }

}
