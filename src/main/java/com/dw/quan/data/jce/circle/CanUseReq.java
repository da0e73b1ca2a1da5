/*
 * Request payload that pairs a user's info with a device identifier string, encoded and decoded in
 * the JCE tag-based wire format. writeTo and readFrom must agree on tags 0 and 1, which form the
 * wire contract with the peer. display and displaySimple only render the fields as text for
 * logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CanUseReq extends JceStruct implements Cloneable {

    /**
     * Prototype passed to the input stream so it knows which struct type to decode for tag 0. It
     * is static and shared by every instance.
     */
    static UserInfo defaultUser = new UserInfo();

    /**
     * 用户信息
     */
    public UserInfo stUser = null;

    public String sImei = "";

    public CanUseReq() {}

    public boolean equals(Object o)
    {
        if( null==o )
        {
            return false;
        }

        CanUseReq other = (CanUseReq)o;
        return ( JceUtil.equals(this.stUser, other.stUser) && 
                 JceUtil.equals(this.sImei, other.sImei) );
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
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
        // Both tags are written unconditionally, and readFrom marks both as required, so a message
        // missing either one fails to decode here.
        _os.write(this.stUser, 0);
        _os.write(this.sImei, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        this.stUser = (UserInfo) _is.read(defaultUser, 0, true);
        this.sImei = _is.readString(1, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stUser, "stUser");
        _ds.display(this.sImei, "sImei");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stUser, true);
        // false marks the last field, so no separator follows it.
        _ds.displaySimple(this.sImei, false);
    }
}
