/*
 * Identifies a resource by a business id, a resource id and a serial id, encoded as JCE tags 0 to
 * 2. readFrom treats all three tags as optional. writeTo always writes the int tag and writes each
 * string only when it is non-null, so any field combination can round-trip.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResourceIdent extends JceStruct
        implements Cloneable {
    static int defaultValue = 0;
    public int eBusinessId = 0;
    public String sResourceId = "";
    public String sSerialId = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ResourceIdent t = (ResourceIdent) obj;
        return JceUtil.equals(this.eBusinessId, t.eBusinessId)
                && JceUtil.equals(this.sResourceId, t.sResourceId)
                && JceUtil.equals(this.sSerialId, t.sSerialId);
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
        _os.write(this.eBusinessId, 0);
        // Null strings are left out of the stream; because all three tags are optional on read,
        // such an object still decodes.
        if (this.sResourceId != null) {
            _os.write(this.sResourceId, 1);
        }

        if (this.sSerialId != null) {
            _os.write(this.sSerialId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current value as the fallback means an absent tag 0 leaves eBusinessId as it
        // was, which is 0 on a fresh object.
        this.eBusinessId = _is.read(this.eBusinessId, 0, false);
        // An absent string tag decodes as null here, not as the empty-string field default, so a
        // decoded ident can hold null ids.
        this.sResourceId = _is.readString(1, false);
        this.sSerialId = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eBusinessId, "eBusinessId");
        _ds.display(this.sResourceId, "sResourceId");
        _ds.display(this.sSerialId, "sSerialId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eBusinessId, true);
        _ds.displaySimple(this.sResourceId, true);
        // The last field passes false, so no separator follows it.
        _ds.displaySimple(this.sSerialId, false);
    }
}
