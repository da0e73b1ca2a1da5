/*
 * Wraps a single list of LotteryItem entries as a JCE struct at tag 0. A static one-element
 * prototype list tells the decoder which element type to build when readFrom runs.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLotteryFeedRsp extends JceStruct implements Cloneable {

    static ArrayList<LotteryItem> cache_lotteryItem = new ArrayList<>();

    static {
        // The template holds one element because JceInputStream takes the element type of a list
        // from its first entry, and an empty template would carry no element type.
        LotteryItem item = new LotteryItem();
        cache_lotteryItem.add(item);
    }

    /**
     * Null until readFrom fills it or a caller assigns it.
     */
    public ArrayList<LotteryItem> lotteryItem = null;

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null) {
            GetLotteryFeedRsp gr = (GetLotteryFeedRsp) obj;
            ret = JceUtil.equals(this.lotteryItem, gr.lotteryItem);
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
        _os.write(this.lotteryItem, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, and the cast matches the ArrayList type of the template passed in.
        this.lotteryItem = (ArrayList<LotteryItem>) _is.read(cache_lotteryItem, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lotteryItem, "lotteryItem");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // With only one field, the separator flag is false.
        _ds.displaySimple(lotteryItem, false);
    }

}
