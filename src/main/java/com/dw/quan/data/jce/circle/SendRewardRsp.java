/*
 * Holds the reply to a reward request: an error message and an account balance, coded as JCE tags
 * 0 and 1. writeTo always emits both tags. readFrom requires the message but lets the balance be
 * absent, keeping the field's current value in that case, so a reply carrying only tag 0 still
 * decodes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 发起打赏回包
 */
public final class SendRewardRsp extends JceStruct implements Cloneable {

    public String sErrorMsg = "";
    public int iAccountBalance = 0;

    public SendRewardRsp() {}

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        SendRewardRsp t = (SendRewardRsp) o;
        // Equal when both the message and the balance match under JceUtil.equals; null gives
        // false.
        return JceUtil.equals(this.sErrorMsg, t.sErrorMsg)
                && JceUtil.equals(this.iAccountBalance, t.iAccountBalance);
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
        os.write(sErrorMsg, 0);
        os.write(iAccountBalance, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sErrorMsg = is.readString(0, true);
        // Passing iAccountBalance as the default means an absent tag 1 leaves the balance
        // unchanged, 0 on a new object.
        iAccountBalance = is.read(iAccountBalance, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sErrorMsg, "sErrorMsg");
        _os.display(iAccountBalance, "iAccountBalance");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(sErrorMsg, true);
        // The last value passes false so no separator follows it.
        _os.displaySimple(iAccountBalance, false);
    }

}
