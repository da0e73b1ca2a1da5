/*
 * Bundles a user session, a letter and a receiving account into one JCE request, serialized as
 * tags 0, 1 and 2. readFrom reads all three tags as required, and writeTo writes each one with no
 * null check. Each field should therefore be set before the request is written.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;

public final class PostLetterReq extends com.qq.taf.jce.JceStruct implements Cloneable
{

    public PostLetterReq()
    {
        stSession = null;
        stLetterField = null;
        stReceiver = null;
    }

    public UserSession stSession;
    public LetterField stLetterField;
    public UserAccount stReceiver;
    
    public boolean equals(Object o)
    {
        if(null != o) {
            PostLetterReq t = (PostLetterReq) o;
            return (com.qq.taf.jce.JceUtil.equals(stSession, t.stSession)) && (com.qq.taf.jce.JceUtil.equals(stLetterField, t.stLetterField)) && (com.qq.taf.jce.JceUtil.equals(stReceiver, t.stReceiver));
        }
        else {
            return false;
        }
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

    /**
     * This is a shallow copy, so the clone shares the session, letter and receiver objects with
     * this request.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        _os.write(stSession, 0);
        _os.write(stLetterField, 1);
        _os.write(stReceiver, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // Each read names its static prototype, which decides the struct type the stream builds,
        // so the cast matches it.
        this.stSession = (UserSession) _is.read(cache_stSession, 0, true);
        this.stLetterField = (LetterField) _is.read(cache_stLetterField, 1, true);
        this.stReceiver = (UserAccount) _is.read(cache_stReceiver, 2, true);
    }

    public void display(StringBuilder _sb, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_sb, _level);
        _ds.display(stSession, "stSession");
        _ds.display(stLetterField, "stLetterField");
        _ds.display(stReceiver, "stReceiver");
    }

    public void displaySimple(StringBuilder _sb, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_sb, _level);
        _ds.displaySimple(stSession, true);
        _ds.displaySimple(stLetterField, true);
        _ds.displaySimple(stReceiver, false);
    }

    /**
     * These are built once at class load and shared by every instance purely as type samples for
     * readFrom.
     */
    static UserSession cache_stSession = new UserSession();
    static LetterField cache_stLetterField = new LetterField();
    static UserAccount cache_stReceiver = new UserAccount();
}
