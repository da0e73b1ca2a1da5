/*
 * Holds a reply made of an optional user info struct at JCE tag 0 and a role code at tag 1.
 * writeTo leaves out tag 0 when stUserInfo is null, and readFrom treats both tags as optional. If
 * the role is absent, eRole keeps its current value, which is 0 on a fresh object. equals and both
 * display methods cover the same two fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleUserInfoRsp extends JceStruct implements Cloneable {
    static UserInfo userInfoTemplate = new UserInfo();
    static int reservedInt = 0;

    public UserInfo stUserInfo = null;
    public int eRole = 0;

    public int getERole() {
        return eRole;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        // Unchecked cast: only another CircleUserInfoRsp may be passed, or ClassCastException is
        // raised.
        CircleUserInfoRsp other = (CircleUserInfoRsp)otherObject;
        return JceUtil.equals(this.stUserInfo, other.stUserInfo)
                && JceUtil.equals(this.eRole, other.eRole);
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance after printing a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null struct leaves tag 0 out of the stream, and the optional read at tag 0 in
        // readFrom accepts that.
        if (stUserInfo != null) {
            _os.write(this.stUserInfo, 0);
        }
        _os.write(this.eRole, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.stUserInfo = (UserInfo)_is.read(userInfoTemplate, 0, false);
        // The current eRole is passed as the fallback, so a missing tag 1 leaves the field
        // unchanged, for example 0 on a new object.
        this.eRole = _is.read(eRole, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stUserInfo, "stUserInfo");
        _ds.display(this.eRole, "eRole");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The true flag puts a separator after the user info, and the final false puts none after
        // eRole.
        _ds.displaySimple(this.stUserInfo, true);
        _ds.displaySimple(this.eRole, false);
    }
}
