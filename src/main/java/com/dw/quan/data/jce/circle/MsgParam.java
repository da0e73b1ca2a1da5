/*
 * Represents a single parameter attached to a message, made of an integer name code, a string
 * value and a url. It is serialised with the Jce tags 0 to 2, where only tag 0 is required.
 * MsgInfo reads and writes lists of these under its tag 3.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MsgParam extends JceStruct implements Cloneable {

    /**
     * Only this declaration refers to it in this class.
     */
    static int defaultIntZero = (int)0;
    public int eMsgParamName = 0;
    public String sParamValue = "";
    public String sUrl = "";


    /**
     * Only the name code has a getter. The value has both a getter and a setter, and the url is
     * reached through the public field.
     */
    public int getEMsgParamName() {
        return eMsgParamName;
    }

    public String getSParamValue() {
        return sParamValue;
    }

    /**
     * This setter does not touch the url or name code.
     */
    public void setSParamValue(String sParamValue) {
        this.sParamValue = sParamValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgParam t = (MsgParam) o;
        return JceUtil.equals(this.eMsgParamName, t.eMsgParamName) &&
                JceUtil.equals(this.sParamValue, t.sParamValue) &&
                JceUtil.equals(this.sUrl, t.sUrl);
    }

    @Override
    @SuppressWarnings({"unchecked", "unnecessary-casting"})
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
            assert false; // never happen
        }
        return o;
    }

    /**
     * The name code is always written. The two strings are written only when non-null, so a null
     * string reaches the peer as a missing tag.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(eMsgParamName, 0);
        if (null != sParamValue) {
            _os.write(sParamValue, 1);
        }
        if (null != sUrl) {
            _os.write(sUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.eMsgParamName = _is.read(eMsgParamName, 0, true);
        // Absent optional strings are not replaced by the field defaults, so sParamValue and sUrl
        // may be null after a read.
        this.sParamValue = _is.readString(1, false);
        this.sUrl = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eMsgParamName, "eMsgParamName");
        _ds.display(this.sParamValue, "sParamValue");
        _ds.display(this.sUrl, "sUrl");
    }

    /**
     * The last call passes false so that no separator follows the url.
     */
    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eMsgParamName, true);
        _ds.displaySimple(this.sParamValue, true);
        _ds.displaySimple(this.sUrl, false);
    }

}
