/*
 * Request message carrying a user's session and a filter string. It is encoded and decoded with
 * the JCE tag stream: writeTo puts the session at tag 0 and the word at tag 1, and readFrom reads
 * the same tags back in the same order. Both fields are optional on the wire, so a null field is
 * left out when writing.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SetFilterWordReq extends JceStruct implements Cloneable
{
	/**
	 * Prototype handed to the stream reader so it knows to decode tag 0 as a UserSession; being
	 * static, it is shared by every instance.
	 */
	static UserSession defaultSession = new UserSession();

	//session，登录态
	public UserSession stSession = null;

	//过滤字符串
	public String sWord = "";

	public SetFilterWordReq()
	{

	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		SetFilterWordReq other = (SetFilterWordReq) o;
		return (JceUtil.equals(stSession, other.stSession) && JceUtil.equals(sWord, other.sWord));
	}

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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != stSession)
			_os.write(stSession, 0);
		if (null != sWord)
			_os.write(sWord, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		stSession = (UserSession) _is.read(defaultSession, 0, false);
		sWord = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sWord, "sWord");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sWord, false);
	}
}
