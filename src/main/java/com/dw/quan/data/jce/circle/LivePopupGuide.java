/*
 * Describes a popup guide made of three integer codes, a show time, a duration and four text
 * fields, encoded as Jce tags 0 to 8 in declaration order. Every tag is optional on read. writeTo
 * leaves out any string field that is null, so such a field is absent from the output. equals
 * compares all nine fields, and the display methods render them in the same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LivePopupGuide extends JceStruct implements Cloneable {
    static int cache_eModel = 0;
    static int cache_eMoment = 0;
    static int cache_eType = 0;
    public int eModel = 0;
    public int eMoment = 0;
    public int eType = 0;
    public long lShowTime = 0;
    public int iShowDuration = 0;
    public String sTitle = "";
    public String sImage = "";
    public String sUrl = "";
    public String sDescription = "";

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument is cast to this class. Equality needs all nine fields to match
        // through JceUtil.equals.
        LivePopupGuide other = (LivePopupGuide) o;
        if (JceUtil.equals(this.eModel, other.eModel) && JceUtil.equals(this.eMoment, other.eMoment) && JceUtil.equals(this.eType, other.eType) && JceUtil.equals(this.lShowTime, other.lShowTime) && JceUtil.equals(this.iShowDuration, other.iShowDuration) && JceUtil.equals(this.sTitle, other.sTitle) && JceUtil.equals(this.sImage, other.sImage) && JceUtil.equals(this.sUrl, other.sUrl) && JceUtil.equals(this.sDescription, other.sDescription)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Returns 0 for every instance, after printing the stack trace of an exception raised and
        // caught right here.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // Object.clone copies all nine fields. They are primitives and immutable Strings, so
            // reassigning fields on the copy leaves the original unchanged.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.eModel, 0);
        _os.write(this.eMoment, 1);
        _os.write(this.eType, 2);
        _os.write(this.lShowTime, 3);
        _os.write(this.iShowDuration, 4);
        // Null strings are skipped, which leaves the matching tag among 5 to 8 out of the output
        // rather than writing it.
        if (this.sTitle != null) {
            _os.write(this.sTitle, 5);
        }
        if (this.sImage != null) {
            _os.write(this.sImage, 6);
        }
        if (this.sUrl != null) {
            _os.write(this.sUrl, 7);
        }
        if (this.sDescription != null) {
            _os.write(this.sDescription, 8);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current value as its fallback. So if tag 3 is absent,
        // lShowTime keeps what it held, which is 0 on a fresh instance.
        this.eModel = _is.read(this.eModel, 0, false);
        this.eMoment = _is.read(this.eMoment, 1, false);
        this.eType = _is.read(this.eType, 2, false);
        this.lShowTime = _is.read(this.lShowTime, 3, false);
        this.iShowDuration = _is.read(this.iShowDuration, 4, false);
        // The string fields are always reassigned from readString, even when their tag is absent,
        // so their empty defaults do not survive a read.
        this.sTitle = _is.readString(5, false);
        this.sImage = _is.readString(6, false);
        this.sUrl = _is.readString(7, false);
        this.sDescription = _is.readString(8, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eModel, "eModel");
        _ds.display(this.eMoment, "eMoment");
        _ds.display(this.eType, "eType");
        _ds.display(this.lShowTime, "lShowTime");
        _ds.display(this.iShowDuration, "iShowDuration");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sImage, "sImage");
        _ds.display(this.sUrl, "sUrl");
        _ds.display(this.sDescription, "sDescription");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eModel, true);
        _ds.displaySimple(this.eMoment, true);
        _ds.displaySimple(this.eType, true);
        _ds.displaySimple(this.lShowTime, true);
        _ds.displaySimple(this.iShowDuration, true);
        _ds.displaySimple(this.sTitle, true);
        _ds.displaySimple(this.sImage, true);
        _ds.displaySimple(this.sUrl, true);
        // The last field passes false so that no separator follows it.
        _ds.displaySimple(this.sDescription, false);
    }
}
