/*
 * Pairs a user session with anchor certification data and converts the pair to and from JCE's
 * tagged binary form. writeTo emits the session under tag 0 and the certification under tag 1.
 * readFrom reads both tags back as required fields, so these two methods and the remote side must
 * agree on the numbers. The two static templates are shared by all instances and act only as type
 * prototypes during decoding.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ApplyAnchorCertificationReq extends JceStruct implements Cloneable
{
    /**
     * Prototype handed to the stream in readFrom so it knows which struct type to decode for tag
     * 0; no method here reassigns it.
     */
    static UserSession sessionTemplate = new UserSession();
    static AnchorCertificationInfo certificationTemplate = new AnchorCertificationInfo();

    public UserSession stSession = null;

    public AnchorCertificationInfo stCertification = null;

    /**
     * A null argument returns false; otherwise the two fields are compared in tag order through
     * JceUtil.
     */
    public boolean equals(Object o)
    {
        if (o == null)
            return false;
        ApplyAnchorCertificationReq oThis = (ApplyAnchorCertificationReq) o;
        return ((JceUtil.equals(this.stSession, oThis.stSession)) && (JceUtil.equals(this.stCertification, oThis.stCertification)));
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

    /**
     * Tag numbers must stay in step with readFrom; renumbering a field would make data written by
     * the other side decode into the wrong slot or fail.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.stSession, 0);
        _os.write(this.stCertification, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // The cast holds because the stream builds its result from the UserSession template passed
        // in.
        this.stSession = ((UserSession) _is.read(sessionTemplate, 0, true));
        this.stCertification = ((AnchorCertificationInfo) _is.read(certificationTemplate, 1, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.stSession, "stSession");

        _ds.display(this.stCertification, "stCertification");
    }

    /**
     * Every field but the last passes true so the displayer appends a separator; the final false
     * ends the compact line without one.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.stSession, true);

        _ds.displaySimple(this.stCertification, false);
    }
}
