/*
 * Check-in counters and a fans flag carried as a nested JCE struct, for instance inside a check-in
 * response. All three tags are optional on read, so a sender may leave out any of them. writeTo
 * always emits all three.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CheckInStatus extends JceStruct implements Cloneable {

    /**
     * 连续签到次数
     */
    public int continuousTimes = 0;

    /**
     * 今日签到次数
     */
    public int todayCheckInCount = 0;

    /**
     * 是否是粉丝
     */
    public boolean isFans = true;

    public CheckInStatus() {
    }

    
    public boolean equals(Object o)
    {
        if ( null == o )
        {
            return false;
        }

        CheckInStatus other = (CheckInStatus)o;
        return (JceUtil.equals(this.continuousTimes, other.continuousTimes) && 
                JceUtil.equals(this.todayCheckInCount, other.todayCheckInCount) &&
                JceUtil.equals(this.isFans, other.isFans));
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
        // Tags 0, 1 and 2 are the wire contract shared with readFrom. Changing a number here
        // without changing it there breaks decoding of stored or remote data.
        _os.write(this.continuousTimes, 0);
        _os.write(this.todayCheckInCount, 1);
        _os.write(this.isFans, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each read passes the field's current value as its default, so an absent tag leaves the
        // field unchanged. On a fresh object, a message with only tags 0 and 1 keeps isFans true;
        // a reused object keeps whatever it held before.
        this.continuousTimes = _is.read(this.continuousTimes, 0, false);
        this.todayCheckInCount = _is.read(this.todayCheckInCount, 1, false);
        this.isFans = _is.read(this.isFans, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.continuousTimes, "continuousTimes");
        _ds.display(this.todayCheckInCount, "todayCheckInCount");
        _ds.display(this.isFans, "isFans");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.continuousTimes, true);
        _ds.displaySimple(this.todayCheckInCount, true);
        _ds.displaySimple(this.isFans, false);
    }

}
