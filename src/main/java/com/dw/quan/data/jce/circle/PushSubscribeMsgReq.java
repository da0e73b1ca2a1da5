/*
 * Request body that names a post by id together with the caller's session, serialized as JCE tag 0
 * for the session and tag 1 for the post id, both required on read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * <p>
 * 向订阅此 POST 的用户发推送
 * </p>
 */
public final class PushSubscribeMsgReq extends JceStruct implements Cloneable
{
	static UserSession	cache_stSession	= new UserSession();

	/**
	 * Must be non-null before writeTo, which writes it unguarded; readFrom assigns the struct
	 * decoded through the cache_stSession template.
	 */
	public UserSession	stSession	= null;
	public String		sPostId		= "";

	public PushSubscribeMsgReq()
	{

	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		PushSubscribeMsgReq t = (PushSubscribeMsgReq) o;
		return (JceUtil.equals(this.stSession, t.stSession)) && (JceUtil.equals(this.sPostId, t.sPostId));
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
			// Shallow copy: the clone and the original share the same UserSession object.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stSession, 0);
		_os.write(this.sPostId, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.stSession = (UserSession) (_is.read(cache_stSession, 0, true));

		this.sPostId = _is.readString(1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sPostId, "sPostId");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sPostId, false);
	}
}
