/*
 * Request to move one post from a source circle to a target circle, encoded as a JCE struct on
 * tags 0 to 4. writeTo writes every field with no null guard. readFrom requires tags 0 to 3 and
 * treats the default-post flag on tag 4 as optional. equals compares the same five fields, and the
 * display methods print them in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 转发帖子到其它圈子
 */
public final class TransferPostReq extends JceStruct implements Cloneable
{
    static int cacheIndex = 0;

    /**
     * 业务ID
     * <p/>
     * {@link EResourceBusiness}
     * {@link EResourceBusiness#RESOURCE_CIRCLE}
     */
    public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();

    /**
     * 帖子ID
     */
    public String sPostId = "";

    /**
     * 帖子来源圈子ID
     */
    public String sFromCircleId = "";

    /**
     * 转发到的圈子ID
     */
    public String sToCircleId = "";

    /**
     * 是否为默认帖子
     */
    public boolean bIsDefaultPost = false;

    /**
     * obj must be a TransferPostReq, because the cast is unchecked. All five fields must match for
     * a true result.
     */
    public boolean equals(Object obj)
    {
        if (obj == null)
            return false;

        TransferPostReq o = (TransferPostReq)obj;

        return (JceUtil.equals(this.eBusinessId, o.eBusinessId))
                && (JceUtil.equals(this.sPostId, o.sPostId))
                && (JceUtil.equals(this.sFromCircleId, o.sFromCircleId))
                && (JceUtil.equals(this.sToCircleId, o.sToCircleId))
                && (JceUtil.equals(this.bIsDefaultPost, o.bIsDefaultPost));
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
        // All three ids are written without a null guard, so each one must hold a string when
        // writeTo runs. Their initial values are empty strings.
        _os.write(this.eBusinessId, 0);
        _os.write(this.sPostId, 1);
        _os.write(this.sFromCircleId, 2);
        _os.write(this.sToCircleId, 3);
        _os.write(this.bIsDefaultPost, 4);
    }

    public void readFrom(JceInputStream _is)
    {
        // Tags 0 to 3 are required. Only tag 4 may be missing, and in that case bIsDefaultPost
        // keeps its current value.
        this.eBusinessId = _is.read(this.eBusinessId, 0, true);
        this.sPostId = _is.readString(1, true);
        this.sFromCircleId = _is.readString(2, true);
        this.sToCircleId = _is.readString(3, true);
        this.bIsDefaultPost = _is.read(this.bIsDefaultPost, 4, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eBusinessId, "eBusinessId");
        _ds.display(this.sPostId, "sPostId");
        _ds.display(this.sFromCircleId, "sFromCircleId");
        _ds.display(this.sToCircleId, "sToCircleId");
        _ds.display(this.bIsDefaultPost, "bIsDefaultPost");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eBusinessId, true);
        _ds.displaySimple(this.sPostId, true);
        _ds.displaySimple(this.sFromCircleId, true);
        _ds.displaySimple(this.sToCircleId, true);
        _ds.displaySimple(this.bIsDefaultPost, false);
    }
}
