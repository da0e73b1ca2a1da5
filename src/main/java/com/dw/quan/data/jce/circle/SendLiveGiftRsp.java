/*
 * Carries the reply to sending a live gift: an error message, an account balance and a remaining
 * time, coded as JCE tags 0, 1 and 2. writeTo and readFrom use the same tag for each field, so a
 * reply written here reads back into the same fields. On read only the message is required, and a
 * missing balance or time keeps whatever the field already held. display labels each field by name
 * in a StringBuilder, while displaySimple writes the bare values.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 赠送礼物回包
 */
public final class SendLiveGiftRsp extends JceStruct implements Cloneable {

    public String sErrorMsg = "";
    public int iAccountBalance = 0;
    public int remainingTime = 0;

    public SendLiveGiftRsp() { }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        // Two replies are equal when all three fields match under JceUtil.equals; a null argument
        // gives false.
        SendLiveGiftRsp t = (SendLiveGiftRsp) o;
        return JceUtil.equals(this.sErrorMsg, t.sErrorMsg)
                && JceUtil.equals(this.iAccountBalance, t.iAccountBalance)
                && JceUtil.equals(this.remainingTime, t.remainingTime);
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
        os.write(remainingTime, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Tag 0 is marked required; tags 1 and 2 are optional and pass the field's current value,
        // 0 on a new object, as the fallback when the tag is absent.
        sErrorMsg = is.readString(0, true);
        iAccountBalance = is.read(iAccountBalance, 1, false);
        remainingTime = is.read(remainingTime, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sErrorMsg, "sErrorMsg");
        _os.display(iAccountBalance, "iAccountBalance");
        _os.display(remainingTime, "remainingTime");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        // Every value but the last passes true so a separator follows it, which is why only
        // remainingTime passes false.
        _os.displaySimple(sErrorMsg, true);
        _os.displaySimple(iAccountBalance, true);
        _os.displaySimple(remainingTime, false);
    }

}
