/*
 * Carries subscription data for a live event as Jce tags 0 to 4: a scene id, a ticket string, a
 * start time, a shared image string and a subscriber count. writeTo leaves out null strings, and
 * readFrom treats every tag as optional. The display methods render the five fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LiveSubcribe extends JceStruct implements Cloneable {
    public int iSceneId = 0;
    public String sTicket = "";
    public long lSubcribeStartLiveTime = 0;
    public String sSharedImage = "";
    public int iSubscribeCount = 0;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument is cast to this class. Equality needs all five fields to match
        // through JceUtil.equals.
        LiveSubcribe other = (LiveSubcribe) o;
        if (JceUtil.equals(this.iSceneId, other.iSceneId) && JceUtil.equals(this.sTicket, other.sTicket) && JceUtil.equals(this.lSubcribeStartLiveTime, other.lSubcribeStartLiveTime) && JceUtil.equals(this.sSharedImage, other.sSharedImage) && JceUtil.equals(this.iSubscribeCount, other.iSubscribeCount)) {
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
        _os.write(this.iSceneId, 0);
        // A null sTicket leaves tag 1 out. The remaining fields are still written under their own
        // tag numbers, so readers match them correctly.
        if (this.sTicket != null) {
            _os.write(this.sTicket, 1);
        }
        _os.write(this.lSubcribeStartLiveTime, 2);
        if (this.sSharedImage != null) {
            _os.write(this.sSharedImage, 3);
        }
        _os.write(this.iSubscribeCount, 4);
    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads fall back to the current value. For example, with tag 4 absent,
        // iSubscribeCount stays 0 on a fresh instance.
        this.iSceneId = _is.read(this.iSceneId, 0, false);
        // sTicket and sSharedImage are always reassigned from readString, even when their tags are
        // absent.
        this.sTicket = _is.readString(1, false);
        this.lSubcribeStartLiveTime = _is.read(this.lSubcribeStartLiveTime, 2, false);
        this.sSharedImage = _is.readString(3, false);
        this.iSubscribeCount = _is.read(this.iSubscribeCount, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iSceneId, "iSceneId");
        _ds.display(this.sTicket, "sTicket");
        _ds.display(this.lSubcribeStartLiveTime, "lSubcribeStartLiveTime");
        _ds.display(this.sSharedImage, "sSharedImage");
        _ds.display(this.iSubscribeCount, "iSubscribeCount");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.iSceneId, true);
        _ds.displaySimple(this.sTicket, true);
        _ds.displaySimple(this.lSubcribeStartLiveTime, true);
        _ds.displaySimple(this.sSharedImage, true);
        // The last field passes false so that no separator follows it.
        _ds.displaySimple(this.iSubscribeCount, false);
    }
}
