/*
 * Request body for a pin or highlight management action on one post in one circle, carried as a
 * JCE struct. Fields map to tags 0 to 5: writeTo emits them in that order, and readFrom reads tags
 * 0 to 3 as required and tags 4 and 5 as optional. Both methods must therefore change together
 * when a field is added or renumbered. display and displaySimple render the same fields in tag
 * order for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 置顶，精华管理
 */
public final class TopPostReq extends JceStruct implements Cloneable
{
    /**
     * Shared template handed to the stream when decoding the session on tag 0; readFrom only
     * passes it in and never assigns it.
     */
    static UserSession defaultSession = new UserSession();
    static int cacheIndex = 0;

    /**
     * 请求时的登录态
     */
    public UserSession stSession = null;
    /**
     * 圈子id
     */
    public String sCircleId = "";
    /**
     * 帖子id
     */
    public String sPostId = "";
    /**
     * 置顶or精华
     */
    public int eManageType = 0;
    /**
     * 帖子标题
     **/
    public String sPostTitle = "";
    /**
     * 是否为浮动管理
     */
    public boolean bFloatupManage = false;

    /**
     * The argument must be a TopPostReq, since the cast is unchecked. The fields are then compared
     * one by one through JceUtil, session included.
     */
    public boolean equals(Object obj) {
        if (obj == null)
            return false;

        TopPostReq o = (TopPostReq)obj;

        return (JceUtil.equals(this.stSession, o.stSession))
                && (JceUtil.equals(this.sCircleId, o.sCircleId))
                && (JceUtil.equals(this.sPostId, o.sPostId))
                && (JceUtil.equals(this.eManageType, o.eManageType))
                && (JceUtil.equals(this.sPostTitle, o.sPostTitle))
                && (JceUtil.equals(this.bFloatupManage, o.bFloatupManage));
    }

    /**
     * Prints a stack trace on every call and returns 0, so all instances land in the same bucket
     * of a hash-based collection.
     */
    public int hashCode() {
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

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.stSession, 0);
        _os.write(this.sCircleId, 1);
        _os.write(this.sPostId, 2);
        _os.write(this.eManageType, 3);

        // A null title is left out of the stream, which readFrom accepts because it reads tag 4 as
        // optional.
        if (this.sPostTitle != null) {
            _os.write(this.sPostTitle, 4);
        }

        _os.write(this.bFloatupManage, 5);
    }

    public void readFrom(JceInputStream _is)
    {
        this.stSession = ((UserSession)_is.read(defaultSession, 0, true));
        this.sCircleId = _is.readString(1, true);
        this.sPostId = _is.readString(2, true);
        this.eManageType = _is.read(this.eManageType, 3, true);
        this.sPostTitle = _is.readString(4, false);
        this.bFloatupManage = _is.read(this.bFloatupManage, 5, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.sCircleId, "sCircleId");
        _ds.display(this.sPostId, "sPostId");
        _ds.display(this.eManageType, "eManageType");
        _ds.display(this.sPostTitle, "sPostTitle");
        _ds.display(this.bFloatupManage, "bFloatupManage");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The trailing flag is true for every field except the last one printed.
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.sCircleId, true);
        _ds.displaySimple(this.sPostId, true);
        _ds.displaySimple(this.eManageType, true);
        _ds.displaySimple(this.sPostTitle, true);
        _ds.displaySimple(this.bFloatupManage, false);
    }
}
