/*
 * Carries one event string, written and read as required Jce tag 0 and rendered by the two display
 * methods.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LiveEventNotifyReq extends JceStruct implements Cloneable {
    public String sEvent = "";

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument is cast to this class, so it must be a LiveEventNotifyReq. Equality
        // depends on sEvent alone.
        LiveEventNotifyReq other = (LiveEventNotifyReq) o;
        if (JceUtil.equals(this.sEvent, other.sEvent)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Every instance hashes to 0, after the stack trace of an exception raised and caught here
        // is printed.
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
        _os.write(this.sEvent, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is read as required, and its value replaces the empty default.
        this.sEvent = _is.readString(0, true);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.sEvent, "sEvent");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).displaySimple(this.sEvent, false);
    }
}
