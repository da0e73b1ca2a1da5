/*
 * Describes one stored file or file fragment: an id, a url, a fragment index, an upload piece size
 * and an md5, on JCE tags 0 to 4. When reading, only the id is required and every other tag may be
 * missing. writeTo always writes the id and both ints, but skips the url and md5 when they are
 * null.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ServerFileItem extends JceStruct implements Cloneable {

    // 文件id
    public String sFileId = "";
    // 文件url
    public String sFileUrl = "";
    // 文件分片索引
    public int iFragmentIndex = 0;
    public int iUploadPieceSize = 0;
    // 文件md5
    public String sFileMd5 = "";

    public ServerFileItem() { }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        ServerFileItem t = (ServerFileItem) o;
        return JceUtil.equals(this.sFileId, t.sFileId)
                && JceUtil.equals(this.sFileUrl, t.sFileUrl)
                && JceUtil.equals(this.iFragmentIndex, t.iFragmentIndex)
                && JceUtil.equals(this.iUploadPieceSize, t.iUploadPieceSize)
                && JceUtil.equals(this.sFileMd5, t.sFileMd5);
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
            // 由于继承自JceStruct，实现了Cloneable，不可能出现CloneNotSupportedException
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sFileId, 0);
        // The url defaults to the empty string, so it is omitted only when explicitly set to null.
        if (null != sFileUrl) {
            os.write(sFileUrl, 1);
        }
        // Both ints are always written even though readFrom treats them as optional.
        os.write(iFragmentIndex, 2);
        os.write(iUploadPieceSize, 3);
        if (null != sFileMd5) {
            os.write(sFileMd5, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        sFileId = is.readString(0, true);
        sFileUrl = is.readString(1, false);
        // An absent tag 2 or 3 keeps the field's current value, 0 on a new object, because that
        // value is passed as the default.
        iFragmentIndex = is.read(iFragmentIndex, 2, false);
        iUploadPieceSize = is.read(iUploadPieceSize, 3, false);
        sFileMd5 = is.readString(4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sFileId, "sFileId");
        _os.display(sFileUrl, "sFileUrl");
        _os.display(iFragmentIndex, "iFragmentIndex");
        _os.display(iUploadPieceSize, "iUploadPieceSize");
        _os.display(sFileMd5, "sFileMd5");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(sFileId, true);
        _os.displaySimple(sFileUrl, true);
        _os.displaySimple(iFragmentIndex, true);
        _os.displaySimple(iUploadPieceSize, true);
        _os.displaySimple(sFileMd5, false);
    }

}
