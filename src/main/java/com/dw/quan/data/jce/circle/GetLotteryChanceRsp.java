/*
 * Holds three integer counters, times, totalTimes and status, as a JCE struct at tags 0, 1 and 2.
 * writeTo always emits all three in ascending tag order, and readFrom requires all three, so any
 * message this class produces can be decoded back by it.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLotteryChanceRsp extends JceStruct implements Cloneable {

    public int times = 0;
    public int totalTimes = 0;
    public int status = 0;

    @Override
    public boolean equals(Object obj) {
        // A null argument yields false; otherwise all three ints must match, compared in tag
        // order.
        boolean ret = false;
        if (obj != null) {
            GetLotteryChanceRsp gr = (GetLotteryChanceRsp) obj;
            ret = JceUtil.equals(this.times, gr.times) && JceUtil.equals(this.totalTimes, gr.totalTimes)
                    && JceUtil.equals(this.status, gr.status);
        }
        return ret;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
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
        // The write order and tag numbers here match the order in which readFrom consumes tags 0
        // to 2.
        _os.write(this.times, 0);
        _os.write(this.totalTimes, 1);
        _os.write(this.status, 2);
    }

    static int cache_type_e = 0;
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value only to select the int overload; a missing tag
        // fails the decode because every tag here is required.
        times = _is.read(times, 0, true);
        totalTimes = _is.read(totalTimes, 1, true);
        status = _is.read(status, 2, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(times, "times");
        _ds.display(totalTimes, "totalTimes");
        _ds.display(status, "status");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Example: times 2, totalTimes 5 and status 0 print as 2 and 5, each followed by a
        // separator, then 0 with none, since only the last call passes false.
        _ds.displaySimple(times, true);
        _ds.displaySimple(totalTimes, true);
        _ds.displaySimple(status, false);
    }

}
