/*
 * Holds the single int status returned for a live-status report and encodes it as required JCE tag
 * 0. readFrom needs that tag to be present, getEStatus exposes the decoded value, and the display
 * methods print it by name or as a bare value.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportLiveStatusRsp extends JceStruct
        implements Cloneable {
    static int defaultValue = 0;
    /**
     * Starts as the unknown status's int value, which readFrom passes as the fallback for tag 0.
     */
    public int eStatus = ELiveStatus.liveUnknown.getValue();

    public int getEStatus() {
        return this.eStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ReportLiveStatusRsp t = (ReportLiveStatusRsp) obj;
        return JceUtil.equals(this.eStatus, t.eStatus);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eStatus, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, so an encoded response without it fails to decode rather than keeping
        // the unknown default.
        this.eStatus = _is.read(this.eStatus, 0, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eStatus, "eStatus");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // False because the status is the only and last value, so no separator follows it.
        _ds.displaySimple(this.eStatus, false);
    }
}
