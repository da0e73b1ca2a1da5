/*
 * Holds one gift entry and converts it to and from the tagged JCE binary form. writeTo emits each
 * field under a fixed numeric tag from 0 to 10, readFrom reads the same tags back, and display and
 * displaySimple render the fields as text. Every tag is optional on read, so a partial message
 * leaves absent numeric and boolean fields at whatever value the object already held. GiftListRsp
 * uses an instance of this class as the element prototype when it decodes its gift list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GiftItem extends JceStruct implements Cloneable {

    static int reservedCounter = 0;

    public int giftId = 0;

    public String giftName = "";

    public String giftImage = "";

    public int giftPrice = 0;

    /**
     * Unlike the other fields this defaults to true, so a fresh object decoded from a message
     * without tag 4 reports true rather than false.
     */
    public boolean comboFlag = true;

    public int cheerNum = 0;

    public int giftIosPrice = 0;

    public int giftAdrPrice = 0;

    public String giftUnit = "";

    public int giftType = 0;

    public int remainingTime = 0;

    public GiftItem() {
    }

    /**
     * Compares all eleven fields through JceUtil.equals in declaration order, and stops at the
     * first mismatch because of the short-circuit chain.
     */
    public boolean equals(Object obj) {
        boolean ret = false;
        if(null == obj) {
            return ret;
        }

        GiftItem tmp = (GiftItem)obj;
        ret = true
                && JceUtil.equals(giftId, tmp.giftId) 
                && JceUtil.equals(giftName, tmp.giftName) 
                && JceUtil.equals(giftImage, tmp.giftImage) 
                && JceUtil.equals(giftPrice, tmp.giftPrice) 
                && JceUtil.equals(comboFlag, tmp.comboFlag) 
                && JceUtil.equals(cheerNum, tmp.cheerNum) 
                && JceUtil.equals(giftIosPrice, tmp.giftIosPrice) 
                && JceUtil.equals(giftAdrPrice, tmp.giftAdrPrice) 
                && JceUtil.equals(giftUnit, tmp.giftUnit) 
                && JceUtil.equals(giftType, tmp.giftType) 
                && JceUtil.equals(remainingTime, tmp.remainingTime); 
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
     * Object.clone copies the fields one by one; every field here is a primitive or an immutable
     * String, so the copy does not share mutable state with the original. Cloneable is
     * implemented, so the catch branch is not expected to run.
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

    /**
     * The tag numbers are the wire contract and must stay identical to those in readFrom. A string
     * field set to null is skipped rather than written, so the receiver sees that tag as absent.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(giftId, 0);

        if (null != giftName) {
            _os.write(giftName, 1);
        }

        if (null != giftImage) {
            _os.write(giftImage, 2);
        }

        _os.write(giftPrice, 3);

        _os.write(comboFlag, 4);

        _os.write(cheerNum, 5);

        _os.write(giftIosPrice, 6);

        _os.write(giftAdrPrice, 7);

        if (null != giftUnit) {
            _os.write(giftUnit, 8);
        }

        _os.write(giftType, 9);

        _os.write(remainingTime, 10);

    }

    public void readFrom(JceInputStream _is) {
        // Each numeric or boolean read passes the field's current value as the fallback for a
        // missing tag. On a freshly built object an absent giftId therefore stays 0, and an absent
        // comboFlag stays true.
        this.giftId = (int) _is.read(this.giftId, 0, false);
        this.giftName = _is.readString(1, false);
        this.giftImage = _is.readString(2, false);
        this.giftPrice = (int) _is.read(this.giftPrice, 3, false);
        this.comboFlag = (boolean) _is.read(this.comboFlag, 4, false);
        this.cheerNum = (int) _is.read(this.cheerNum, 5, false);
        this.giftIosPrice = (int) _is.read(this.giftIosPrice, 6, false);
        this.giftAdrPrice = (int) _is.read(this.giftAdrPrice, 7, false);
        this.giftUnit = _is.readString(8, false);
        this.giftType = (int) _is.read(this.giftType, 9, false);
        this.remainingTime = (int) _is.read(this.remainingTime, 10, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(giftId, "giftId");
        _ds.display(giftName, "giftName");
        _ds.display(giftImage, "giftImage");
        _ds.display(giftPrice, "giftPrice");
        _ds.display(comboFlag, "comboFlag");
        _ds.display(cheerNum, "cheerNum");
        _ds.display(giftIosPrice, "giftIosPrice");
        _ds.display(giftAdrPrice, "giftAdrPrice");
        _ds.display(giftUnit, "giftUnit");
        _ds.display(giftType, "giftType");
        _ds.display(remainingTime, "remainingTime");
    }
    /**
     * Unlike display, this writes values without field names. The boolean is true for every field
     * but the last, so no separator follows remainingTime.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.displaySimple(giftId, true);
        _ds.displaySimple(giftName, true);
        _ds.displaySimple(giftImage, true);
        _ds.displaySimple(giftPrice, true);
        _ds.displaySimple(comboFlag, true);
        _ds.displaySimple(cheerNum, true);
        _ds.displaySimple(giftIosPrice, true);
        _ds.displaySimple(giftAdrPrice, true);
        _ds.displaySimple(giftUnit, true);
        _ds.displaySimple(giftType, true);
        _ds.displaySimple(remainingTime, false);
    }

}
