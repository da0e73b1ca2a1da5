/*
 * Holds one content field of an article as a JCE struct, made of eCff at tag 0, a string value at
 * tag 1 and width and height ints at tags 2 and 3. writeTo emits all four tags in order. readFrom
 * treats tags 0 and 1 as required and the two size tags as optional. equals compares all four
 * fields, and display and displaySimple list them in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 文章内容字段
public final class ArticleContentField extends JceStruct implements Cloneable {

    static int defaultValue = 0;
    /**
     * Encoded as an int at tag 0 and read back as required.
     */
    public int eCff = 0;

    public String sVal = "";
    public int iWidth = 0; // 宽
    public int iHeight = 0; // 高

    public ArticleContentField() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        ArticleContentField that = (ArticleContentField) o;
        return JceUtil.equals(this.eCff, that.eCff)
                && JceUtil.equals(this.sVal, that.sVal)
                && JceUtil.equals(this.iWidth, that.iWidth)
                && JceUtil.equals(this.iHeight, that.iHeight);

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
        _os.write(this.eCff, 0);
        // sVal is written with no null check, and readFrom reads it as required at tag 1.
        _os.write(this.sVal, 1);
        _os.write(this.iWidth, 2);
        _os.write(this.iHeight, 3);
    }


    public void readFrom(JceInputStream _is) {
        this.eCff = _is.read(this.eCff, 0, true);
        this.sVal = _is.readString(1, true);
        // The size reads are optional and pass the current values as defaults. For example,
        // decoding a stream that holds only tags 0 and 1 into a new object leaves iWidth and
        // iHeight at their initial 0.
        this.iWidth = _is.read(this.iWidth, 2, false);
        this.iHeight = _is.read(this.iHeight, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eCff, "eCff");
        _ds.display(sVal, "sVal");
        _ds.display(iWidth, "iWidth");
        _ds.display(iHeight, "iHeight");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(eCff, true);
        _ds.displaySimple(sVal, true);
        _ds.displaySimple(iWidth, true);
        // Only iHeight, the last field, passes false as the flag.
        _ds.displaySimple(iHeight, false);
    }

}
