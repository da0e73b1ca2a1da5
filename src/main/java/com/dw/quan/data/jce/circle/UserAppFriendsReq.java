/*
 * Carries the requesting user's session for a find-friends call, encoded as a single JCE struct on
 * tag 0. readFrom hands the stream the static prototype session so it knows which struct type to
 * build. Tag 0 is read as required, so a payload without it is rejected.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 查找好友请求 - Request
public final class UserAppFriendsReq extends JceStruct implements Cloneable
{

	// 用户的Session
	public UserSession  stSession	= null;

	/**
	 * Used only as a type template, passed to the stream in readFrom. The decoder builds a new
	 * UserSession from it for stSession rather than filling this shared instance.
	 */
	static UserSession	cache_Owner	= new UserSession();

	public UserAppFriendsReq()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserAppFriendsReq other = (UserAppFriendsReq) (o);
		return (JceUtil.equals(this.stSession, other.stSession));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stSession, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.stSession = (UserSession) _is.read(cache_Owner, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, false);
	}
}
