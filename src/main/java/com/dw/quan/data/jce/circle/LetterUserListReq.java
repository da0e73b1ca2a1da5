/*
 * A request for a page of private-letter users, carrying the session, the starting user account, a
 * start time and a count at tags 0 to 3 in declaration order. readFrom marks every tag as
 * required, so writer and reader must both carry all four fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LetterUserListReq extends JceStruct implements Cloneable
{
	/**
	 * 用户鉴权
	 */
	public UserSession stSession = null;

	/**
	 * 用户账号
	 */
	public UserAccount stStartUser = null;

	/**
	 * 私信起始最近一条时间（0表明直接取当前时间）
	 */
	public long lStartTime = 0;

	/**
	 * 用户数量（0表示用户默认值）
	 */
	public int iCount = 50;

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		LetterUserListReq t = (LetterUserListReq) o;
		return (JceUtil.equals(this.stSession, t.stSession) && JceUtil.equals(this.stStartUser, t.stStartUser) && JceUtil.equals(this.lStartTime, t.lStartTime) && JceUtil.equals(this.iCount, t.iCount));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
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
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// stSession and stStartUser start as null and are written with no null check, so they
		// should be assigned before writeTo.
		_os.write(this.stSession, 0);

		_os.write(this.stStartUser, 1);

		_os.write(this.lStartTime, 2);

		// iCount is sent exactly as stored, so an unchanged request encodes 50 at tag 3.
		_os.write(this.iCount, 3);
	}

	/**
	 * These static templates tell JceInputStream.read which struct types to build for tags 0 and
	 * 1. They are shared by every instance.
	 */
	static UserSession cache_stSession = new UserSession();

	static UserAccount cache_stStartUser = new UserAccount();

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.stSession = ((UserSession) _is.read(cache_stSession, 0, true));

		this.stStartUser = ((UserAccount) _is.read(cache_stStartUser, 1, true));

		// The current value is passed as a fallback, but because the read is required, a missing
		// tag 2 or 3 stops decoding instead of falling back.
		this.lStartTime = _is.read(this.lStartTime, 2, true);

		this.iCount = _is.read(this.iCount, 3, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.stStartUser, "stStartUser");
		_ds.display(this.lStartTime, "lStartTime");
		_ds.display(this.iCount, "iCount");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.stStartUser, true);
		_ds.displaySimple(this.lStartTime, true);
		// The last field passes false, so no separator is appended after iCount.
		_ds.displaySimple(this.iCount, false);
	}
}
