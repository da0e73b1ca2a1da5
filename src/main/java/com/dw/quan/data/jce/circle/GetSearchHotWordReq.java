/*
 * Encodes a hot-word request as a JCE struct: a session at tag 0, an int start at tag 1 and an int
 * limit at tag 2. Only the session is required on decode; either int keeps its current value when
 * its tag is missing. equals checks the fields in tag order, and the display methods print them in
 * that same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetSearchHotWordReq extends JceStruct implements Cloneable {

    /**
     * Shared type sample that tells the decoder to build a UserSession for tag 0.
     */
    static UserSession sessionTemplate = new UserSession();
    public UserSession stSession = null;
    /**
     * The defaults 0 and 10 survive a decode that lacks tags 1 and 2.
     */
    public int start = 0;
    public int limit = 10;

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetSearchHotWordReq req = (GetSearchHotWordReq) other;
            if (!JceUtil.equals(stSession, req.stSession)) {
                result = false;
            } else if (!JceUtil.equals(start, req.start)) {
                result = false;
            } else if (!JceUtil.equals(limit, req.limit)) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // stSession is null until set, and tag 0 is required on read, so set it before writing.
        _os.write(stSession, 0);
        _os.write(start, 1);
        _os.write(limit, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        stSession = (UserSession) _is.read(sessionTemplate, 0, true);
        // Example: a new object that reads a message with only tag 0 ends with start 0 and limit
        // 10; a reused object keeps its previous values.
        start = _is.read(start, 1, false);
        limit = _is.read(limit, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        _dis.display(stSession, "stSession");
        _dis.display(start, "start");
        _dis.display(limit, "limit");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        // The separator flag is true for every field but the last.
        _dis.displaySimple(stSession, true);
        _dis.displaySimple(start, true);
        _dis.displaySimple(limit, false);
    }
}
