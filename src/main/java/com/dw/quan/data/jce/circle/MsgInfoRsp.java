/*
 * Wraps a page of MsgInfo records with an integer count and an end flag for the Jce wire format.
 * Tag 0 carries the list and tag 1 the count, and both must be present on input. Tag 2, the
 * boolean flag, may be absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MsgInfoRsp extends JceStruct implements Cloneable {

    /**
     * This list holds one MsgInfo after the static block, and the reader relies on it to know what
     * element type tag 0 contains.
     */
    static ArrayList<MsgInfo> msgInfoTemplate = new ArrayList<MsgInfo>();

    static {
        MsgInfo var_MsgInfo = new MsgInfo();
        msgInfoTemplate.add(var_MsgInfo);
    }
    public ArrayList<MsgInfo> vMsgInfo = null;
    public int iTotalMsgNum = 0;
    /**
     * Stays false after readFrom when tag 2 is missing, because the current value is passed as the
     * read fallback.
     */
    public boolean bEnd = false;
    public MsgInfoRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        MsgInfoRsp t = (MsgInfoRsp) o;
        return (JceUtil.equals(this.vMsgInfo, t.vMsgInfo)) &&
                JceUtil.equals(this.iTotalMsgNum, t.iTotalMsgNum) &&
                JceUtil.equals(this.bEnd, t.bEnd);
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
        // Tags are written in the same order readFrom reads them, and all three are written even
        // when vMsgInfo is null.
        _os.write(vMsgInfo, 0);
        _os.write(iTotalMsgNum, 1);
        _os.write(bEnd, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.vMsgInfo = (ArrayList<MsgInfo>) _is.read(msgInfoTemplate, 0, true);
        this.iTotalMsgNum = _is.read(iTotalMsgNum, 1, true);
        this.bEnd = _is.read(bEnd, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vMsgInfo, "vMsgInfo");
        _ds.display(this.iTotalMsgNum, "iTotalMsgNum");
        _ds.display(this.bEnd, "bEnd");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.vMsgInfo, true);
        _ds.displaySimple(this.iTotalMsgNum, true);
        _ds.displaySimple(this.bEnd, false);
    }

}
