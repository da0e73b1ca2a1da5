/*
 * Holds login credentials as Jce tags 0 to 5: an id, account and token type codes, an auth token,
 * an app id and a login type code. Ordering, equality and hashing all use the same five fields and
 * leave eLoginType out. Two params that differ only in login type therefore compare as 0, are
 * equal and hash alike, yet the login type still travels on the wire as tag 5.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Implements the raw Comparable, so compareTo casts its argument to LoginParam.
 */
public final class LoginParam extends JceStruct implements Cloneable, Comparable {
    static int cache_eAccountType = 0;
    static int cache_eTokenType = 0;
    static int cache_eLoginType = 0;
    public String sId = "";
    public int eAccountType = 0;
    public int eTokenType = 0;
    public String sAuthToken = "";
    public String sAppId = "";
    public int eLoginType = ELoginContextType.loginContextUnknown.getValue();

    public int compareTo(Object other) {
        return compareFields((LoginParam) other);
    }

    public int compareFields(LoginParam other) {
        // All five comparisons are computed first, then checked in a fixed order: account type,
        // sId, token type, auth token, app id. The first nonzero result wins. Example: account
        // types 1 and 2 give a negative result no matter what the strings hold.
        for (int ret : new int[]{JceUtil.compareTo(this.eAccountType, other.eAccountType), JceUtil.compareTo(this.sId, other.sId), JceUtil.compareTo(this.eTokenType, other.eTokenType), JceUtil.compareTo(this.sAuthToken, other.sAuthToken), JceUtil.compareTo(this.sAppId, other.sAppId)}) {
            if (ret != 0) {
                return ret;
            }
        }
        return 0;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A non-null argument is cast to this class. It checks the same five fields that
        // compareFields uses.
        LoginParam other = (LoginParam) o;
        if (JceUtil.equals(this.eAccountType, other.eAccountType) && JceUtil.equals(this.sId, other.sId) && JceUtil.equals(this.eTokenType, other.eTokenType) && JceUtil.equals(this.sAuthToken, other.sAuthToken) && JceUtil.equals(this.sAppId, other.sAppId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Applies Arrays.hashCode to the same five per-field hashes that equals checks, so equal
        // params get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eAccountType), JceUtil.hashCode(this.sId), JceUtil.hashCode(this.eTokenType), JceUtil.hashCode(this.sAuthToken), JceUtil.hashCode(this.sAppId)});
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
        _os.write(this.eAccountType, 0);
        // Null strings are skipped, which leaves tags 1, 3 or 4 out of the output.
        if (this.sId != null) {
            _os.write(this.sId, 1);
        }
        _os.write(this.eTokenType, 2);
        if (this.sAuthToken != null) {
            _os.write(this.sAuthToken, 3);
        }
        if (this.sAppId != null) {
            _os.write(this.sAppId, 4);
        }
        _os.write(this.eLoginType, 5);
    }

    public void readFrom(JceInputStream _is) {
        // Numeric reads fall back to the current value. So if tag 5 is absent, eLoginType keeps
        // the loginContextUnknown value set at construction.
        this.eAccountType = _is.read(this.eAccountType, 0, false);
        this.sId = _is.readString(1, false);
        this.eTokenType = _is.read(this.eTokenType, 2, false);
        this.sAuthToken = _is.readString(3, false);
        this.sAppId = _is.readString(4, false);
        this.eLoginType = _is.read(this.eLoginType, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eAccountType, "eAccountType");
        _ds.display(this.sId, "sId");
        _ds.display(this.eTokenType, "eTokenType");
        _ds.display(this.sAuthToken, "sAuthToken");
        _ds.display(this.sAppId, "sAppId");
        _ds.display(this.eLoginType, "eLoginType");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.eAccountType, true);
        _ds.displaySimple(this.sId, true);
        _ds.displaySimple(this.eTokenType, true);
        _ds.displaySimple(this.sAuthToken, true);
        _ds.displaySimple(this.sAppId, true);
        // The last field passes false so that no separator follows it.
        _ds.displaySimple(this.eLoginType, false);
    }
}
