/*
 * Response carrying eStatus, sPushStreamUrl and bCanPushSubscribeMsg at tags 0 to 2. On read only
 * eStatus uses the flag true. The URL is written only when it is non-null and, like the boolean,
 * is read with the flag false. Callers can read eStatus and sPushStreamUrl through the two getters
 * or through the public fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RestartLiveRsp extends JceStruct implements Cloneable
{
    /**
     * Returns the raw eStatus value; no mapping of codes is done here.
     */
    public int getStatus()
    {
        return eStatus;
    }

    public String getPushStreamUrl()
    {
        return sPushStreamUrl;
    }

    public int eStatus;
    public String sPushStreamUrl;
    public boolean bCanPushSubscribeMsg;

    public RestartLiveRsp()
    {
        eStatus = 0;
        sPushStreamUrl = "";
        bCanPushSubscribeMsg = false;
    }

    public boolean equals(Object o)
    {

        if(o == null)
        {
            return false;
        }

        RestartLiveRsp r = (RestartLiveRsp) o;
        return (JceUtil.equals(eStatus, r.eStatus))
                && (JceUtil.equals(sPushStreamUrl, r.sPushStreamUrl))
                && (JceUtil.equals(bCanPushSubscribeMsg, r.bCanPushSubscribeMsg));

    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception e)
        {
            e.printStackTrace();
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
        catch(CloneNotSupportedException e)
        {
            assert false; // never happen
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(eStatus, 0);
        // The URL is skipped when null, while eStatus and the boolean are always written.
        if(null != sPushStreamUrl)
        {
            _os.write(sPushStreamUrl, 1);
        }
        _os.write(bCanPushSubscribeMsg, 2);
    }

    static int placeholderFlag = 0;

    public void readFrom(JceInputStream _is)
    {
        // eStatus is read with the flag true. The other two tags are read with false and fall back
        // to the values the fields already hold.
        this.eStatus = _is.read(eStatus, 0, true);

        this.sPushStreamUrl = _is.readString(1, false);

        this.bCanPushSubscribeMsg = _is.read(bCanPushSubscribeMsg, 2, false);

    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(eStatus, "eStatus");
        _ds.display(sPushStreamUrl, "sPushStreamUrl");
        _ds.display(bCanPushSubscribeMsg, "bCanPushSubscribeMsg");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(eStatus, true);
        _ds.displaySimple(sPushStreamUrl, true);
        _ds.displaySimple(bCanPushSubscribeMsg, false);
    }


}
