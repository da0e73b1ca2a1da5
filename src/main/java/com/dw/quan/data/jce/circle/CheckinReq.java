/*
 * Check-in request that names a circle by id, sent with the user's session and an optional
 * string-to-string extension map, in JCE tag format. Session and circle id are required on both
 * sides. The map is the only optional part and is left out of the encoding when null.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CheckinReq extends JceStruct implements Cloneable {

    /**
     * Prototype that tells the input stream to decode tag 0 as a UserSession.
     */
    static UserSession defaultSession = new UserSession();
    /**
     * Type prototype for tag 2. The stream needs one sample entry to learn that keys and values
     * are strings, which is why the static block adds a single empty-string pair.
     */
    static Map<String, String> defaultExtInfo = new HashMap<String, String>();
    static {
        defaultExtInfo.put("", "");
    }

    /**
     * 用户信息
     */
    public UserSession stSession = null;

    /**
     * 签到圈子id
     */
    public String sCircleId = "";

    public Map<String, String> extInfo = null;

    public CheckinReq() {

    }

    
    public boolean equals(Object o)
    {
        if ( null == o )
        {
            return false;
        }

        CheckinReq other = (CheckinReq)o;
        return ( JceUtil.equals(this.stSession, other.stSession) && 
                 JceUtil.equals(this.sCircleId, other.sCircleId) &&
                 JceUtil.equals(this.extInfo, other.extInfo) );

    }

    
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    
    public Object clone()
    {
        Object o = null;

        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false; // impossible
        }

        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.stSession, 0);
        _os.write(this.sCircleId, 1);
        // Skipping null keeps the optional map off the wire. readFrom reads tag 2 with required
        // set to false, so its absence is accepted.
        if (null != this.extInfo)
        {
            _os.write(this.extInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        this.stSession = (UserSession) _is.read(defaultSession, 0, true);
        this.sCircleId = _is.readString(1, true);
        this.extInfo = (Map<String, String>) _is.read(defaultExtInfo, 2, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");
        _ds.display(this.sCircleId, "sCircleId");
        _ds.display(this.extInfo, "extInfo");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);
        _ds.displaySimple(this.sCircleId, true);
        _ds.displaySimple(this.extInfo, false);
    }

}
