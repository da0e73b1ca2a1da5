/*
 * Summarises a resource (id, name, logo, latest serial, comment count, a validity flag and a
 * referring post id) as JCE tags 0 to 6, every one of them optional on read. Strings are written
 * only when non-null, while the int and the boolean are always written. readFrom accepts a stream
 * that lacks any tag, and the display methods list the fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResourceModule extends JceStruct
        implements Cloneable {
    /**
     * Unlike the id in ResourceIntro, this tag 0 is optional, so a decoded module may have a null
     * id.
     */
    public String sResourceId = "";
    public String sResourceName = "";
    public String sLogo = "";
    public String sLatestSerial = "";
    /**
     * Tag 4; kept at 0 when it is absent from a decoded stream.
     */
    public int iCommentNum = 0;
    /**
     * Tag 5; kept at false when it is absent from a decoded stream.
     */
    public boolean bStatusValid = false;
    public String sReferPostId = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ResourceModule t = (ResourceModule) obj;
        return JceUtil.equals(this.sResourceId, t.sResourceId)
                && JceUtil.equals(this.sResourceName, t.sResourceName)
                && JceUtil.equals(this.sLogo, t.sLogo)
                && JceUtil.equals(this.sLatestSerial, t.sLatestSerial)
                && JceUtil.equals(this.iCommentNum, t.iCommentNum)
                && JceUtil.equals(this.bStatusValid, t.bStatusValid)
                && JceUtil.equals(this.sReferPostId, t.sReferPostId);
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
        // Each string goes out only when non-null; a reader then sees that tag as absent and sets
        // the field to null.
        if (this.sResourceId != null) {
            _os.write(this.sResourceId, 0);
        }
        if (this.sResourceName != null) {
            _os.write(this.sResourceName, 1);
        }
        if (this.sLogo != null) {
            _os.write(this.sLogo, 2);
        }
        if (this.sLatestSerial != null) {
            _os.write(this.sLatestSerial, 3);
        }
        // The count and the flag are always written, so tags 4 and 5 are present even at 0 and
        // false.
        _os.write(this.iCommentNum, 4);
        _os.write(this.bStatusValid, 5);
        if (this.sReferPostId != null) {
            _os.write(this.sReferPostId, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // No tag is required, so even an empty stream decodes, giving null strings and the
        // primitive fallbacks.
        this.sResourceId = _is.readString(0, false);
        this.sResourceName = _is.readString(1, false);
        this.sLogo = _is.readString(2, false);
        this.sLatestSerial = _is.readString(3, false);
        // The fallbacks are the current values, so a missing tag 4 or 5 leaves 0 or false on a
        // fresh object.
        this.iCommentNum = _is.read(this.iCommentNum, 4, false);
        this.bStatusValid = _is.read(this.bStatusValid, 5, false);
        this.sReferPostId = _is.readString(6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field by name at the given indent level, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sResourceId, "sResourceId");
        _ds.display(this.sResourceName, "sResourceName");
        _ds.display(this.sLogo, "sLogo");
        _ds.display(this.sLatestSerial, "sLatestSerial");
        _ds.display(this.iCommentNum, "iCommentNum");
        _ds.display(this.bStatusValid, "bStatusValid");
        _ds.display(this.sReferPostId, "sReferPostId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sResourceId, true);
        _ds.displaySimple(this.sResourceName, true);
        _ds.displaySimple(this.sLogo, true);
        _ds.displaySimple(this.sLatestSerial, true);
        _ds.displaySimple(this.iCommentNum, true);
        _ds.displaySimple(this.bStatusValid, true);
        // Only the last field passes false, so no separator follows it.
        _ds.displaySimple(this.sReferPostId, false);
    }
}
