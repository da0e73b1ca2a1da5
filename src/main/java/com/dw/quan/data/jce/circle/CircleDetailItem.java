/*
 * One circle's entry in a detail listing: the circle info, post and visit counts, score-level
 * info, updated-post count and the user's state in that circle, in JCE tag format. Every tag is
 * optional on read. writeTo skips only the two nested structs when they are null and always writes
 * the four ints. The static prototypes tell the stream which struct types to decode for tags 0 and
 * 3.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleDetailItem extends JceStruct implements Cloneable
{

    /**
     * Type prototype for tag 0, shared by every instance.
     */
    static CircleInfo defaultCircleInfo = new CircleInfo();
    /**
     * Type prototype for tag 3, shared by every instance.
     */
    static ScoreLevelInfo defaultScoreLevelInfo = new ScoreLevelInfo();
    static int defaultCount = 0;

    /**
     * 圈子信息
     */
    public CircleInfo stCircleInfo = null;

    /**
     * 帖子总数
     */
    public int iTotalPostNum = 0;

    /**
     * 访问人次
     */
    public int iVisitNum = 0;

    /**
     * 积分等级信息
     */
    public ScoreLevelInfo stScoreLevelInfo = null;

    /**
     * 帖子更新量
     */
    public int iUpdatePostNum = 0;

    /**
     * Starts at NOT_INSIDE's int value. Tag 5 is optional and readFrom passes this value as its
     * default, so a fresh item decoded from a message without tag 5 keeps NOT_INSIDE.
     */
    public int eUserState = ECircleUserState.NOT_INSIDE.getValue();

    public CircleDetailItem()
    {

    }

    /**
     * 圈子信息
     */
    public CircleInfo getCircleInfo()
    {
        return stCircleInfo;
    }

    public int getUserState()
    {
        return eUserState;
    }

    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }

        CircleDetailItem other = (CircleDetailItem) o;
        return (JceUtil.equals(this.stCircleInfo, other.stCircleInfo) && JceUtil.equals(this.iTotalPostNum, other.iTotalPostNum) &&
                JceUtil.equals(this.iVisitNum, other.iVisitNum) && JceUtil.equals(this.stScoreLevelInfo, other.stScoreLevelInfo) &&
                JceUtil.equals(this.iUpdatePostNum, other.iUpdatePostNum) && JceUtil.equals(this.eUserState, other.eUserState));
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
        if (null != this.stCircleInfo)
        {
            _os.write(this.stCircleInfo, 0);
        }
        // The int tags have no null check because primitives always hold a value; a zero count is
        // written like any other.
        _os.write(this.iTotalPostNum, 1);
        _os.write(this.iVisitNum, 2);
        if (null != this.stScoreLevelInfo)
        {
            _os.write(this.stScoreLevelInfo, 3);
        }
        _os.write(this.iUpdatePostNum, 4);
        _os.write(this.eUserState, 5);
    }

    public void readFrom(JceInputStream _is)
    {
        this.stCircleInfo = (CircleInfo) _is.read(defaultCircleInfo, 0, false);
        // Each int read falls back to the field's current value, so on a reused item a missing tag
        // keeps the previous count. For example, an old iVisitNum of 12 survives a message that
        // lacks tag 2.
        this.iTotalPostNum = _is.read(this.iTotalPostNum, 1, false);
        this.iVisitNum = _is.read(this.iVisitNum, 2, false);
        this.stScoreLevelInfo = (ScoreLevelInfo) _is.read(defaultScoreLevelInfo, 3, false);
        this.iUpdatePostNum = _is.read(this.iUpdatePostNum, 4, false);
        this.eUserState = _is.read(this.eUserState, 5, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stCircleInfo, "stCircleInfo");
        _ds.display(this.iTotalPostNum, "iTotalPostNum");
        _ds.display(this.iVisitNum, "iVisitNum");
        _ds.display(this.stScoreLevelInfo, "stScoreLevelInfo");
        _ds.display(this.iUpdatePostNum, "iUpdatePostNum");
        _ds.display(this.eUserState, "eUserState");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stCircleInfo, true);
        _ds.displaySimple(this.iTotalPostNum, true);
        _ds.displaySimple(this.iVisitNum, true);
        _ds.displaySimple(this.stScoreLevelInfo, true);
        _ds.displaySimple(this.iUpdatePostNum, true);
        // Only the last field passes false, so nothing trails eUserState.
        _ds.displaySimple(this.eUserState, false);
    }

}
