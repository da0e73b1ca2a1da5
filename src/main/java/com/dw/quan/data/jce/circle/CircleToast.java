/*
 * Carries an integer timer and a toast string over the Jce wire format. writeTo puts timer at tag
 * 0 and sToast at tag 1, and readFrom reads them back from the same tags. Both tags are optional
 * on read, so a stream without them leaves the fields at their current values or whatever the
 * reader returns. The display methods render both fields as text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 圈子的提示
 */
public final class CircleToast extends JceStruct implements Cloneable
{

    public int timer = 0;
    public String sToast = "";
    public CircleToast() {
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CircleToast other = (CircleToast) o;
        return (
                JceUtil.equals(this.timer, other.timer) &&
                        JceUtil.equals(this.sToast, other.sToast)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false); // 不可能
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.timer, 0);
        // Tag 1 is written only when sToast holds a string, so a null set by a caller or left by
        // readFrom is left out of the stream.
        if (null != this.sToast) {
            _os.write(this.sToast, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current timer is passed as the fallback. A new instance whose stream lacks tag 0
        // therefore keeps timer at 0.
        this.timer = _is.read(this.timer, 0, false);
        this.sToast = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.timer, "timer");
        _ds.display(this.sToast, "sToast");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.timer, true);
        _ds.displaySimple(this.sToast, false);
    }

}
