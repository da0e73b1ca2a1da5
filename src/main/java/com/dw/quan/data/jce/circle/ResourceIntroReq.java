/*
 * Requests a resource introduction by session, business id and resource id, encoded as JCE tags 0,
 * 1 and 2, all three required. writeTo writes them without null checks, and readFrom fails on any
 * stream that is missing one of them. The display methods print the same three fields in tag
 * order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResourceIntroReq extends JceStruct
        implements Cloneable {
    /**
     * Tells the stream which struct type tag 0 holds when decoding.
     */
    static UserSession defaultSession = new UserSession();
    public UserSession stSession = null;
    public int eBusinessId = 0;
    public String sResourceId = "";
    static int defaultValue = 0;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ResourceIntroReq t = (ResourceIntroReq) obj;
        return JceUtil.equals(this.stSession, t.stSession)
                && JceUtil.equals(this.eBusinessId, t.eBusinessId)
                && JceUtil.equals(this.sResourceId, t.sResourceId);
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
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // No field is null-checked here, in line with every tag being required when read back.
        _os.write(this.stSession, 0);
        _os.write(this.eBusinessId, 1);
        _os.write(this.sResourceId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stSession = ((UserSession) _is.read(defaultSession, 0, true));
        // The field's own value is the fallback argument, but because the tag is required a
        // missing tag 1 raises an error instead.
        this.eBusinessId = _is.read(this.eBusinessId, 1, true);
        this.sResourceId = _is.readString(2, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.eBusinessId, "eBusinessId");
        _ds.display(this.sResourceId, "sResourceId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.eBusinessId, true);
        // The last field passes false, so no separator follows it.
        _ds.displaySimple(this.sResourceId, false);
    }
}
