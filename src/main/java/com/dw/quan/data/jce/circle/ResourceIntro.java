/*
 * Describes a resource in detail (id, name, author, brief, class, image, business id, serial flag
 * and latest serial, web link, referring post, comment count and resource post) as JCE tags 0 to
 * 12. Only the id and name (tags 0 and 1) are required on read; every other tag may be missing.
 * writeTo writes the required strings and the primitives unconditionally and writes the optional
 * strings only when they are non-null. The display methods list the fields in the same tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResourceIntro extends JceStruct
        implements Cloneable {
    static int defaultValue = 0;
    /**
     * Tag 0, one of the two fields readFrom requires.
     */
    public String sResourceId = "";
    /**
     * Tag 1, the other required field.
     */
    public String sName = "";
    public String sAuthor = "";
    public String sBrief = "";
    public String sClass = "";
    public String sImage = "";
    /**
     * Written every time because a primitive cannot be null; decoding keeps the prior value when
     * tag 6 is missing.
     */
    public int eBusinessId = 0;
    /**
     * Tag 7; defaults to false, and that value is kept when the tag is absent on read.
     */
    public boolean bHaveSerial = false;
    public String sLatestSerialId = "";
    public String sResourceWebUrl = "";
    public String sReferPostId = "";
    public int iCommentNum = 0;
    public String sResourcePostId = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ResourceIntro t = (ResourceIntro) obj;
        return JceUtil.equals(this.sResourceId, t.sResourceId)
                && JceUtil.equals(this.sName, t.sName)
                && JceUtil.equals(this.sAuthor, t.sAuthor)
                && JceUtil.equals(this.sBrief, t.sBrief)
                && JceUtil.equals(this.sClass, t.sClass)
                && JceUtil.equals(this.sImage, t.sImage)
                && JceUtil.equals(this.eBusinessId, t.eBusinessId)
                && JceUtil.equals(this.bHaveSerial, t.bHaveSerial)
                && JceUtil.equals(this.sLatestSerialId, t.sLatestSerialId)
                && JceUtil.equals(this.sResourceWebUrl, t.sResourceWebUrl)
                && JceUtil.equals(this.sReferPostId, t.sReferPostId)
                && JceUtil.equals(this.iCommentNum, t.iCommentNum)
                && JceUtil.equals(this.sResourcePostId, t.sResourcePostId);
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
        // Tags 0 and 1 are written without a null check, matching readFrom, which requires both;
        // the writes follow the same ascending tag order that readFrom reads in.
        _os.write(this.sResourceId, 0);
        _os.write(this.sName, 1);
        // Each optional string is written only when non-null, so a reader sees its tag as absent.
        if (this.sAuthor != null) {
            _os.write(this.sAuthor, 2);
        }
        if (this.sBrief != null) {
            _os.write(this.sBrief, 3);
        }
        if (this.sClass != null) {
            _os.write(this.sClass, 4);
        }
        if (this.sImage != null) {
            _os.write(this.sImage, 5);
        }
        // Primitives have no null case, so tags 6, 7 and 11 are always present in the output even
        // at their zero or false defaults.
        _os.write(this.eBusinessId, 6);
        _os.write(this.bHaveSerial, 7);
        if (this.sLatestSerialId != null) {
            _os.write(this.sLatestSerialId, 8);
        }
        if (this.sResourceWebUrl != null) {
            _os.write(this.sResourceWebUrl, 9);
        }
        if (this.sReferPostId != null) {
            _os.write(this.sReferPostId, 10);
        }
        _os.write(this.iCommentNum, 11);
        if (this.sResourcePostId != null) {
            _os.write(this.sResourcePostId, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Only tags 0 and 1 are required; a stream missing either one makes the decode fail
        // instead of leaving the defaults.
        this.sResourceId = _is.readString(0, true);
        this.sName = _is.readString(1, true);
        // Optional string tags that are absent decode as null, replacing the empty-string
        // defaults.
        this.sAuthor = _is.readString(2, false);
        this.sBrief = _is.readString(3, false);
        this.sClass = _is.readString(4, false);
        this.sImage = _is.readString(5, false);
        // For the int and boolean tags the current field value is the fallback, so a missing tag
        // keeps 0 or false on a fresh object.
        this.eBusinessId = _is.read(this.eBusinessId, 6, false);
        this.bHaveSerial = _is.read(this.bHaveSerial, 7, false);
        this.sLatestSerialId = _is.readString(8, false);
        this.sResourceWebUrl = _is.readString(9, false);
        this.sReferPostId = _is.readString(10, false);
        this.iCommentNum = _is.read(this.iCommentNum, 11, false);
        this.sResourcePostId = _is.readString(12, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field by name at the given indent level, in the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sResourceId, "sResourceId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sAuthor, "sAuthor");
        _ds.display(this.sBrief, "sBrief");
        _ds.display(this.sClass, "sClass");
        _ds.display(this.sImage, "sImage");
        _ds.display(this.eBusinessId, "eBusinessId");
        _ds.display(this.bHaveSerial, "bHaveSerial");
        _ds.display(this.sLatestSerialId, "sLatestSerialId");
        _ds.display(this.sResourceWebUrl, "sResourceWebUrl");
        _ds.display(this.sReferPostId, "sReferPostId");
        _ds.display(this.iCommentNum, "iCommentNum");
        _ds.display(this.sResourcePostId, "sResourcePostId");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sResourceId, true);
        _ds.displaySimple(this.sName, true);
        _ds.displaySimple(this.sAuthor, true);
        _ds.displaySimple(this.sBrief, true);
        _ds.displaySimple(this.sClass, true);
        _ds.displaySimple(this.sImage, true);
        _ds.displaySimple(this.eBusinessId, true);
        _ds.displaySimple(this.bHaveSerial, true);
        _ds.displaySimple(this.sLatestSerialId, true);
        _ds.displaySimple(this.sResourceWebUrl, true);
        _ds.displaySimple(this.sReferPostId, true);
        _ds.displaySimple(this.iCommentNum, true);
        // Only the last field passes false, so no separator follows it.
        _ds.displaySimple(this.sResourcePostId, false);
    }
}
