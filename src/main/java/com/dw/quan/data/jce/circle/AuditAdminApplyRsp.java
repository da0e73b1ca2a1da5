/*
 * Carries the result of an admin-application audit as a single int at tag 0, which is written
 * unconditionally and read back as required. equals compares just that int. display and
 * displaySimple print it for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AuditAdminApplyRsp extends JceStruct implements Cloneable {

    public int iRtnCode = 0; // 处理结果

    public AuditAdminApplyRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AuditAdminApplyRsp that = (AuditAdminApplyRsp) o;
        return JceUtil.equals(this.iRtnCode, that.iRtnCode);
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
        _os.write(this.iRtnCode, 0);
    }


    public void readFrom(JceInputStream _is) {
        // The current iRtnCode is passed as the default for the int read; the required flag means
        // tag 0 must be present.
        this.iRtnCode = _is.read(this.iRtnCode, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRtnCode, "iRtnCode");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // With one field, the only entry is the last one and so passes false as the flag.
        _ds.displaySimple(iRtnCode, false);
    }

}
