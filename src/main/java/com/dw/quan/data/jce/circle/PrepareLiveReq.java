/*
 * Request message made of a login session and a circle id, carried in the JCE tagged binary
 * format. writeTo writes the session at tag 0 and the circle id at tag 1, and readFrom reads them
 * back, with only the session required.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PrepareLiveReq extends JceStruct implements Cloneable
{
	/**
	 * A shared template that only tells readFrom to decode tag 0 as a UserSession.
	 */
	static UserSession userSessionTemplate = new UserSession();
	/**
	 * 用户登陆信息
	 */
	public UserSession stSession = null;
	/**
	 * 圈子ID
	 */
	public String sCircleId = "";
	
	public PrepareLiveReq()
	{

	}
	
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		// The argument is cast after the null check; true only when both session and circle id
		// match.
		PrepareLiveReq other = (PrepareLiveReq) o;
		return 
			JceUtil.equals(this.stSession, other.stSession) &&
			JceUtil.equals(this.sCircleId, other.sCircleId);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stSession, 0);
		// A null circle id is left out, which is allowed because readFrom treats tag 1 as
		// optional.
		if (null != this.sCircleId)
			_os.write(this.sCircleId, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// The session at tag 0 is required, while the circle id at tag 1 is optional.
		this.stSession = (UserSession) _is.read(userSessionTemplate, 0, true);
		this.sCircleId = _is.readString(1, false);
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
