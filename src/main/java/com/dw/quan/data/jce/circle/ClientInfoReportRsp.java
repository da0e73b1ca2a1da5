/*
 * Holds a single integer return code at JCE tag 0. The code is always written and is required on
 * read, so decoding fails if tag 0 is absent. equals compares only this code, and hashCode returns
 * 0 for every instance.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ClientInfoReportRsp extends JceStruct implements Cloneable {

    public int iRtnCode = 0;

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        // Unchecked cast: the argument must be a ClientInfoReportRsp, or ClassCastException is
        // raised.
        ClientInfoReportRsp other = (ClientInfoReportRsp)otherObject;
        return JceUtil.equals(this.iRtnCode, other.iRtnCode);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on each call and returns 0.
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
            // Only stops execution if assertions are enabled; otherwise null is returned.
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRtnCode, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iRtnCode = _is.read(iRtnCode, 0, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRtnCode, "iRtnCode");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // With one field, false means no separator follows the value.
        _ds.displaySimple(this.iRtnCode, false);
    }
}
