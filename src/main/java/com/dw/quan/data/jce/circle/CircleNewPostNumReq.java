/*
 * Carries a request for new-post counts: a user session plus an optional list of circle ids,
 * encoded under JCE tags 0 and 1. writeTo and readFrom must agree on those tags. The static cache
 * objects are the templates the decoder uses to know what to build.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 圈子新帖数请求
 * */
public final class CircleNewPostNumReq extends JceStruct implements Cloneable
{
	
	public UserSession stSession = null;
	public ArrayList<String> vCircleId = null;

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CircleNewPostNumReq t = (CircleNewPostNumReq) o;
		return (JceUtil.equals(this.stSession, t.stSession) && JceUtil.equals(this.vCircleId, t.vCircleId));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (Object) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// The session is written without a null check and read back as required, so it must be set
		// before writeTo is called.
		_os.write(this.stSession, 0);
		if (null != this.vCircleId)
		{
			_os.write(this.vCircleId, 1);
		}
	}
	static UserSession cache_stSession = new UserSession();
	static ArrayList<String> cache_vCircleId = new ArrayList<String>();

	/**
	 * The empty-string placeholder gives the cache list a String element, so tag 1 is decoded as a
	 * list of strings.
	 */
	static
	{
		String _tmp_element0 = "";
		cache_vCircleId.add(_tmp_element0);
	}

	public void readFrom(JceInputStream _is)
	{
		this.stSession = (UserSession) _is.read(cache_stSession, 0, true);
		this.vCircleId = (ArrayList<String>) _is.read(cache_vCircleId, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.vCircleId, "vCircleId");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.vCircleId, false);
	}

}
