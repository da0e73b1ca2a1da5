/*
 * A request for a contribution ranking for a live anchor, carrying the session, anchor account,
 * ranking type, post id, start offset and limit at tags 0 to 5. writeTo writes each field with no
 * null check, and readFrom requires every tag, so a stream missing any of the six stops decoding.
 * An untouched request carries ranking type 1, offset 0 and limit 20.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LiveContributeRankingReq extends JceStruct implements Cloneable
{
    /**
     * 用户鉴权
     */
    public UserSession stSession = null;

    /**
     * 主播账号
     */
    public UserAccount stAnchor = null;

    /**
     * 榜单类型
     */
    public int iRankingType = 1;

    /**
     * 帖子ID
     */
    public String sPostId = "";

    /**
     * 起始偏移
     */
    public int iStart = 0;

    /**
     * 获取数量
     */
    public int iLimit = 20;

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        LiveContributeRankingReq t = (LiveContributeRankingReq) o;
        return (JceUtil.equals(this.stSession, t.stSession) && JceUtil.equals(this.stAnchor, t.stAnchor) && JceUtil.equals(this.iRankingType, t.iRankingType) && JceUtil.equals(this.sPostId, t.sPostId) && JceUtil.equals(this.iStart, t.iStart) && JceUtil.equals(this.iLimit, t.iLimit));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // stSession and stAnchor start as null and are written with no null check, so they should
        // be assigned before encoding.
        _os.write(this.stSession, 0);

        _os.write(this.stAnchor, 1);

        // With the defaults, tags 2, 4 and 5 carry 1, 0 and 20, and sPostId writes its empty
        // string at tag 3.
        _os.write(this.iRankingType, 2);

        _os.write(this.sPostId, 3);

        _os.write(this.iStart, 4);

        _os.write(this.iLimit, 5);
    }

    /**
     * These static templates tell JceInputStream.read which struct types to build for tags 0 and
     * 1. They are shared by every instance.
     */
    static UserSession cache_stSession = new UserSession();

    static UserAccount cache_stAnchor = new UserAccount();

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.stSession = ((UserSession) _is.read(cache_stSession, 0, true));

        this.stAnchor = ((UserAccount) _is.read(cache_stAnchor, 1, true));
        // The current value passed first serves only as a fallback for a missing tag. Because this
        // read is required, a missing tag stops decoding instead.
        this.iRankingType = _is.read(this.iRankingType, 2, true);

        // sPostId is also required, so even an empty post id must be present in the stream.
        this.sPostId = _is.readString(3, true);

        this.iStart = _is.read(this.iStart, 4, true);

        this.iLimit = _is.read(this.iLimit, 5, true);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Appends each field with its name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.stAnchor, "stAnchor");
        _ds.display(this.iRankingType, "iRankingType");
        _ds.display(this.sPostId, "sPostId");
        _ds.display(this.iStart, "iStart");
        _ds.display(this.iLimit, "iLimit");
    }



    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.stAnchor, true);
        _ds.displaySimple(this.iRankingType, true);
        _ds.displaySimple(this.sPostId, true);
        _ds.displaySimple(this.iStart, true);
        // The last field passes false, so no trailing separator follows iLimit.
        _ds.displaySimple(this.iLimit, false);
    }
}
