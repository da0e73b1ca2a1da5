/*
 * Wraps the caller's session as the only field of a JCE request, required at tag 0 in both
 * directions.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CreateCircleNumReq extends JceStruct implements Cloneable
{
	/**
	 * Type template for the session at tag 0, built once in the static block below.
	 */
	static UserSession sessionDefault;

	public UserSession stSession = null;

	public CreateCircleNumReq()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CreateCircleNumReq t = (CreateCircleNumReq) o;
		return (JceUtil.equals(stSession, t.stSession));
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
		} catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Written without a null check, mirroring the required read at tag 0.
		_os.write(stSession, 0);
	}

	static
	{
		sessionDefault = new UserSession();
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Decoding fails if the session tag is missing, so stSession is set whenever readFrom
		// returns normally.
		stSession = (UserSession) _is.read(sessionDefault, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, false);
	}
}
