/*
 * Holds push-stream video settings: an auto-bitrate switch, three bitrate values, a resolution
 * code and an adjustment strategy code, each with a default set at construction. writeTo and
 * readFrom use tags 0 to 5 in an order that differs from the field declarations. All tags are
 * optional on read, and each falls back to the current field value. A message carrying only some
 * tags therefore leaves the rest at their defaults.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LivePushConfig extends JceStruct implements Cloneable {
    static int cache_videoResolution = 0;
    static int cache_autoAdjustStrategy = 0;
    public boolean enableAutoBitrate = true;
    /**
     * The default bounds are 800 minimum and 1200 maximum, and videoBitratePIN starts equal to the
     * maximum.
     */
    public int videoBitrateMax = 1200;
    public int videoBitrateMin = 800;
    public int videoBitratePIN = 1200;
    /**
     * Stored as the integer from getValue(), which is what writeTo sends as tag 4.
     */
    public int videoResolution = VideoResolution.VIDEO_540_960.getValue();
    public int autoAdjustStrategy = AutoAdjustStrategy.BITRATE_RESOLUTION_STRATEGY_1.getValue();

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument is cast to this class. All six fields must match through
        // JceUtil.equals.
        LivePushConfig other = (LivePushConfig) o;
        if (JceUtil.equals(this.videoBitrateMin, other.videoBitrateMin) && JceUtil.equals(this.videoBitrateMax, other.videoBitrateMax) && JceUtil.equals(this.videoBitratePIN, other.videoBitratePIN) && JceUtil.equals(this.enableAutoBitrate, other.enableAutoBitrate) && JceUtil.equals(this.videoResolution, other.videoResolution) && JceUtil.equals(this.autoAdjustStrategy, other.autoAdjustStrategy)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Returns 0 for every instance, after printing the stack trace of an exception raised and
        // caught right here.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Tag numbers follow the wire layout, not the field order: tag 0 is videoBitrateMin even
        // though enableAutoBitrate is declared first.
        _os.write(this.videoBitrateMin, 0);
        _os.write(this.videoBitrateMax, 1);
        _os.write(this.videoBitratePIN, 2);
        _os.write(this.enableAutoBitrate, 3);
        _os.write(this.videoResolution, 4);
        _os.write(this.autoAdjustStrategy, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Example: a message holding only tag 0 with value 600 yields min 600, max 1200, PIN 1200,
        // auto bitrate on, and the two default codes.
        this.videoBitrateMin = _is.read(this.videoBitrateMin, 0, false);
        this.videoBitrateMax = _is.read(this.videoBitrateMax, 1, false);
        this.videoBitratePIN = _is.read(this.videoBitratePIN, 2, false);
        this.enableAutoBitrate = _is.read(this.enableAutoBitrate, 3, false);
        this.videoResolution = _is.read(this.videoResolution, 4, false);
        this.autoAdjustStrategy = _is.read(this.autoAdjustStrategy, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.videoBitrateMin, "videoBitrateMin");
        _ds.display(this.videoBitrateMax, "videoBitrateMax");
        _ds.display(this.videoBitratePIN, "videoBitratePIN");
        _ds.display(this.enableAutoBitrate, "enableAutoBitrate");
        _ds.display(this.videoResolution, "videoResolution");
        _ds.display(this.autoAdjustStrategy, "autoAdjustStrategy");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.videoBitrateMin, true);
        _ds.displaySimple(this.videoBitrateMax, true);
        _ds.displaySimple(this.videoBitratePIN, true);
        _ds.displaySimple(this.enableAutoBitrate, true);
        _ds.displaySimple(this.videoResolution, true);
        _ds.displaySimple(this.autoAdjustStrategy, false);
    }
}
