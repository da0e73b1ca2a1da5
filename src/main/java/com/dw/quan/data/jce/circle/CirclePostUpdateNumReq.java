/*
 * Holds a request whose only content is the user session, encoded under JCE tag 0 and decoded as
 * required. The static cache session is the template readFrom hands to the stream.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CirclePostUpdateNumReq extends JceStruct implements Cloneable
{
	
	public UserSession stSession = null;

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CirclePostUpdateNumReq t = (CirclePostUpdateNumReq) o;
		return (JceUtil.equals(this.stSession, t.stSession));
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

	/**
	 * There is no null guard here, and readFrom marks tag 0 as required, so stSession must be set
	 * before encoding.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stSession, 0);
	}
	static UserSession cache_stSession = new UserSession();

	public void readFrom(JceInputStream _is)
	{
		this.stSession = (UserSession) _is.read(cache_stSession, 0, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, false);
	}

}
