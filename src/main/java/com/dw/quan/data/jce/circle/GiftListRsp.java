/*
 * Response wrapping the list of GiftItem entries under tag 0. writeTo omits the list entirely when
 * it is null, and readFrom decodes it as an optional tag through a one-element prototype list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GiftListRsp extends JceStruct implements Cloneable {

    /**
     * The single default GiftItem added below gives the decoder an element to take the list's
     * element type from. An empty template list would carry no element type.
     */
    static ArrayList<GiftItem> defaultGiftList = new ArrayList<GiftItem>();

    static {
        GiftItem tmpItem = new GiftItem();
        defaultGiftList.add(tmpItem);
    }

    /**
     * Null by default and then not written at all, whereas an empty list is still written under
     * tag 0.
     */
    public ArrayList<GiftItem> giftList = null;

    public GiftListRsp() {
    }

    public boolean equals(Object obj) {
        boolean ret = false;
        if(null == obj) {
            return ret;
        }

        GiftListRsp tmp = (GiftListRsp)obj;
        ret = true
                && JceUtil.equals(giftList, tmp.giftList); 
        return ret;
    }

    public int hashCode() {
        int ret = 0;
        try {
        throw new Exception("Need define key first!");
        } catch(Exception ex) { 
        ex.printStackTrace();
        }
        return ret;
    }

    /**
     * The copy is shallow: the clone and the original refer to the same ArrayList and the same
     * GiftItem objects.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != giftList) {
            _os.write(giftList, 0);
        }

    }

    /**
     * The cast to ArrayList<GiftItem> is unchecked and relies on the template list holding
     * GiftItem elements.
     */
    public void readFrom(JceInputStream _is) {
        this.giftList = (ArrayList<GiftItem>) _is.read(defaultGiftList, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(giftList, "giftList");
    }
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.displaySimple(giftList, false);
    }

}
