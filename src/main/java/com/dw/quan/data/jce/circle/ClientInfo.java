/*
 * Holds terminal details: ids, screen size, network and cell strings, client type, version, IP and
 * last login time. They are serialized as JCE tags 0 to 10. sGuid, sQua and sImei at tags 0 to 2
 * are always written and are required on read. The other eight fields are optional, and the four
 * strings sApn, sCellid, sVersion and sIp are skipped on write when null. Optional numeric fields
 * keep their current values when their tags are missing, and ClientInfoReportReq nests this struct
 * at tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 终端信息
 */
public final class ClientInfo extends JceStruct implements Cloneable {
    static int classVersion = 0;

    public String sGuid = ""; // 终端唯一编号
    public String sQua = ""; // QUA串
    public String sImei = ""; // 设备编号
    public int iScreenWidth = 0; // 屏幕宽度
    public int iScreenHeight = 0; // 屏幕高度
    public String sApn = ""; // 网络标识
    public String sCellid = ""; // 基站ID串
    public int eClientType = 0; // 终端类型
    public String sVersion = ""; // 终端应用版本
    public String sIp = ""; // IP地址
    public long lLoginTime = 0L; // 最近一次登录时间

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == null) {
            return false;
        }
        // Unchecked cast: the argument must be a ClientInfo, or ClassCastException is raised.
        ClientInfo other = (ClientInfo) otherObject;
        return JceUtil.equals(this.sGuid, other.sGuid)
                && JceUtil.equals(this.sQua, other.sQua)
                && JceUtil.equals(this.sImei, other.sImei)
                && JceUtil.equals(this.iScreenWidth, other.iScreenWidth)
                && JceUtil.equals(this.iScreenHeight, other.iScreenHeight)
                && JceUtil.equals(this.sApn, other.sApn)
                && JceUtil.equals(this.sCellid, other.sCellid)
                && JceUtil.equals(this.eClientType, other.eClientType)
                && JceUtil.equals(this.sVersion, other.sVersion)
                && JceUtil.equals(this.sIp, other.sIp)
                && JceUtil.equals(this.lLoginTime, other.lLoginTime);
    }

    @Override
    public int hashCode() {
        // All instances hash to 0, and each call prints a stack trace.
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
        // The first three tags are written without a guard because readFrom requires them. The
        // primitives at tags 3, 4, 7 and 10 can't be null, so they are always written too.
        _os.write(this.sGuid, 0);
        _os.write(this.sQua, 1);
        _os.write(this.sImei, 2);
        _os.write(this.iScreenWidth, 3);
        _os.write(this.iScreenHeight, 4);
        // A null string here is left out of the stream and later met by the optional read at the
        // same tag in readFrom.
        if (sApn != null) {
            _os.write(this.sApn, 5);
        }
        if (sCellid != null) {
            _os.write(this.sCellid, 6);
        }
        _os.write(this.eClientType, 7);
        if (sVersion != null) {
            _os.write(this.sVersion, 8);
        }
        if (sIp != null) {
            _os.write(this.sIp, 9);
        }
        _os.write(this.lLoginTime, 10);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag numbers must match writeTo one for one. Renumbering a tag on one side only sends
        // values to the wrong field or fails a required read.
        this.sGuid = _is.readString(0, true);
        this.sQua = _is.readString(1, true);
        this.sImei = _is.readString(2, true);
        // The field itself is the fallback, so an absent tag keeps the prior value; on a new
        // object width and height stay 0.
        this.iScreenWidth = _is.read(iScreenWidth, 3, false);
        this.iScreenHeight = _is.read(iScreenHeight, 4, false);
        this.sApn = _is.readString(5, false);
        this.sCellid = _is.readString(6, false);
        this.eClientType = _is.read(eClientType, 7, false);
        this.sVersion = _is.readString(8, false);
        this.sIp = _is.readString(9, false);
        // Read as a long at tag 10; if the tag is absent, the value stays 0L on a fresh object.
        this.lLoginTime = _is.read(lLoginTime, 10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sQua, "sQua");
        _ds.display(this.sImei, "sImei");
        _ds.display(this.iScreenWidth, "iScreenWidth");
        _ds.display(this.iScreenHeight, "iScreenHeight");
        _ds.display(this.sApn, "sApn");
        _ds.display(this.sCellid, "sCellid");
        _ds.display(this.eClientType, "eClientType");
        _ds.display(this.sVersion, "sVersion");
        _ds.display(this.sIp, "sIp");
        _ds.display(this.lLoginTime, "lLoginTime");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // true after each value but the last puts a separator between fields, and lLoginTime ends
        // the line without one.
        _ds.displaySimple(this.sGuid, true);
        _ds.displaySimple(this.sQua, true);
        _ds.displaySimple(this.sImei, true);
        _ds.displaySimple(this.iScreenWidth, true);
        _ds.displaySimple(this.iScreenHeight, true);
        _ds.displaySimple(this.sApn, true);
        _ds.displaySimple(this.sCellid, true);
        _ds.displaySimple(this.eClientType, true);
        _ds.displaySimple(this.sVersion, true);
        _ds.displaySimple(this.sIp, true);
        _ds.displaySimple(this.lLoginTime, false);
    }
}
