/*
 * Response holding a live stream's viewer count and status code in the JCE tagged format. writeTo
 * puts the count under tag 0 and the status under tag 1, and readFrom requires both tags.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLiveStatusRsp extends JceStruct implements Cloneable {
    static int unusedCount = 0;

    /**
     * Both ints default to 0, but readFrom overwrites them, since both tags are required.
     */
    public int iViewingCount = 0;
    public int eStatus = 0;

    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else {
            GetLiveStatusRsp object1 = (GetLiveStatusRsp) object;
            return JceUtil.equals(this.iViewingCount, object1.iViewingCount) && JceUtil.equals(this.eStatus, object1.eStatus);
        }
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances hash alike.
     */
    public int hashCode() {
        Exception exception;
        try {
            exception = new Exception("Need define key first!");
            throw exception;
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException exception) {
            assert (false);
        }
        return object;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iViewingCount, 0);
        jceOutputStream.write(this.eStatus, 1);
    }

    /**
     * The current values are passed as defaults, but because both reads are required, a missing
     * tag makes the stream reject the input.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iViewingCount = jceInputStream.read(this.iViewingCount, 0, true);
        this.eStatus = jceInputStream.read(this.eStatus, 1, true);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.iViewingCount, "iViewingCount");
        jceDisplayer.display(this.eStatus, "eStatus");
    }

    /**
     * The viewer count passes true for a separator and the status passes false, giving one
     * separated pair.
     */
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.iViewingCount, true);
        jceDisplayer.displaySimple(this.eStatus, false);
    }

}
