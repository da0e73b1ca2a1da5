/*
 * Holds a file item sent in fragments: a fragment struct, the total count, identifiers, the file
 * name, the size, a digest string and two type codes, mapped to JCE tags 0 to 9. writeTo writes
 * the tags in ascending order and leaves out sFileId, sFileName and sFileMd5 when they are null.
 * readFrom reads the same tags and requires tags 0, 1, 2 and 8, while the rest are optional.
 * equals compares all ten fields, and hashCode returns a constant.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ClientFileItem extends JceStruct implements Cloneable {
    /**
     * Prototype passed to the reader so it decodes a FileFragment at tag 0.
     */
    static FileFragment fragmentTemplate = new FileFragment();
    static int fileTypeTemplate = 0;
    static int attachTypeTemplate = 0;

    public FileFragment stFragment = null;
    public int iTotalFragment = 0;
    public String sPid = "";
    public String sFileId = "";
    public int iIndex = 0;
    public String sFileName = "";
    public int iFileSize = 0;
    public String sFileMd5 = "";
    public int eFileType = 0;
    /**
     * Default attach type. readFrom passes the current value as the fallback for optional tag 9,
     * so a stream without tag 9 keeps the POST_IMAGE value.
     */
    public int eAttachType = EAttachType.POST_IMAGE.getValue();

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        // Unchecked cast: the argument must be a ClientFileItem, or ClassCastException is raised.
        ClientFileItem other = (ClientFileItem)otherObject;
        return JceUtil.equals(this.stFragment, other.stFragment)
                && JceUtil.equals(this.iTotalFragment, other.iTotalFragment)
                && JceUtil.equals(this.sPid, other.sPid)
                && JceUtil.equals(this.sFileId, other.sFileId)
                && JceUtil.equals(this.iIndex, other.iIndex)
                && JceUtil.equals(this.sFileName, other.sFileName)
                && JceUtil.equals(this.iFileSize, other.iFileSize)
                && JceUtil.equals(this.sFileMd5, other.sFileMd5)
                && JceUtil.equals(this.eFileType, other.eFileType)
                && JceUtil.equals(this.eAttachType, other.eAttachType);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0 after printing a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0, 1, 2 and 8 are written with no null check, and readFrom requires all four, so a
        // peer decoding this struct needs each of them present.
        _os.write(this.stFragment, 0);
        _os.write(this.iTotalFragment, 1);
        _os.write(this.sPid, 2);
        // The three optional strings are left out only when null. Their empty-string defaults mean
        // a fresh object still writes them at tags 3, 5 and 7.
        if (sFileId != null) {
            _os.write(this.sFileId, 3);
        }
        _os.write(this.iIndex, 4);
        if (sFileName != null) {
            _os.write(this.sFileName, 5);
        }
        _os.write(this.iFileSize, 6);
        if (sFileMd5 != null) {
            _os.write(this.sFileMd5, 7);
        }
        _os.write(this.eFileType, 8);
        _os.write(this.eAttachType, 9);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stFragment = (FileFragment)_is.read(fragmentTemplate, 0, true);
        this.iTotalFragment = _is.read(iTotalFragment, 1, true);
        this.sPid = _is.readString(2, true);
        this.sFileId = _is.readString(3, false);
        // Optional numeric reads pass the field itself as the fallback, so an absent tag 4 or 6
        // keeps the prior value, 0 on a new object.
        this.iIndex = _is.read(iIndex, 4, false);
        this.sFileName = _is.readString(5, false);
        this.iFileSize = _is.read(iFileSize, 6, false);
        this.sFileMd5 = _is.readString(7, false);
        // Tag 8 is required even though it sits among optional tags: a stream lacking the file
        // type fails here, while tags 3 to 7 and 9 may be absent.
        this.eFileType = _is.read(eFileType, 8, true);
        this.eAttachType = _is.read(eAttachType, 9, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stFragment, "stFragment");
        _ds.display(this.iTotalFragment, "iTotalFragment");
        _ds.display(this.sPid, "sPid");
        _ds.display(this.sFileId, "sFileId");
        _ds.display(this.iIndex, "iIndex");
        _ds.display(this.sFileName, "sFileName");
        _ds.display(this.iFileSize, "iFileSize");
        _ds.display(this.sFileMd5, "sFileMd5");
        _ds.display(this.eFileType, "eFileType");
        _ds.display(this.eAttachType, "eAttachType");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Every field but the last passes true, so a separator follows each value except
        // eAttachType.
        _ds.displaySimple(this.stFragment, true);
        _ds.displaySimple(this.iTotalFragment, true);
        _ds.displaySimple(this.sPid, true);
        _ds.displaySimple(this.sFileId, true);
        _ds.displaySimple(this.iIndex, true);
        _ds.displaySimple(this.sFileName, true);
        _ds.displaySimple(this.iFileSize, true);
        _ds.displaySimple(this.sFileMd5, true);
        _ds.displaySimple(this.eFileType, true);
        _ds.displaySimple(this.eAttachType, false);
    }
}
