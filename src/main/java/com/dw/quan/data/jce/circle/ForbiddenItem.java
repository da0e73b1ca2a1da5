/*
 * One forbidden entry: a type code at tag 0 and an item key at tag 1. Both are written
 * unconditionally and both are required on read. The key is written without a null check, so it
 * starts as an empty string and is kept non-null before writeTo.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ForbiddenItem extends JceStruct implements Cloneable {
    static int unusedCounter;
    public int eType;
    public String sItemKey;

    static {
        unusedCounter = 0;
    }

    public ForbiddenItem() {
        eType = 0;
        // A non-null empty key keeps writeTo's unguarded write of tag 1 valid on a fresh item.
        sItemKey = "";
    }

    public boolean equals(Object obj) {
        boolean bRet = false;
        if (obj != null) {
            ForbiddenItem obj2 = (ForbiddenItem) obj;
            bRet = JceUtil.equals(eType, obj2.eType) && JceUtil.equals(sItemKey, obj2.sItemKey);
        }
        return bRet;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(eType, 0);
        _os.write(sItemKey, 1);
    }

    public void readFrom(JceInputStream _is) {
        // With required=true the passed eType is never used as a fallback. A missing tag 0 or tag
        // 1 fails the read.
        eType = _is.read(eType, 0, true);
        sItemKey = _is.readString(1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eType, "eType");
        _ds.display(sItemKey, "sItemKey");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(eType, true);
        // The type passes true and the key passes false, so one separator sits between the two
        // values.
        _ds.displaySimple(sItemKey, false);
    }
}
