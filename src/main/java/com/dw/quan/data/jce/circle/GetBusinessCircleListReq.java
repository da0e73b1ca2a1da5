/*
 * Carries a UserSession, a business type code, a target UserAccount, a start index and a requested
 * count, encoded under Jce tags 0 to 4. readFrom requires tags 0 to 2 and treats the start index
 * and count as optional. If the sender leaves those two out, they keep their prior values, which
 * are 0 and 20 on a new object. The static template objects _cache_stSession and _cache_stToUser
 * let the decoder build the two nested structs.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetBusinessCircleListReq
    extends JceStruct
    implements Cloneable
{

    public GetBusinessCircleListReq()
    {
        stSession = null;
        // The business code defaults to the value of EResourceBusiness.RESOURCE_CIRCLE rather than
        // 0.
        eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
        stToUser = null;
        iStart = 0;
        // Decoding a message that holds only tags 0 to 2 into a new instance leaves iStart at 0
        // and iReqCount at 20 from these defaults.
        iReqCount = 20;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            GetBusinessCircleListReq getbusinesscirclelistreq = (GetBusinessCircleListReq)obj;
            return JceUtil.equals(stSession, getbusinesscirclelistreq.stSession) && JceUtil.equals(eBusinessId, getbusinesscirclelistreq.eBusinessId) && JceUtil.equals(stToUser, getbusinesscirclelistreq.stToUser) && JceUtil.equals(iStart, getbusinesscirclelistreq.iStart) && JceUtil.equals(iReqCount, getbusinesscirclelistreq.iReqCount);
        }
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
        jceoutputstream.write(stSession, 0);
        jceoutputstream.write(eBusinessId, 1);
        jceoutputstream.write(stToUser, 2);
        jceoutputstream.write(iStart, 3);
        jceoutputstream.write(iReqCount, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Tags 0 to 2 are required, and the cached instances only tell the stream which struct
        // class to build for tags 0 and 2.
        stSession = (UserSession)jceinputstream.read(_cache_stSession, 0, true);
        eBusinessId = jceinputstream.read(eBusinessId, 1, true);
        stToUser = (UserAccount)jceinputstream.read(_cache_stToUser, 2, true);
        // When an optional tag is missing, read returns the current value passed in, which is how
        // the constructor defaults survive decoding.
        iStart = jceinputstream.read(iStart, 3, false);
        iReqCount = jceinputstream.read(iReqCount, 4, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stSession, "stSession");
        jcedisplayer.display(eBusinessId, "eBusinessId");
        jcedisplayer.display(stToUser, "stToUser");
        jcedisplayer.display(iStart, "iStart");
        jcedisplayer.display(iReqCount, "iReqCount");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(stSession, true);
        jcedisplayer.displaySimple(eBusinessId, true);
        jcedisplayer.displaySimple(stToUser, true);
        jcedisplayer.displaySimple(iStart, true);
        jcedisplayer.displaySimple(iReqCount, false);
    }

    static UserSession _cache_stSession;
    static int _cache_eBusinessId;
    static UserAccount _cache_stToUser;
    static 
    {
        // Created once at class load and shared by every instance as decode templates.
        _cache_stSession = new UserSession();
        _cache_eBusinessId = 0;
        _cache_stToUser = new UserAccount();
    }

    public UserSession stSession;
    public int eBusinessId;
    public UserAccount stToUser;
    public int iStart;
    public int iReqCount;
}
