/*
 * Carries one ResourceIntro as required JCE tag 0, so a response either decodes with an intro
 * present or fails to decode. The static template only tells readFrom which struct type to decode,
 * and the display methods pass the nested intro on to be printed.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResourceIntroRsp extends JceStruct
        implements Cloneable {
    /**
     * Type template for tag 0.
     */
    static ResourceIntro defaultResourceIntro = new ResourceIntro();
    public ResourceIntro stResourceIntro = null;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ResourceIntroRsp t = (ResourceIntroRsp) obj;
        return JceUtil.equals(this.stResourceIntro, t.stResourceIntro);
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
        // Written without a null check, since tag 0 is required on read.
        _os.write(this.stResourceIntro, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Decoding tag 0 runs ResourceIntro's own readFrom, so its required tags 0 and 1 must also
        // be present in the nested data.
        this.stResourceIntro = ((ResourceIntro) _is.read(defaultResourceIntro, 0, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stResourceIntro, "stResourceIntro");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stResourceIntro, false);
    }
}
