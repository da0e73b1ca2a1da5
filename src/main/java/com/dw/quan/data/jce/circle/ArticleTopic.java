/*
 * Holds an article tag, made of a level int at tag 0 and a tag name at tag 1. writeTo always
 * writes the level and writes the name only when it is non-null. readFrom reads both tags as
 * optional, so a stream holding either, both or neither of them decodes. equals compares the two
 * fields, and the display methods print them.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 文章标签
public final class ArticleTopic extends JceStruct implements Cloneable {

    static int defaultValue = 0;
    public int eLevel = 0; // 级别
    public String sTopicName = ""; // 标签内容

    public ArticleTopic() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        ArticleTopic that = (ArticleTopic) o;
        return JceUtil.equals(this.eLevel, that.eLevel)
                && JceUtil.equals(this.sTopicName, that.sTopicName);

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
        _os.write(this.eLevel, 0);
        // A null name is left out of the stream; readFrom's optional read at tag 1 accepts that.
        if (this.sTopicName != null) {
            _os.write(this.sTopicName, 1);
        }
    }


    public void readFrom(JceInputStream _is) {
        // The read is optional and the current eLevel is passed as the default value.
        this.eLevel = _is.read(this.eLevel, 0, false);
        this.sTopicName = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eLevel, "eLevel");
        _ds.display(sTopicName, "sTopicName");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(eLevel, true);
        // The last field passes false as the flag.
        _ds.displaySimple(sTopicName, false);
    }

}
