/*
 * Ranking entry combining a user, honor data, a score and a position, encoded as Jce tags 0 to 3.
 * Every tag is optional. writeTo skips null structs, and readFrom turns a missing struct tag into
 * null, while a missing score or position keeps the field's current value. equals and both display
 * methods follow the same field order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HonorTopItem extends JceStruct implements Cloneable
{

    public UserInfo stUser;
    public UserHonorInfo stHonor;
    public int iScore;
    public int iPosition;
    
    /**
     * Type prototypes for decoding tags 0 and 1, shared by all instances.
     */
    static UserInfo defaultUser = new UserInfo();
    static UserHonorInfo defaultHonor = new UserHonorInfo();

    public HonorTopItem()
    {
        stUser = null;
        stHonor = null;
        iScore = 0;
        iPosition = 0;
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            HonorTopItem other = (HonorTopItem)obj;
            return JceUtil.equals(stUser, other.stUser) && 
                   JceUtil.equals(stHonor, other.stHonor) && 
                   JceUtil.equals(iScore, other.iScore) && 
                   JceUtil.equals(iPosition, other.iPosition);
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
     * Returns the superclass copy, or null if cloning is refused while assertions are disabled.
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

    /**
     * The ints are always written, so a receiver gets score and position even when they are 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(stUser != null)
        _os.write(stUser, 0);
        if(stHonor != null)
        _os.write(stHonor, 1);
        _os.write(iScore, 2);
        _os.write(iPosition, 3);
    }

    /**
     * On a reused instance, a missing tag 2 or 3 keeps the old score or position, whereas a
     * missing tag 0 or 1 resets that struct to null.
     */
    public void readFrom(JceInputStream _is)
    {
        stUser = (UserInfo)_is.read(defaultUser, 0, false);
        stHonor = (UserHonorInfo)_is.read(defaultHonor, 1, false);
        iScore = _is.read(iScore, 2, false);
        iPosition = _is.read(iPosition, 3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stUser, "stUser");
        _ds.display(stHonor, "stHonor");
        _ds.display(iScore, "iScore");
        _ds.display(iPosition, "iPosition");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stUser, true);
        _ds.displaySimple(stHonor, true);
        _ds.displaySimple(iScore, true);
        _ds.displaySimple(iPosition, false);
    }

}
