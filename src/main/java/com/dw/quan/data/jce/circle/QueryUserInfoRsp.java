/*
 * Carries the user record returned by a user-info query. writeTo encodes it as tag 0 and readFrom
 * decodes the same tag with the required flag set, while display and displaySimple give a labelled
 * and a bare text dump.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QueryUserInfoRsp extends JceStruct implements Cloneable
{
	public UserInfo stUser = null;

	public QueryUserInfoRsp()
	{
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		QueryUserInfoRsp other = ((QueryUserInfoRsp) o);
		return (JceUtil.equals(this.stUser, other.stUser));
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
		// No null guard, so the record is expected to be set before encoding, matching the
		// required read on the other side.
		_os.write(this.stUser, 0);
	}

	/**
	 * Prototype that tells the stream the target type for tag 0; shared by every instance of this
	 * class.
	 */
	static UserInfo userTemplate = new UserInfo();

	public void readFrom(JceInputStream _is)
	{
		this.stUser = ((UserInfo) _is.read(userTemplate, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stUser, "stUser");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stUser, false);
	}
}
