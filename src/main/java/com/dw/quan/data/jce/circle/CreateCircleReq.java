/*
 * Pairs a session with the circle to create as two required JCE structs, at tags 0 and 1, which
 * writeTo and readFrom handle in the same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CreateCircleReq extends JceStruct implements Cloneable
{
	/**
	 * Templates that tell readFrom which struct type to build at each tag.
	 */
	static UserSession sessionDefault;
	static CircleInfo circleDefault;

	public UserSession stSession = null;

	public CircleInfo stCircle = null;

	public CreateCircleReq()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CreateCircleReq t = (CreateCircleReq) o;
		return (JceUtil.equals(stSession, t.stSession) && JceUtil.equals(stCircle, t.stCircle));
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
		// Both structs are written without null checks to match the required reads.
		_os.write(stSession, 0);
		_os.write(stCircle, 1);
	}

	static
	{
		sessionDefault = new UserSession();
	}

	static
	{
		circleDefault = new CircleInfo();
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is read before tag 1, in the same ascending order that writeTo uses, and a missing
		// tag makes the read fail.
		stSession = (UserSession) _is.read(sessionDefault, 0, true);
		stCircle = (CircleInfo) _is.read(circleDefault, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(stCircle, "stCircle");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(stCircle, false);
	}
}
