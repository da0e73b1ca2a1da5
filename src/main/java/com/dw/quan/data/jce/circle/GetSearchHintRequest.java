/*
 * Carries a search-hint query as a JCE struct: a session, a keyword and a limit, bound to wire
 * tags 0, 1 and 2. writeTo and readFrom must agree on those tags and types, because peers decode
 * by tag, not by name. equals compares the three fields in tag order, and display and
 * displaySimple render them for logs in that same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetSearchHintRequest extends JceStruct implements Cloneable {

    /**
     * Type sample that tells the decoder which struct to build for tag 0; every instance shares
     * it.
     */
    static UserSession sessionTemplate = new UserSession();
    public UserSession stSession = null;
    public String keyword = "";
    /**
     * Default that applies when a decoded message omits tag 2.
     */
    public int limit = 5;

    @Override
    public boolean equals(Object other) {
        boolean result = false;
        if (null == other) {
            result = false;
        } else {
            GetSearchHintRequest request = (GetSearchHintRequest) other;
            if (!JceUtil.equals(stSession, request.stSession)) {
                result = false;
            } else if (!JceUtil.equals(keyword, request.keyword)) {
                result = false;
            } else if (!JceUtil.equals(limit, request.limit)) {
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
        // stSession starts null, but tag 0 is required on read, so callers set it before writing.
        _os.write(stSession, 0);
        _os.write(keyword, 1);
        _os.write(limit, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        stSession = (UserSession) _is.read(sessionTemplate, 0, true);
        keyword = _is.readString(1, true);
        // Tag 2 is optional, and when it is absent the decoder returns the value passed in. A
        // fresh object keeps 5, while a reused one that held 20 keeps 20.
        limit = _is.read(limit, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        _dis.display(stSession, "stSession");
        _dis.display(keyword, "keyword");
        _dis.display(limit, "limit");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _dis = new JceDisplayer(_os, _level);
        // The flag is true for every field but the last, so a separator follows each value except
        // the final one.
        _dis.displaySimple(stSession, true);
        _dis.displaySimple(keyword, true);
        _dis.displaySimple(limit, false);
    }

}
