/*
 * Wraps a guide feed together with a validity flag. The feed is at tag 1 and the flag at tag 2; no
 * tag 0 is used. writeTo writes the feed only when it is non-null and always writes the flag.
 * readFrom reads both tags as optional, using a shared static GuideFeed as the template for
 * decoding tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 引导相关Feed
public final class BusinessGuideFeed extends JceStruct implements Cloneable {

    /**
     * Shared template that tells the reader which struct type to decode at tag 1.
     */
    static GuideFeed guideFeedDefault = new GuideFeed();
    public GuideFeed stGuideFeed = null;
    public boolean bValid = false;

    public BusinessGuideFeed() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        BusinessGuideFeed that = (BusinessGuideFeed) o;
        return JceUtil.equals(this.stGuideFeed, that.stGuideFeed)
                && JceUtil.equals(this.bValid, that.bValid);

    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.stGuideFeed != null) {
            // The feed uses tag 1; readFrom must read the same tag, or the field would be lost on
            // decoding.
            _os.write(this.stGuideFeed, 1);
        }
        _os.write(this.bValid, 2);
    }


    public void readFrom(JceInputStream _is) {
        this.stGuideFeed = (GuideFeed) _is.read(guideFeedDefault, 1, false);
        // The read is optional and the current bValid is passed as the default value.
        this.bValid = _is.read(this.bValid, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stGuideFeed, "stGuideFeed");
        _ds.display(bValid, "bValid");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stGuideFeed, true);
        // The last field passes false as the flag.
        _ds.displaySimple(bValid, false);
    }

}
