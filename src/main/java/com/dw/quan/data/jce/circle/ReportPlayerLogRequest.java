/*
 * Wraps one player-log record as optional JCE tag 0 so that it can be sent and received in the
 * tagged binary format. When the record is null nothing is written, and reading a stream without
 * tag 0 leaves the field null, so an empty request round-trips as empty.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportPlayerLogRequest extends JceStruct
        implements Cloneable {
    /**
     * Only tells the stream which struct type to build for tag 0.
     */
    static CircleLivePlayerLogInfo defaultLogInfo = new CircleLivePlayerLogInfo();
    public CircleLivePlayerLogInfo stLogInfo = null;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ReportPlayerLogRequest t = (ReportPlayerLogRequest) obj;
        return JceUtil.equals(this.stLogInfo, t.stLogInfo);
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
        // Skipping a null record keeps writeTo from encoding an absent struct; the reader treats
        // the missing tag as optional.
        if (this.stLogInfo != null) {
            _os.write(this.stLogInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag lets a stream with no tag 0 decode, and stLogInfo is then null.
        this.stLogInfo = ((CircleLivePlayerLogInfo) _is.read(defaultLogInfo, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stLogInfo, "stLogInfo");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stLogInfo, false);
    }
}
