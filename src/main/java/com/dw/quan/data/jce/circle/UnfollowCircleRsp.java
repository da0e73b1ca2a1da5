/*
 * Single-field JCE reply carrying the user's new state on tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UnfollowCircleRsp extends JceStruct implements Cloneable
{
    static int cacheIndex = 0;

    /**
     * 用户新的状态
     */
    public int eUserState = 0;

    /**
     * obj must be an UnfollowCircleRsp. Equality depends only on eUserState.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        UnfollowCircleRsp o = (UnfollowCircleRsp)obj;

        return (JceUtil.equals(this.eUserState, o.eUserState));
    }

    /**
     * Returns 0 for every instance after printing a stack trace.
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
        }

        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.eUserState, 0);
    }

    public void readFrom(JceInputStream _is)
    {
        // This tag is read as required, whereas the error code in UnFollowPersonRsp is optional. A
        // reply without tag 0 therefore does not decode here.
        this.eUserState = _is.read(this.eUserState, 0, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eUserState, "eUserState");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The false flag marks the only field as the last one printed.
        _ds.displaySimple(this.eUserState, false);
    }
}
