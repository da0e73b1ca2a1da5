/*
 * Bundles a series item with an optional post detail, banner and guide feed, each a nested JCE
 * struct on tags 0 to 3. The four static caches are type templates that readFrom passes to the
 * stream so each tag decodes into the right struct class. Only the series item is required.
 * writeTo omits any of the other three that is null, and readFrom tolerates their absence.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SerialInfoRsp extends JceStruct implements Cloneable {

    /**
     * One template per nested tag; readFrom casts each decoded result to its field's type, so
     * every cache must be an instance of that field's class.
     */
    static ResourceSerialItem cache_stSerialItem = new ResourceSerialItem();
    static PostDetail cache_stPostDetail = new PostDetail();
    static Banner cache_stBanner = new Banner();
    static GuideFeed cache_stGuide = new GuideFeed();

    // 系列
    public ResourceSerialItem stSerialItem = null;
    // 帖子内容
    public PostDetail stPostDetail = null;
    // 推广
    public Banner stBanner = null;
    // 引导信息
    public GuideFeed stGuide = null;

    public SerialInfoRsp() { }

    @Override
    public boolean equals(Object o) {
        if (o == null) return false;

        SerialInfoRsp t = (SerialInfoRsp) o;
        return JceUtil.equals(this.stSerialItem, t.stSerialItem)
                && JceUtil.equals(this.stPostDetail, t.stPostDetail)
                && JceUtil.equals(this.stBanner, t.stBanner)
                && JceUtil.equals(this.stGuide, t.stGuide);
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
        // Tag 0 is written without a null check because readFrom treats it as required.
        os.write(stSerialItem, 0);
        // The remaining three are guarded so a reply with only a series item writes tag 0 alone.
        if (null != stPostDetail) {
            os.write(stPostDetail, 1);
        }
        if (null != stBanner) {
            os.write(stBanner, 2);
        }
        if (null != stGuide) {
            os.write(stGuide, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        stSerialItem = (ResourceSerialItem) is.read(cache_stSerialItem, 0, true);
        // Tags 1 to 3 are optional here, matching the null checks in writeTo.
        stPostDetail = (PostDetail) is.read(cache_stPostDetail, 1, false);
        stBanner = (Banner) is.read(cache_stBanner, 2, false);
        stGuide = (GuideFeed) is.read(cache_stGuide, 3, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(stSerialItem, "stSerialItem");
        _os.display(stPostDetail, "stPostDetail");
        _os.display(stBanner, "stBanner");
        _os.display(stGuide, "stGuide");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.displaySimple(stSerialItem, true);
        _os.displaySimple(stPostDetail, true);
        _os.displaySimple(stBanner, true);
        _os.displaySimple(stGuide, false);
    }

}
