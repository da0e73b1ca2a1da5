/*
 * Reply to a follow-person request that carries one return code at tag 0. The code is written
 * unconditionally but read as optional. Decoding a stream without tag 0 therefore leaves eRetCode
 * at its current value, which is 0 on a fresh instance.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class FollowPersonRsp extends JceStruct implements Cloneable {
    static int cache_eRetCode;
    public int eRetCode;

    static {
        cache_eRetCode = 0;
    }

    public FollowPersonRsp() {
        eRetCode = 0;
    }

    public boolean equals(Object o) {
        return o != null && JceUtil.equals(eRetCode, ((FollowPersonRsp) o).eRetCode);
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
        os.write(eRetCode, 0);
    }

    public void readFrom(JceInputStream is) {
        // The first argument is the fallback: with required=false, a missing tag returns the
        // current eRetCode unchanged.
        eRetCode = is.read(eRetCode, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(eRetCode, "eRetCode");
    }

    public void displaySimple(StringBuilder sb, int level) {
        // The code is the only field, so it passes false and no separator follows it.
        new JceDisplayer(sb, level).displaySimple(eRetCode, false);
    }
}
