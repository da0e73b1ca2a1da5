/*
 * Carries the reply to a presider application, made of an error message at tag 0 and a state int
 * at tag 1. Both tags are read as optional. writeTo skips the message when it is null but always
 * writes state, so an encoded reply carries tag 1 even when tag 0 is missing. display and
 * displaySimple print both fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 申请讲座主持人返回
public final class ApplyTalkPresiderRsp extends JceStruct implements Cloneable {
    public String errMsg = "";  // 错误信息
    public int state = 0;

    public ApplyTalkPresiderRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ApplyTalkPresiderRsp that = (ApplyTalkPresiderRsp) o;
        return JceUtil.equals(this.errMsg, that.errMsg)
                && JceUtil.equals(this.state, that.state);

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
        // A null message is left out of the stream rather than written; readFrom accepts its
        // absence.
        if (this.errMsg != null) {
            _os.write(this.errMsg, 0);
        }
        _os.write(this.state, 1);
    }


    public void readFrom(JceInputStream _is) {
        this.errMsg = _is.readString(0, false);
        // The current state is passed as the default value, and the read is optional, so tag 1
        // need not be present.
        this.state = _is.read(this.state, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(errMsg, "errMsg");
        _ds.display(state, "state");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(errMsg, true);
        // The last field passes false as the flag.
        _ds.displaySimple(state, false);
    }

}
