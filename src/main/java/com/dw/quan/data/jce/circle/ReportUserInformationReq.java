/*
 * Sends a user session plus a map from integer keys to string values, encoded as required JCE tags
 * 0 and 1. readFrom decodes both, using the static templates only to learn the struct type and the
 * map's key and value types. The display methods print both fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class ReportUserInformationReq extends JceStruct
        implements Cloneable {
    /**
     * Type template for decoding tag 0.
     */
    static UserSession defaultSession = new UserSession();
    static Map<Integer, String> defaultUserInfo = new HashMap();

    static {
        // The one entry is a sample: the stream takes the key and value types for tag 1 from the
        // template's first entry, so the map must not be left empty.
        defaultUserInfo.put(Integer.valueOf(0), "");
    }

    public UserSession stSession = null;
    public Map<Integer, String> mUserInfo = null;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        ReportUserInformationReq t = (ReportUserInformationReq) obj;
        return JceUtil.equals(this.stSession, t.stSession) &&
                JceUtil.equals(this.mUserInfo, t.mUserInfo);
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
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.stSession, 0);
        // Both fields are written without a null check, in line with both being required in
        // readFrom.
        _os.write(this.mUserInfo, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stSession = ((UserSession) _is.read(defaultSession, 0, true));
        // Returns a newly decoded map, not the template; the raw cast is needed because the read
        // is typed only by the template.
        this.mUserInfo = ((Map) _is.read(defaultUserInfo, 1, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.mUserInfo, "mUserInfo");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.mUserInfo, false);
    }
}
