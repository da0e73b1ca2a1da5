/*
 * Request that names a post inside a circle, together with the caller's session and a management
 * type, serialized as JCE tags 0 to 3 in field order. Unlike the filter-word request, every field
 * is written with no null check and read back as required, so a stream lacking any of the four
 * tags is not accepted as optional data.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SinkPostReq extends JceStruct implements Cloneable
{
	/**
	 * Type prototype that lets the reader decode tag 0 as a UserSession.
	 */
	static UserSession defaultSession = new UserSession();
	static int defaultManageType = 0;

	//session，用户登录态
	public UserSession stSession = null;

	//圈子id
	public String sCircleId = "";

	//帖子id
	public String sPostId = "";

	//管理类型
	public int eManageType = 0;

	public SinkPostReq()
	{

	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		SinkPostReq other = (SinkPostReq) o;
		return (JceUtil.equals(stSession, other.stSession) && JceUtil.equals(sCircleId, other.sCircleId) && JceUtil.equals(sPostId, other.sPostId) && JceUtil.equals(eManageType, other.eManageType));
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
		_os.write(stSession, 0);
		_os.write(sCircleId, 1);
		_os.write(sPostId, 2);
		_os.write(eManageType, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		stSession = (UserSession) _is.read(defaultSession, 0, true);
		sCircleId = _is.readString(1, true);
		sPostId = _is.readString(2, true);
		// The current eManageType is passed as the default value, and its int type selects the int
		// read for tag 3.
		eManageType = _is.read(eManageType, 3, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sPostId, "sPostId");
		_ds.display(eManageType, "eManageType");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sPostId, true);
		_ds.displaySimple(eManageType, false);
	}
}
