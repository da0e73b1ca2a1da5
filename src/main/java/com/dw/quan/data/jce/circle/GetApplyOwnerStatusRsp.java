/*
 * Holds three ints, a return code, a status code and a count. writeTo encodes them under Jce tags
 * 0, 1 and 2, and readFrom decodes the same tags, all three required. The constructor sets every
 * field to 0 and equals compares the three values. display and displaySimple render the fields for
 * logs, and displaySimple puts a separator after the first two.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetApplyOwnerStatusRsp
    extends JceStruct
    implements Cloneable
{

    public GetApplyOwnerStatusRsp()
    {
        iRtnCode = 0;
        eStatus = 0;
        iApplyNum = 0;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            GetApplyOwnerStatusRsp getapplyownerstatusrsp = (GetApplyOwnerStatusRsp)obj;
            // JceUtil.equals on int fields compares values, so two responses match only when the
            // code, the status and the count are all equal.
            return JceUtil.equals(iRtnCode, getapplyownerstatusrsp.iRtnCode) && JceUtil.equals(eStatus, getapplyownerstatusrsp.eStatus) && JceUtil.equals(iApplyNum, getapplyownerstatusrsp.iApplyNum);
        }
    }

    /**
     * Returns 0 for every instance whatever the fields hold, after printing the stack trace of an
     * exception it creates itself.
     */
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
            // Since every field is an int, the shallow copy from Object.clone shares nothing with
            // this instance.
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
        jceoutputstream.write(iRtnCode, 0);
        jceoutputstream.write(eStatus, 1);
        jceoutputstream.write(iApplyNum, 2);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each read passes the current value as the type hint and stores the decoded value;
        // because all three tags are required, a missing one raises an error.
        iRtnCode = jceinputstream.read(iRtnCode, 0, true);
        eStatus = jceinputstream.read(eStatus, 1, true);
        iApplyNum = jceinputstream.read(iApplyNum, 2, true);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iRtnCode, "iRtnCode");
        jcedisplayer.display(eStatus, "eStatus");
        jcedisplayer.display(iApplyNum, "iApplyNum");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(iRtnCode, true);
        jcedisplayer.displaySimple(eStatus, true);
        // Passing false for the last field means no separator follows it.
        jcedisplayer.displaySimple(iApplyNum, false);
    }

    static int _cache_eStatus = 0;

    public int iRtnCode;
    public int eStatus;
    public int iApplyNum;

}
