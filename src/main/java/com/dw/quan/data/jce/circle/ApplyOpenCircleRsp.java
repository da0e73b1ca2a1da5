/*
 * Carries the reply to an open-circle request, made of an error code at tag 0 and an error message
 * at tag 1. writeTo and readFrom must agree on these tags. Both fields are written without a null
 * check and read back as required, so a reply missing either tag is rejected when decoded. display
 * and displaySimple print the same pair for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 申请开通圈子返回
public final class ApplyOpenCircleRsp extends JceStruct implements Cloneable {
    public int iErrCode = 0;
    public String sErrMsg = "";

    public ApplyOpenCircleRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        ApplyOpenCircleRsp that = (ApplyOpenCircleRsp) o;
        return JceUtil.equals(this.iErrCode, that.iErrCode)
                && JceUtil.equals(this.sErrMsg, that.sErrMsg);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iErrCode, 0);
        _os.write(this.sErrMsg, 1);
    }


    public void readFrom(JceInputStream _is) {
        // The current iErrCode is passed in as the default for the int read; since the tag is
        // required, the value comes from the stream.
        this.iErrCode = _is.read(this.iErrCode, 0, true);
        this.sErrMsg = _is.readString(1, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iErrCode, "iErrCode");
        _ds.display(sErrMsg, "sErrMsg");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Only the final field passes false as the flag.
        _ds.displaySimple(iErrCode, true);
        _ds.displaySimple(sErrMsg, false);
    }

}
