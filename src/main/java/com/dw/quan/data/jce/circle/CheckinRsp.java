/*
 * Result of a check-in: status, score gained, score-level info, and optional gift, streak status,
 * popup and circle id, in JCE tag format. Tags 0 to 2 are required when decoding. Tags 3 to 6 are
 * optional, and writeTo leaves out each one that is null. Nested structs are decoded from the
 * static prototypes, which tell the stream which type to build for each tag.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CheckinRsp extends JceStruct implements Cloneable {

    static int defaultStatus = 0;
    /**
     * Prototypes for tags 2 to 5. Each names the struct type the stream decodes for its tag and is
     * shared by every instance.
     */
    static ScoreLevelInfo defaultScoreLevelInfo = new ScoreLevelInfo();
    static CircleGiftInfo defaultGiftInfo = new CircleGiftInfo();
    static CheckInStatus defaultCheckInStatus = new CheckInStatus();
    static PopupInfo defaultPopupInfo = new PopupInfo();

    /**
     * 签到状态
     */
    public int eStatus = 0;

    /**
     * 积分增加数
     */
    public int iIncreaseScore = 0;

    /**
     * 积分等级相关信息
     */
    public ScoreLevelInfo stScoreLevelInfo = null;

    public CircleGiftInfo stGiftInfo = null;

    public CheckInStatus stCheckInStatus = null;

    public PopupInfo stPopupInfo = null;

    /**
     * 所签到的圈子
     */
    public String sCircleId = "";

    public CheckinRsp() {

    }

    
    public boolean equals(Object o)
    {
        if(null == o)
        {
            return false;
        }

        CheckinRsp other = (CheckinRsp)o;
        return (JceUtil.equals(this.eStatus, other.eStatus) && 
                JceUtil.equals(this.iIncreaseScore, other.iIncreaseScore) &&
                JceUtil.equals(this.stScoreLevelInfo, other.stScoreLevelInfo) &&
                JceUtil.equals(this.stGiftInfo, other.stGiftInfo) &&
                JceUtil.equals(this.stCheckInStatus, other.stCheckInStatus) &&
                JceUtil.equals(this.stPopupInfo, other.stPopupInfo) &&
                JceUtil.equals(this.sCircleId, other.sCircleId));
    }

    
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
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
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.eStatus, 0);
        _os.write(this.iIncreaseScore, 1);
        // Written without a null check because readFrom treats tag 2 as required, so a response
        // must always carry score-level info.
        _os.write(this.stScoreLevelInfo, 2);
        if (null != this.stGiftInfo)
        {
            _os.write(this.stGiftInfo, 3);
        }
        if (null != this.stCheckInStatus)
        {
            _os.write(this.stCheckInStatus, 4);
        }
        if (null != this.stPopupInfo)
        {
            _os.write(this.stPopupInfo, 5);
        }
        // sCircleId starts as an empty string, which is still written; the tag is dropped only
        // when the field is null.
        if (null != this.sCircleId)
        {
            _os.write(this.sCircleId, 6);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Passing the current value as default does not help for the required tags 0 and 1. If
        // either is missing, decoding fails rather than keeping the old value.
        this.eStatus = _is.read(this.eStatus, 0, true);
        this.iIncreaseScore = _is.read(this.iIncreaseScore, 1, true);
        this.stScoreLevelInfo = (ScoreLevelInfo)_is.read(defaultScoreLevelInfo, 2, true);
        // Tags 3 to 6 are optional, so a response that stops after tag 2 still decodes.
        this.stGiftInfo = (CircleGiftInfo)_is.read(defaultGiftInfo, 3, false);
        this.stCheckInStatus = (CheckInStatus)_is.read(defaultCheckInStatus, 4, false);
        this.stPopupInfo = (PopupInfo)_is.read(defaultPopupInfo, 5, false);
        this.sCircleId = _is.readString(6, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eStatus, "eStatus");
        _ds.display(this.iIncreaseScore, "iIncreaseScore");
        _ds.display(this.stScoreLevelInfo, "stScoreLevelInfo");
        _ds.display(this.stGiftInfo, "stGiftInfo");
        _ds.display(this.stCheckInStatus, "stCheckInStatus");
        _ds.display(this.stPopupInfo, "stPopupInfo");
        _ds.display(this.sCircleId, "sCircleId");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eStatus, true);
        _ds.displaySimple(this.iIncreaseScore, true);
        _ds.displaySimple(this.stScoreLevelInfo, true);
        _ds.displaySimple(this.stGiftInfo, true);
        _ds.displaySimple(this.stCheckInStatus, true);
        _ds.displaySimple(this.stPopupInfo, true);
        // Only the last field passes false, so no separator trails the line.
        _ds.displaySimple(this.sCircleId, false);
    }

}
