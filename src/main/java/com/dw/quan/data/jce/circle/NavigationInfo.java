/*
 * Describes one navigation entry, with an id, a visibility flag, an icon, a title, a jump url, an
 * order value, a component type and an open type, serialised with the Jce tags 0 to 7. Tags 0 to 4
 * are required on input, while tags 5 to 7 may be absent. When they are missing, the constructor
 * defaults or whatever values the instance already holds remain in place.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NavigationInfo extends JceStruct implements Cloneable {

    /**
     * Neither static field is referred to anywhere in this class.
     */
    static int componentTypeTemplate = (int)0;
    static int openTypeTemplate = (int)0;
    public String sComponentId = "";
    /**
     * Entries start out visible. Any stream still overwrites this, because tag 1 is required.
     */
    public boolean bVisible = true;
    public String sIcon = "";
    public String sTitle = "";
    public String sJumpUrl = "";
    public int iOrderId = 0;
    /**
     * These enum-backed defaults survive readFrom when tags 6 and 7 are absent, since each read
     * passes the current value as its fallback.
     */
    public int eComponentType = EComponentType.componentNavigation.getValue();
    public int eOpenType = ENavigationOpenType.openTypeNewPage.getValue();
    public NavigationInfo() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        NavigationInfo t = (NavigationInfo) o;
        return (JceUtil.equals(this.sComponentId, t.sComponentId)) &&
                JceUtil.equals(this.bVisible, t.bVisible) &&
                JceUtil.equals(this.sIcon, t.sIcon) &&
                (JceUtil.equals(this.sTitle, t.sTitle)) &&
                (JceUtil.equals(this.sJumpUrl, t.sJumpUrl)) &&
                JceUtil.equals(this.iOrderId, t.iOrderId) &&
                JceUtil.equals(this.eComponentType, t.eComponentType) &&
                JceUtil.equals(this.eOpenType, t.eOpenType);
    }

    @Override
    @SuppressWarnings({"unchecked", "unnecessary-casting"})
    public int hashCode() {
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
            assert false; // never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All eight fields are written unconditionally in ascending tag order. This matches
        // readFrom, including the optional tags 5 to 7.
        _os.write(sComponentId, 0);
        _os.write(bVisible, 1);
        _os.write(sIcon, 2);
        _os.write(sTitle, 3);
        _os.write(sJumpUrl, 4);
        _os.write(iOrderId, 5);
        _os.write(eComponentType, 6);
        _os.write(eOpenType, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sComponentId = _is.readString(0, true);
        this.bVisible = _is.read(bVisible, 1, true);
        this.sIcon = _is.readString(2, true);
        this.sTitle = _is.readString(3, true);
        this.sJumpUrl = _is.readString(4, true);
        // Tags 5 to 7 are optional. If a stream lacks tag 5, iOrderId stays 0 on a fresh instance.
        this.iOrderId = _is.read(iOrderId, 5, false);
        this.eComponentType = _is.read(eComponentType, 6, false);
        this.eOpenType = _is.read(eOpenType, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sComponentId, "sComponentId");
        _ds.display(this.bVisible, "bVisible");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sJumpUrl, "sJumpUrl");
        _ds.display(this.iOrderId, "iOrderId");
        _ds.display(this.eComponentType, "eComponentType");
        _ds.display(this.eOpenType, "eOpenType");
    }

    /**
     * Each value is followed by a separator except the last, which passes false.
     */
    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sComponentId, true);
        _ds.displaySimple(this.bVisible, true);
        _ds.displaySimple(this.sIcon, true);
        _ds.displaySimple(this.sTitle, true);
        _ds.displaySimple(this.sJumpUrl, true);
        _ds.displaySimple(this.iOrderId, true);
        _ds.displaySimple(this.eComponentType, true);
        _ds.displaySimple(this.eOpenType, false);
    }

}
