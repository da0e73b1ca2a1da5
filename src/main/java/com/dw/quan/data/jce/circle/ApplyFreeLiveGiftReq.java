/*
 * Carries a session, a waiting time and two optional string ids, and converts them to and from JCE
 * tagged form. Tags 0 and 1 are required in both directions. channelId and postId, under tags 2
 * and 3, are written only when non-null and read with required set to false, so a peer may send
 * just the first two tags. The static template tells readFrom which struct type to build for tag
 * 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ApplyFreeLiveGiftReq extends JceStruct implements Cloneable
{
    static UserSession sessionTemplate = new UserSession();

    public UserSession session = null;

    /**
     * Written as the int at tag 1; readFrom passes the current value only to pick the int overload
     * of read.
     */
    public int waitingTime = 0;

    /**
     * The two ids default to empty strings, so they are written unless a caller sets them to null.
     */
    public String channelId = "";

    public String postId = "";

    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        ApplyFreeLiveGiftReq oThis = (ApplyFreeLiveGiftReq) o;
        // All four fields take part in equality, including the two optional ids.
        return ((JceUtil.equals(this.session, oThis.session))
                && (JceUtil.equals(this.waitingTime, oThis.waitingTime))
                && (JceUtil.equals(this.channelId, oThis.channelId)) && (JceUtil.equals(this.postId, oThis.postId)));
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
        catch (CloneNotSupportedException ex)
        {
            assert false; // 不会走到这里
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.session, 0);
        _os.write(this.waitingTime, 1);
        // Each optional id is guarded on its own: with channelId null and postId set, the stream
        // carries tags 0, 1 and 3, and readFrom still accepts it.
        if(this.channelId != null) {
            _os.write(this.channelId, 2);
        }
        if(this.postId != null) {
            _os.write(this.postId, 3);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The cast holds because the stream builds its result from the UserSession template.
        this.session = ((UserSession) _is.read(sessionTemplate, 0, true));
        this.waitingTime = _is.read(this.waitingTime, 1, true);
        // Optional reads pair with the null checks in writeTo; a required flag here would reject
        // streams that leave either id out.
        this.channelId = _is.readString(2, false);
        this.postId = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.session, "session");
        _ds.display(this.waitingTime, "waitingTime");
        _ds.display(this.channelId, "channelId");
        _ds.display(this.postId, "postId");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.session, true);
        _ds.displaySimple(this.waitingTime, true);
        _ds.displaySimple(this.channelId, true);
        // postId is the last field, so it passes false and the compact line ends without a
        // separator.
        _ds.displaySimple(this.postId, false);
    }
}
