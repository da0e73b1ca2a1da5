/*
 * Response carrying an error message under tag 0 and a state code under tag 4 in JCE form. The
 * error message is skipped when null; the state is always written. Both are optional on read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GiveupTalkPresiderRsp extends JceStruct implements Cloneable {

    public String errMsg = "";

    /**
     * Sent under tag 4 rather than tag 1, and tags 1 to 3 are not used by this class. readFrom
     * must use the same tag 4, or the value would not be found and would stay at its current
     * value, 0 on a fresh object.
     */
    public int state = 0;

    public GiveupTalkPresiderRsp() {
    }

    public boolean equals(Object obj) {
        boolean ret = false;
        if(null == obj) {
            return ret;
        }

        GiveupTalkPresiderRsp tmp = (GiveupTalkPresiderRsp)obj;
        ret = true
                && JceUtil.equals(errMsg, tmp.errMsg) 
                && JceUtil.equals(state, tmp.state); 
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
     * The error message is written only when non-null, while the int state is always emitted, even
     * when it is 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != errMsg) {
            _os.write(errMsg, 0);
        }

        _os.write(state, 4);

    }

    /**
     * The state read falls back to the field's current value when tag 4 is missing.
     */
    public void readFrom(JceInputStream _is) {
        this.errMsg = _is.readString(0, false);
        this.state = (int) _is.read(this.state, 4, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(errMsg, "errMsg");
        _ds.display(state, "state");
    }
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.displaySimple(errMsg, true);
        _ds.displaySimple(state, false);
    }

}
