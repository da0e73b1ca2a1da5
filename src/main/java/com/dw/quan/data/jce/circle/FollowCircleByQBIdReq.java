/*
 * Encodes a request to follow or unfollow a circle for a user as a JCE struct, with the user id at
 * tag 0, the circle id at tag 1 and the follow type at tag 2. writeTo always writes all three.
 * readFrom requires the two ids but treats the follow type as optional, so an omitted tag 2 keeps
 * the default taken from EFollowType.followMyself.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 关注圈子/取消关注
 */
public final class FollowCircleByQBIdReq extends JceStruct implements Cloneable
{
    static int reserved_default = 0;
    /** qb用户id */
    public String sQBId = "";
    /** 圈子id */
    public String sCircleId = "";
    /** 关注或取消关注, 参考EFollowType */
    public int eFollowType = EFollowType.followMyself.getValue();

    public FollowCircleByQBIdReq()
    {
    }

    public boolean equals(Object o)
    {
        if (o == null)
          return false;
        FollowCircleByQBIdReq p = (FollowCircleByQBIdReq)o;
        return (JceUtil.equals(sQBId, p.sQBId)) && (JceUtil.equals(sCircleId, p.sCircleId)) && (JceUtil.equals(eFollowType, p.eFollowType));
    }

    public int hashCode()
    {
        try
        {
          throw new Exception("Need define key first!");
        }
        catch (Exception ee_)
        {
          ee_.printStackTrace();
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
        catch (CloneNotSupportedException ce_)
        {
          assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(sQBId, 0);
        _os.write(sCircleId, 1);
        _os.write(eFollowType, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Both ids are required; a message lacking tag 0 or tag 1 fails to decode.
        sQBId = _is.readString(0, true);
        sCircleId = _is.readString(1, true);
        // The field's current value is the fallback, which for a fresh object is the default set
        // in its initializer.
        eFollowType = _is.read(eFollowType, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sQBId, "sQBId");
        _ds.display(sCircleId, "sCircleId");
        _ds.display(eFollowType, "eFollowType");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sQBId, true);
        _ds.displaySimple(sCircleId, true);
        _ds.displaySimple(eFollowType, false);
    }
}
