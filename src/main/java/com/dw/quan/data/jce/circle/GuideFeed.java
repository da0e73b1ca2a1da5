/*
 * Guide feed entry in JCE form: a position number, an optional GuideFeedCircle, an optional list
 * of GuideFeedPost items, and a label. The fields are encoded under tags 0, 7, 8 and 9. The nested
 * circle and the post list are decoded through static templates, and every tag is optional on
 * read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GuideFeed extends JceStruct implements Cloneable {

    /**
     * Type template for the nested circle read under tag 7, shared by all instances.
     */
    static GuideFeedCircle defaultGuideCircle = new GuideFeedCircle();
    /**
     * The one GuideFeedPost added in the static block is the element prototype the decoder uses
     * for the post list.
     */
    static ArrayList<GuideFeedPost> defaultGuidePosts = new ArrayList<GuideFeedPost>();

    static {
        GuideFeedPost tmpItem = new GuideFeedPost();
        defaultGuidePosts.add(tmpItem);
    }

    /**
     * Always written under tag 0, even when it is 0. On read, a missing tag keeps the current
     * value.
     */
    public int iPosition = 0;

    public GuideFeedCircle stGuideCircle = null;

    public ArrayList<GuideFeedPost> vGuidePost = null;

    public String sLabel = "";

    public GuideFeed() {
    }

    public boolean equals(Object obj) {
        boolean ret = false;
        if(null == obj) {
            return ret;
        }

        GuideFeed tmp = (GuideFeed)obj;
        ret = true
                && JceUtil.equals(iPosition, tmp.iPosition) 
                && JceUtil.equals(stGuideCircle, tmp.stGuideCircle) 
                && JceUtil.equals(vGuidePost, tmp.vGuidePost) 
                && JceUtil.equals(sLabel, tmp.sLabel); 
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
     * Tags jump from 0 to 7; tags 1 to 6 are not used by this class. The numbers must match
     * readFrom exactly, or fields silently go missing on decode.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(iPosition, 0);

        if (null != stGuideCircle) {
            _os.write(stGuideCircle, 7);
        }

        if (null != vGuidePost) {
            _os.write(vGuidePost, 8);
        }

        if (null != sLabel) {
            _os.write(sLabel, 9);
        }

    }

    /**
     * Each nested or list field is decoded from its static template. When the tag is absent, the
     * template's presence does not force a value.
     */
    public void readFrom(JceInputStream _is) {
        this.iPosition = (int) _is.read(this.iPosition, 0, false);
        this.stGuideCircle = (GuideFeedCircle) _is.read(defaultGuideCircle, 7, false);
        this.vGuidePost = (ArrayList<GuideFeedPost>) _is.read(defaultGuidePosts, 8, false);
        this.sLabel = _is.readString(9, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(iPosition, "iPosition");
        _ds.display(stGuideCircle, "stGuideCircle");
        _ds.display(vGuidePost, "vGuidePost");
        _ds.display(sLabel, "sLabel");
    }
    /**
     * The separator flag is false only for sLabel, the last field written.
     */
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.displaySimple(iPosition, true);
        _ds.displaySimple(stGuideCircle, true);
        _ds.displaySimple(vGuidePost, true);
        _ds.displaySimple(sLabel, false);
    }

}
