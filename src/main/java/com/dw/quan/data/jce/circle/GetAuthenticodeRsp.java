/*
 * Wraps a single int return code and moves it through the Jce tagged format under tag 0, which
 * readFrom requires.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetAuthenticodeRsp
    extends JceStruct
    implements Cloneable
{

    public GetAuthenticodeRsp()
    {
        iRtnCode = 0;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            GetAuthenticodeRsp getauthenticodersp = (GetAuthenticodeRsp)obj;
            return JceUtil.equals(iRtnCode, getauthenticodersp.iRtnCode);
        }
    }

    /**
     * Returns 0 for every instance whatever iRtnCode holds, after printing the stack trace of an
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
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        iRtnCode = jceinputstream.read(iRtnCode, 0, true);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        // Builds a short-lived JceDisplayer bound to the caller's builder and indent level, since
        // there is only one field to print.
        new JceDisplayer(stringbuilder, i).display(iRtnCode, "iRtnCode");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        // Passing false marks iRtnCode as the last field, so no separator is added.
        new JceDisplayer(stringbuilder, i).displaySimple(iRtnCode, false);
    }

    public int iRtnCode;

}
