/*
 * Returns a message string and a list of LotteryInfo entries as a JCE struct, with the string at
 * tag 0 and the list at tag 1. Both are required on decode, and a static one-element list tells
 * the decoder what element type to create for tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLotteryInfoRsp extends JceStruct implements Cloneable {

    static ArrayList<LotteryInfo> cache_lotteryInfo = new ArrayList<>();

    /**
     * Starts as the empty string rather than null, so an instance written without setting it still
     * carries a value at tag 0.
     */
    public String lotteryMsg = "";

    /**
     * Unlike lotteryMsg, this list is null until it is decoded or assigned.
     */
    public ArrayList<LotteryInfo> lotteryInfo = null;

    static {
        // The single prototype element supplies the element type the decoder needs when reading
        // the list at tag 1.
        LotteryInfo item = new LotteryInfo();
        cache_lotteryInfo.add(item);
    }

    public GetLotteryInfoRsp() {}

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null) {
            GetLotteryInfoRsp grr = (GetLotteryInfoRsp) obj;
            // A null argument yields false; otherwise the string and the list must both match.
            ret = JceUtil.equals(this.lotteryMsg, grr.lotteryMsg) && JceUtil.equals(this.lotteryInfo, grr.lotteryInfo);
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
        _os.write(this.lotteryMsg, 0);
        _os.write(this.lotteryInfo, 1);
    }

    public void readFrom(JceInputStream _is) {
        // readString needs no template; because tag 0 is required, a missing message fails the
        // decode rather than keeping the empty default.
        this.lotteryMsg = _is.readString(0, true);
        // Tag 1 is also required, and the cast matches the ArrayList type of the template.
        this.lotteryInfo = (ArrayList<LotteryInfo>) _is.read(cache_lotteryInfo, 1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lotteryMsg, "lotteryMsg");
        _ds.display(lotteryInfo, "lotteryInfo");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // True after lotteryMsg and false after lotteryInfo, the last field.
        _ds.displaySimple(lotteryMsg, true);
        _ds.displaySimple(lotteryInfo, false);
    }

}
