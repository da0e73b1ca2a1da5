/*
 * Carries a session, a circle id, a flag asking for the user's state and a business id, encoded
 * and decoded in JCE tag format. Session and circle id are required when decoding. The flag and
 * business id are optional, so a sender that writes only tags 0 and 1 is still accepted. writeTo
 * always writes all four.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 查询圈子详情请求
 */
public final class CircleDetailReq extends JceStruct implements Cloneable
{

    /**
     * Type prototype telling the stream to decode tag 0 as a UserSession.
     */
    static UserSession defaultSession = new UserSession();
    static int defaultFlag = 0;

    /**
     * 用户信息
     */
    public UserSession stSession = null;

    /**
     * 圈子id
     */
    public String sCircleId = "";

    public boolean bNeedUserState = false;

    /**
     * Defaults to the RESOURCE_CIRCLE value. readFrom passes the current value as the default for
     * tag 3, so a fresh request decoded without tag 3 ends up with RESOURCE_CIRCLE.
     */
    public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();

    public CircleDetailReq()
    {

    }

    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }

        CircleDetailReq other = (CircleDetailReq) o;
        return (JceUtil.equals(this.stSession, other.stSession) && JceUtil.equals(this.sCircleId, other.sCircleId) &&
                JceUtil.equals(this.bNeedUserState, other.bNeedUserState) && JceUtil.equals(this.eBusinessId, other.eBusinessId));
    }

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

        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // impossible
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Every field is written without a null check, so stSession and sCircleId should be set
        // before encoding; readFrom on the receiving side requires both.
        _os.write(this.stSession, 0);
        _os.write(this.sCircleId, 1);

        _os.write(this.bNeedUserState, 2);

        _os.write(this.eBusinessId, 3);
    }

    public void readFrom(JceInputStream _is)
    {
        this.stSession = (UserSession) _is.read(defaultSession, 0, true);
        this.sCircleId = _is.readString(1, true);

        this.bNeedUserState = _is.read(this.bNeedUserState, 2, false);
        this.eBusinessId = _is.read(this.eBusinessId, 3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.sCircleId, "sCircleId");
        _ds.display(this.bNeedUserState, "bNeedUserState");
        _ds.display(this.eBusinessId, "eBusinessId");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.sCircleId, true);

        _ds.displaySimple(this.bNeedUserState, true);
        // false on the last field ends the line without a separator.
        _ds.displaySimple(this.eBusinessId, false);
    }

}
