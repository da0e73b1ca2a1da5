/*
 * Request that identifies a circle by sCircleId for a user session, with an optional
 * component-type list, a client type and a string-to-string map, encoded under Jce tags 0 to 4.
 * readFrom decodes the same tags that writeTo emits and uses the static cache_ objects as
 * templates for the nested session, the integer list and the map. Session and circle id are
 * required on read. The other three tags are optional and fall back when absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class CircleTopInfoReq extends JceStruct implements Cloneable
{
    /**
     * Static objects shared by every instance. readFrom passes them so the reader knows which
     * concrete types to build for tags 0, 2 and 4; fields are never assigned from them directly.
     */
    static UserSession cache_stSession = new UserSession();
    static ArrayList<Integer> cache_vComponentType = new ArrayList<Integer>();
    static int cache_eClientType = 0;
    static Map<String, String> cache_extInfo = new HashMap<String, String>();

    // prototype entries tell the Jce reader which element types to decode
    static {
        cache_vComponentType.add(0);
        cache_extInfo.put("", "");
    }

    public UserSession stSession = null;
    public String sCircleId = "";
    public ArrayList<Integer> vComponentType = null;
    /**
     * This constructor default survives a decode that lacks tag 3, because readFrom passes this
     * field as its own fallback.
     */
    public int eClientType = EClientType.WEB.getValue();
    public Map<String, String> extInfo = null;

    public CircleTopInfoReq() {

    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CircleTopInfoReq other = (CircleTopInfoReq) o;
        return (
                JceUtil.equals(this.stSession, other.stSession) &&
                        JceUtil.equals(this.sCircleId, other.sCircleId) &&
                        JceUtil.equals(this.vComponentType, other.vComponentType) &&
                        JceUtil.equals(this.eClientType, other.eClientType) &&
                        JceUtil.equals(this.extInfo, other.extInfo)
        );
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * Object.clone copies fields shallowly, so a clone shares stSession, vComponentType and
     * extInfo with the original. Copy those objects before changing them on one side only.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false); // 不可能
        }
        return o;
    }
    public void writeTo(JceOutputStream _os) {
        // stSession and sCircleId are written without null checks, and readFrom reads tags 0 and 1
        // as required. Only the list at tag 2 and the map at tag 4 are written conditionally.
        _os.write(this.stSession, 0);
        _os.write(this.sCircleId, 1);
        if (null != this.vComponentType) {
            _os.write(this.vComponentType, 2);
        }
        _os.write(this.eClientType, 3);
        if (null != this.extInfo) {
            _os.write(this.extInfo, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.stSession = (UserSession) _is.read(cache_stSession, 0, true);
        this.sCircleId = _is.readString(1, true);
        // The unchecked cast matches the template list. Its single Integer entry makes the reader
        // build a list of Integer.
        this.vComponentType = (ArrayList<Integer>) _is.read(cache_vComponentType, 2, false);
        this.eClientType = _is.read(this.eClientType, 3, false);
        this.extInfo = (Map<String, String>) _is.read(cache_extInfo, 4, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.sCircleId, "sCircleId");
        _ds.display(this.vComponentType, "vComponentType");
        _ds.display(this.eClientType, "eClientType");
        _ds.display(this.extInfo, "extInfo");
    }
    /**
     * Each true asks the displayer for a separator after the value. Only the last call, for
     * extInfo, passes false, so the line does not end with a separator.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.sCircleId, true);
        _ds.displaySimple(this.vComponentType, true);
        _ds.displaySimple(this.eClientType, true);
        _ds.displaySimple(this.extInfo, false);
    }
}
