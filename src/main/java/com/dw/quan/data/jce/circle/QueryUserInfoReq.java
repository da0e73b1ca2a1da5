/*
 * Wraps a user session as the only field of a user-info query request. writeTo encodes it under
 * tag 0 and readFrom decodes it from that tag as a required field, so both sides must keep the
 * same tag number.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QueryUserInfoReq extends JceStruct implements Cloneable
{
	public UserSession stSession = null;

	public QueryUserInfoReq()
	{
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		QueryUserInfoReq other = ((QueryUserInfoReq) o);
		return (JceUtil.equals(this.stSession, other.stSession));
	}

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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Written with no null guard, matching readFrom, which requires tag 0.
		_os.write(this.stSession, 0);
	}

	/**
	 * Static prototype shared across all instances; it only tells the stream which struct class to
	 * build for tag 0.
	 */
	static UserSession sessionTemplate = new UserSession();

	public void readFrom(JceInputStream _is)
	{
		// The cast is needed because the stream returns a general object; the concrete type comes
		// from the prototype.
		this.stSession = ((UserSession) _is.read(sessionTemplate, 0, true));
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
