/*
 * Describes a circle shown in a guide feed, encoded in JCE form under tags 0 to 5: name, URL,
 * guide text, image, a nested CircleInfo and a total post count. GuideFeed carries an instance of
 * it under tag 7. Null strings and a null CircleInfo are skipped on write, and every tag is
 * optional on read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GuideFeedCircle extends JceStruct implements Cloneable {

    /**
     * Type template for decoding the nested CircleInfo under tag 4, static and shared across all
     * instances.
     */
    static CircleInfo defaultCircleInfo = new CircleInfo();
    public String sCircleName = "";

    public String sCircleUrl = "";

    public String sGuideText = "";

    public String sImg = "";

    /**
     * Null by default, so tag 4 is omitted on write until a CircleInfo is assigned.
     */
    public CircleInfo stCircleInfo = null;

    /**
     * The only primitive field; writeTo always emits it, so a count of 0 is still sent under tag
     * 5.
     */
    public int iTotalPostNum = 0;

    public GuideFeedCircle() {
    }

    public boolean equals(Object obj) {
        boolean ret = false;
        if(null == obj) {
            return ret;
        }

        GuideFeedCircle tmp = (GuideFeedCircle)obj;
        ret = true
                && JceUtil.equals(sCircleName, tmp.sCircleName) 
                && JceUtil.equals(sCircleUrl, tmp.sCircleUrl) 
                && JceUtil.equals(sGuideText, tmp.sGuideText) 
                && JceUtil.equals(sImg, tmp.sImg) 
                && JceUtil.equals(stCircleInfo, tmp.stCircleInfo) 
                && JceUtil.equals(iTotalPostNum, tmp.iTotalPostNum); 
        return ret;
    }

    public int hashCode() {
        int ret = 0;
        try {
        throw new Exception("Need define key first!");
        } catch(Exception ex) { 
        ex.printStackTrace();
        }
        return ret;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * The four strings are each written only when non-null, in tag order 0 to 3, before the nested
     * struct and the count.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sCircleName) {
            _os.write(sCircleName, 0);
        }

        if (null != sCircleUrl) {
            _os.write(sCircleUrl, 1);
        }

        if (null != sGuideText) {
            _os.write(sGuideText, 2);
        }

        if (null != sImg) {
            _os.write(sImg, 3);
        }

        if (null != stCircleInfo) {
            _os.write(stCircleInfo, 4);
        }

        _os.write(iTotalPostNum, 5);

    }

    /**
     * Reads follow the same tag order as writeTo. The count read falls back to the field's current
     * value when tag 5 is absent.
     */
    public void readFrom(JceInputStream _is) {
        this.sCircleName = _is.readString(0, false);
        this.sCircleUrl = _is.readString(1, false);
        this.sGuideText = _is.readString(2, false);
        this.sImg = _is.readString(3, false);
        this.stCircleInfo = (CircleInfo) _is.read(defaultCircleInfo, 4, false);
        this.iTotalPostNum = (int) _is.read(this.iTotalPostNum, 5, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(sCircleName, "sCircleName");
        _ds.display(sCircleUrl, "sCircleUrl");
        _ds.display(sGuideText, "sGuideText");
        _ds.display(sImg, "sImg");
        _ds.display(stCircleInfo, "stCircleInfo");
        _ds.display(iTotalPostNum, "iTotalPostNum");
    }
    /**
     * Writes values without names, and the flag is false only for iTotalPostNum, the final field.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.displaySimple(sCircleName, true);
        _ds.displaySimple(sCircleUrl, true);
        _ds.displaySimple(sGuideText, true);
        _ds.displaySimple(sImg, true);
        _ds.displaySimple(stCircleInfo, true);
        _ds.displaySimple(iTotalPostNum, false);
    }

}
