/*
 * Wraps one required list of MyPostInfo entries at tag 0 of a JCE struct, using a static
 * one-element list as the decoding template.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetMyPostRsp extends JceStruct implements Cloneable {

    /**
     * The template is filled with one element in the static block, because the decoder takes a
     * list's element type from its first entry.
     */
    static ArrayList<MyPostInfo> cache_vMyPostInfo = new ArrayList<>();

    /**
     * Null until readFrom fills it or a caller assigns it.
     */
    public ArrayList<MyPostInfo> vMyPostInfo = null;

    static {
        MyPostInfo tmp = new MyPostInfo();
        cache_vMyPostInfo.add(tmp);
    }

    public GetMyPostRsp() {}

    @Override
    public boolean equals(Object obj) {
        boolean ret = false;
        if (obj != null) {
            GetMyPostRsp gr = (GetMyPostRsp) obj;
            // A null argument yields false; otherwise the two lists are compared through
            // JceUtil.equals.
            ret = JceUtil.equals(this.vMyPostInfo, gr.vMyPostInfo);
        }
        return ret;
    }

    @Override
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
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Written unconditionally, matching the required read of tag 0.
        _os.write(this.vMyPostInfo, 0);
    }

    public void readFrom(JceInputStream _is) {
        // Tag 0 is required, and the cast matches the ArrayList type of the template.
        this.vMyPostInfo = (ArrayList<MyPostInfo>) _is.read(cache_vMyPostInfo, 0, true);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vMyPostInfo, "vMyPostInfo");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // With only one field, the separator flag is false.
        _ds.displaySimple(vMyPostInfo, false);
    }

}
