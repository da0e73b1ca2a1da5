/*
 * Request to stop a live session, identifying the channel and the post and carrying the user's
 * session as JCE tags 0 to 2. writeTo writes each field unconditionally in tag order, and readFrom
 * reads the same tags back as required, so the two methods must change together if a field is
 * added.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StopLiveReq extends JceStruct implements Cloneable
{
	/**
	 * Prototype whose type makes the reader decode tag 0 as a UserSession.
	 */
	static UserSession defaultSession = new UserSession();

	//用户session
	public UserSession stSession = null;

	//频道id
	public String sChannelId = "";

	//贴子id
	public String sPostId = "";

	public StopLiveReq()
	{

	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		StopLiveReq other = (StopLiveReq) o;
		return (JceUtil.equals(stSession, other.stSession) && JceUtil.equals(sChannelId, other.sChannelId) && JceUtil.equals(sPostId, other.sPostId));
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
		_os.write(sChannelId, 1);
		_os.write(sPostId, 2);
	}

	public void readFrom(JceInputStream _is)
	{
		stSession = (UserSession) _is.read(defaultSession, 0, true);
		sChannelId = _is.readString(1, true);
		sPostId = _is.readString(2, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sChannelId, "sChannelId");
		_ds.display(sPostId, "sPostId");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sChannelId, true);
		// Only the final field passes false, so the separator appears between the three values and
		// not after the last.
		_ds.displaySimple(sPostId, false);
	}

}
