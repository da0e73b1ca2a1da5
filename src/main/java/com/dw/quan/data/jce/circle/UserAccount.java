/*
 * Account identity made of a type code plus a user id, usable as a sort key and a hash key, and
 * encoded as a JCE struct on tags 0 and 1. Ordering, equality and hashing all rest on the same two
 * fields, so accounts equal under equals also compare as 0 and hash alike. Both tags are written
 * unconditionally and are required on read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 用户帐号信息
 */
public final class UserAccount extends JceStruct implements Cloneable, Comparable
{
    static int cacheIndex = 0;

    /**
     * 帐号类型
     */
    public int eAccountType = EAccountType.UNKNOWN.getValue();
    /**
     * 用户ID
     */
    public String sUserId = "";

    /**
     * This is a raw Comparable, so other must be a UserAccount, because it is cast before
     * comparing.
     */
    @Override
    public int compareTo(Object other)
    {
        return compareAccount((UserAccount)other);
    }

    public UserAccount()
    {
    }

    public UserAccount(int eAccountType, String sUserId)
    {
        this.eAccountType = eAccountType;
        this.sUserId = sUserId;
    }

    public int getAccountType()
    {
        return this.eAccountType;
    }

    public void setAccountType(int eAccountType)
    {
        this.eAccountType = eAccountType;
    }

    public String getUserId()
    {
        return this.sUserId;
    }

    public void setUserId(String sUserId)
    {
        this.sUserId = sUserId;
    }

    /**
     * 比较用户帐号
     */
    public int compareAccount(UserAccount o)
    {
        // Both comparisons are computed up front, and the loop returns the first non-zero result,
        // so the account type outranks the user id. For example, types 1 and 2 decide the order
        // whatever the ids are. Only equal types fall through to the id comparison.
        int ret = 0;
        int[] compareRes = {JceUtil.compareTo(this.eAccountType, o.eAccountType), JceUtil.compareTo(this.sUserId, o.sUserId)};

        for (int i = 0; i < compareRes.length; i++)
        {
            if (compareRes[i] != 0)
            {
                ret = compareRes[i];
                break;
            }
        }

        return ret;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        }

        UserAccount o = (UserAccount)obj;

        return (JceUtil.equals(this.eAccountType, o.eAccountType))
                && (JceUtil.equals(this.sUserId, o.sUserId));
    }

    @Override
    public int hashCode()
    {
        // Standard 31-based combination: the result equals 31 * (31 + hash of type) + hash of id,
        // which uses the same fields as equals.
        int result = 1;

        result = 31 * result + JceUtil.hashCode(this.eAccountType);
        result = 31 * result + JceUtil.hashCode(this.sUserId);

        return result;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.eAccountType, 0);
        // sUserId is written without a null guard and read as required, so it must hold a string
        // before writing.
        _os.write(this.sUserId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.eAccountType = _is.read(this.eAccountType, 0, true);
        this.sUserId = _is.readString(1, true);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eAccountType, "eAccountType");
        _ds.display(this.sUserId, "sUserId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eAccountType, true);
        _ds.displaySimple(this.sUserId, false);
    }
}
