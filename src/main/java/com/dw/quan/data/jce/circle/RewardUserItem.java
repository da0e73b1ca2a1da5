/*
 * Pairs a UserInfo with a reward count and a reward time, written at tags 0, 1 and 2. On read the
 * user is decoded through a static UserInfo prototype with the flag true, while the count and time
 * use false and keep their current values when missing. equals, clone and both display methods
 * cover the same three fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RewardUserItem extends JceStruct implements Cloneable
{
    public UserInfo stUserInfo;
    public int iRewardNum;
    public long lRewardTime;

    /**
     * stUserInfo starts as null, and writeTo writes tag 0 without checking it.
     */
    public RewardUserItem()
    {
        stUserInfo = null;
        iRewardNum = 0;
        lRewardTime = 0L;
    }

    public boolean equals(Object o)
    {
        if(o == null)
        {
            return false;
        }
        // Compares the user, count and time through JceUtil.equals; a null argument gives false.
        RewardUserItem r = (RewardUserItem) o;
        return (JceUtil.equals(stUserInfo, r.stUserInfo))
                && (JceUtil.equals(iRewardNum, r.iRewardNum))
                && (JceUtil.equals(lRewardTime, r.lRewardTime));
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
        _os.write(stUserInfo, 0);
        _os.write(iRewardNum, 1);
        _os.write(lRewardTime, 2);
    }

    /**
     * Shared prototype telling the read to decode tag 0 as a UserInfo.
     */
    static UserInfo userTemplate = new UserInfo();

    public void readFrom(JceInputStream _is)
    {
        this.stUserInfo = (UserInfo)_is.read(userTemplate, 0, true);

        this.iRewardNum = _is.read(iRewardNum, 1, false);

        // On a new instance, a missing tag 2 leaves lRewardTime at 0L and a missing tag 1 leaves
        // iRewardNum at 0.
        this.lRewardTime = _is.read(lRewardTime, 2, false);

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stUserInfo, "stUserInfo");
        _ds.display(iRewardNum, "iRewardNum");
        _ds.display(lRewardTime, "lRewardTime");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stUserInfo, true);
        _ds.displaySimple(iRewardNum, true);
        _ds.displaySimple(lRewardTime, false);
    }

}
