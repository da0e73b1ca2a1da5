/*
 * Pairs a circle's info with its total post count, encoded as Jce tags 0 and 1. Both tags are
 * written unconditionally and both are required on read. Unlike the sibling structs, the circle's
 * decoding prototype is not built at class load; the first readFrom creates it and later calls
 * reuse it.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 热圈子相关
 */
public final class HotCircleInfo extends JceStruct implements Cloneable
{

    public CircleInfo stCircle;
    public int iTotalPostNum;
    static CircleInfo defaultCircle;

    public HotCircleInfo()
    {
        stCircle = null;
        iTotalPostNum = 0;
    }

    public boolean equals(Object obj)
    {
        if (obj == null)
        {
            return false;
        } else
        {
            HotCircleInfo other = (HotCircleInfo)obj;
            return JceUtil.equals(stCircle, other.stCircle) && 
                   JceUtil.equals(iTotalPostNum, other.iTotalPostNum);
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

    public void writeTo(JceOutputStream _os)
    {
        // Both tags are written with no null checks, matching the required reads.
        _os.write(stCircle, 0);
        _os.write(iTotalPostNum, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Lazy creation: the prototype exists only after the first decode, and later calls reuse
        // it instead of allocating again.
        if (defaultCircle == null) {
        	defaultCircle = new CircleInfo();
		}
        stCircle = (CircleInfo)_is.read(defaultCircle, 0, true);
        // Required, so the current count passed in is never the result; a missing tag 1 fails the
        // decode.
        iTotalPostNum = _is.read(iTotalPostNum, 1, true);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(stCircle, "stCircle");
        _ds.display(iTotalPostNum, "iTotalPostNum");
    }

    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(stCircle, true);
        _ds.displaySimple(iTotalPostNum, false);
    }

}
