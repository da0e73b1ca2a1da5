/*
 * Carries the result of setting circle level names: a return code on tag 0 and an error message on
 * tag 1. Both are always written and both are required on read. The two display methods list the
 * same fields in the same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 设置圈子各个等级的称呼
 */
public final class SetCircleLevelNameRsp extends JceStruct implements Cloneable {

    public int iRetCode = 0;
    public String sErrorMsg = "";

    public SetCircleLevelNameRsp() { }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        SetCircleLevelNameRsp t = (SetCircleLevelNameRsp) o;
        // Equal when the code and the message both match under JceUtil.equals; null gives false.
        return JceUtil.equals(this.iRetCode, t.iRetCode)
                && JceUtil.equals(this.sErrorMsg, t.sErrorMsg);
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
            // 由于继承自JceStruct，实现了Cloneable，不可能出现CloneNotSupportedException
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(iRetCode, 0);
        os.write(sErrorMsg, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Mirrors writeTo: tag 0 is read first, then tag 1, and both are marked required.
        iRetCode = is.read(iRetCode, 0, true);
        sErrorMsg = is.readString(1, true);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(iRetCode, "iRetCode");
        _os.display(sErrorMsg, "sErrorMsg");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(iRetCode, true);
        // The message is last, so it passes false and no separator follows it.
        _os.displaySimple(sErrorMsg, false);
    }

}
