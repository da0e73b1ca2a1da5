/*
 * Carries a user and a line of text as a small JCE struct whose two fields are both optional on
 * the wire, at tags 0 and 1. writeTo skips a null field and readFrom yields null for a missing
 * one, so a partly empty summary still encodes and decodes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CommentSummary extends JceStruct implements Cloneable
{
	/**
	 * Type template that tells readFrom which struct to build at tag 0.
	 */
	static UserInfo userDefault;

	public UserInfo stUser = null;

	public String sText = "";

	public CommentSummary()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CommentSummary t = (CommentSummary) o;
		return (JceUtil.equals(stUser, t.stUser) && JceUtil.equals(sText, t.sText));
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
		if (null != stUser)
		{
			_os.write(stUser, 0);
		}
		// sText starts as "" but is still guarded, because a caller can set it to null.
		if (null != sText)
		{
			_os.write(sText, 1);
		}
	}

	static
	{
		userDefault = new UserInfo();
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		stUser = (UserInfo) _is.read(userDefault, 0, false);
		sText = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stUser, "stUser");
		_ds.display(sText, "sText");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stUser, true);
		_ds.displaySimple(sText, false);
	}
}
