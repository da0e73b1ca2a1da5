/*
 * Carries a request for a circle's score-level list, made of a user session under JCE tag 0 and a
 * circle id under tag 1. Both are written with no null guard and read back as required. The static
 * cache session is the template the decoder uses for tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 圈子积分等级描述列表请求
 * */
public final class CircleScoreLevelListReq extends JceStruct implements Cloneable
{
	
	public UserSession stSession = null;
	public String sCircleId = "";

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CircleScoreLevelListReq t = (CircleScoreLevelListReq) o;
		return (JceUtil.equals(this.stSession, t.stSession) && JceUtil.equals(this.sCircleId, t.sCircleId));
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
	 * Both fields are written unconditionally. stSession starts as null and must be set before
	 * this call, while sCircleId defaults to an empty string.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stSession, 0);
		_os.write(this.sCircleId, 1);
	}
	static UserSession cache_stSession = new UserSession();

	/**
	 * Both reads are required, so a stream lacking either tag fails to decode.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.stSession = (UserSession) _is.read(cache_stSession, 0, true);
		this.sCircleId = _is.readString(1, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sCircleId, "sCircleId");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sCircleId, false);
	}

}
