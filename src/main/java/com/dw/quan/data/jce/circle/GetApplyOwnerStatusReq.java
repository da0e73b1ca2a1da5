/*
 * Carries a circle id string and a UserAccount and converts them to and from the Jce tagged
 * format. The id goes under tag 0 and the account under tag 1, and readFrom requires both. The
 * shared static _cache_stApplicant is the type template the decoder needs to build a UserAccount,
 * and the display methods print both fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetApplyOwnerStatusReq
    extends JceStruct
    implements Cloneable
{

    public GetApplyOwnerStatusReq(){
        sCircleId = "";
        stApplicant = null;
    }

    public boolean equals(Object obj){
        if(obj == null)
            return false;
        GetApplyOwnerStatusReq getapplyownerstatusreq = (GetApplyOwnerStatusReq)obj;
        // Compares the id and the account field by field, while hashCode below ignores both and
        // returns 0.
        return JceUtil.equals(sCircleId, getapplyownerstatusreq.sCircleId) && JceUtil.equals(stApplicant, getapplyownerstatusreq.stApplicant);
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(sCircleId, 0);
        jceoutputstream.write(stApplicant, 1);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        sCircleId = jceinputstream.readString(0, true);
        // Both tags are required, so a message missing either one makes the stream raise an error
        // instead of keeping the default.
        stApplicant = (UserAccount)jceinputstream.read(_cache_stApplicant, 1, true);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(sCircleId, "sCircleId");
        jcedisplayer.display(stApplicant, "stApplicant");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(sCircleId, true);
        jcedisplayer.displaySimple(stApplicant, false);
    }

    static UserAccount _cache_stApplicant;
    /**
     * Created once when the class loads; readFrom passes it only as the type template for tag 1.
     */
    static 
    {
        _cache_stApplicant = new UserAccount();
    }

    public String sCircleId;
    public UserAccount stApplicant;
}
