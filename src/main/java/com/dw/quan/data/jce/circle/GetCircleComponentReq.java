/*
 * Holds a UserSession, a circle id string and a list of integer type codes, encoded under Jce tags
 * 0, 1 and 2, and readFrom requires all three. To decode the nested session and the integer list,
 * readFrom passes the static templates _cache_stSession and _cache_vComponentType. The single 0
 * element in _cache_vComponentType only fixes the element type as Integer. equals compares the
 * three fields, and the display methods print them in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetCircleComponentReq
    extends JceStruct
    implements Cloneable
{

    public GetCircleComponentReq()
    {
        stSession = null;
        sCircleId = "";
        // Only the circle id has a non-null default; the session and the type list stay null until
        // they are assigned.
        vComponentType = null;
    }

    public boolean equals(Object obj)
    {
        if(obj == null)
        {
            return false;
        } else
        {
            GetCircleComponentReq getcirclecomponentreq = (GetCircleComponentReq)obj;
            // The lists are compared element by element, so the same codes in a different order
            // make two requests unequal.
            return JceUtil.equals(stSession, getcirclecomponentreq.stSession) && JceUtil.equals(sCircleId, getcirclecomponentreq.sCircleId) && JceUtil.equals(vComponentType, getcirclecomponentreq.vComponentType);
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
        jceoutputstream.write(sCircleId, 1);
        jceoutputstream.write(vComponentType, 2);
    }

    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream jceinputstream)
    {
        stSession = (UserSession)jceinputstream.read(_cache_stSession, 0, true);
        sCircleId = jceinputstream.readString(1, true);
        // The result is cast unchecked to ArrayList<Integer>, and the annotation on the method
        // silences the warning.
        vComponentType = (ArrayList<Integer>)jceinputstream.read(_cache_vComponentType, 2, true);
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stSession, "stSession");
        jcedisplayer.display(sCircleId, "sCircleId");
        jcedisplayer.display(vComponentType, "vComponentType");
    }

    public void displaySimple(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(stSession, true);
        jcedisplayer.displaySimple(sCircleId, true);
        jcedisplayer.displaySimple(vComponentType, false);
    }

    static UserSession _cache_stSession;
    static ArrayList<Integer> _cache_vComponentType;
    static 
    {
        _cache_stSession = new UserSession();
        _cache_vComponentType = new ArrayList<Integer>();
        // The decoder uses the element's Integer type, and the value itself does not matter.
        int i = 0;
        _cache_vComponentType.add(Integer.valueOf(i));
    }

    public UserSession stSession;
    public String sCircleId;
    public ArrayList<Integer> vComponentType;
}
