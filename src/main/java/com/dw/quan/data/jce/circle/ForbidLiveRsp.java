/*
 * Reply to a forbid-live request that holds a single return code. The code lives at tag 1, not 0,
 * on both write and read. readFrom requires that tag, so a stream without it fails to decode
 * instead of leaving the default 0. Changing the tag on one side only breaks decoding with the
 * peer.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ForbidLiveRsp extends JceStruct implements Cloneable {
    public int iRtnCode;

    public ForbidLiveRsp() {
        iRtnCode = 0;
    }

    public boolean equals(Object o) {
        return o != null && JceUtil.equals(iRtnCode, ((ForbidLiveRsp) o).iRtnCode);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream os) {
        os.write(iRtnCode, 1);
    }

    public void readFrom(JceInputStream is) {
        // required=true means the current iRtnCode passed here is never returned as a fallback.
        iRtnCode = is.read(iRtnCode, 1, true);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(iRtnCode, "iRtnCode");
    }

    public void displaySimple(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).displaySimple(iRtnCode, false);
    }
}
