/*
 * Returns four integer counters (posts, favorites, messages and letters), encoded as JCE tags 0 to
 * 3. writeTo writes every counter unconditionally. On read, only the first three are required, and
 * iLetterNum at tag 3 may be absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NumbersRsp  extends JceStruct
    implements Cloneable
{

    /**
     * All counters start at zero, which is also iLetterNum's value when a fresh instance decodes a
     * stream that omits tag 3.
     */
    public NumbersRsp()
    {
        iPostNum = 0;
        iFavoriteNum = 0;
        iMsgNum = 0;
        iLetterNum = 0;
    }

    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            NumbersRsp numbersrsp = (NumbersRsp)obj;
            if(JceUtil.equals(iPostNum, numbersrsp.iPostNum) && JceUtil.equals(iFavoriteNum, numbersrsp.iFavoriteNum) && JceUtil.equals(iMsgNum, numbersrsp.iMsgNum) && JceUtil.equals(iLetterNum, numbersrsp.iLetterNum))
                flag = true;
        }
        return flag;
    }

    public int hashCode()
    {
        int i;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception1)
        {
            exception1.printStackTrace();
        }
        i = 0;
        return i;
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
        jceoutputstream.write(iPostNum, 0);
        jceoutputstream.write(iFavoriteNum, 1);
        jceoutputstream.write(iMsgNum, 2);
        jceoutputstream.write(iLetterNum, 3);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // Each read passes the field itself as the default. For required tags 0 to 2, a missing
        // tag fails decoding; for tag 3, the current value is kept. For example, reading into an
        // object whose iLetterNum is 5 from a stream lacking tag 3 leaves it at 5.
        iPostNum = jceinputstream.read(iPostNum, 0, true);
        iFavoriteNum = jceinputstream.read(iFavoriteNum, 1, true);
        iMsgNum = jceinputstream.read(iMsgNum, 2, true);
        iLetterNum = jceinputstream.read(iLetterNum, 3, false);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(iPostNum, "iPostNum");
        jcedisplayer.display(iFavoriteNum, "iFavoriteNum");
        jcedisplayer.display(iMsgNum, "iMsgNum");
        jcedisplayer.display(iLetterNum, "iLetterNum");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(iPostNum, true);
        jcedisplayer.displaySimple(iFavoriteNum, true);
        jcedisplayer.displaySimple(iMsgNum, true);
        // false on the last counter suppresses the trailing separator.
        jcedisplayer.displaySimple(iLetterNum, false);
    }

    public int iPostNum;
    public int iFavoriteNum;
    public int iMsgNum;
    public int iLetterNum;
}
