/*
 * Request body that pairs a user session with a circle id and a post id, encoded as JCE tags 0, 1
 * and 2 in that order. writeTo writes every field unconditionally and readFrom reads each one as
 * required, so a message missing any tag fails to decode.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * <p>
 * 推送动态到圈子
 * </p>
 * 
 */
public final class PushPostToCircleReq extends JceStruct implements Cloneable
{
	static UserSession	cache_stSession	= new UserSession();

	/**
	 * Null by default and written without a null check, so callers must set it before writeTo;
	 * cache_stSession serves only as the type template for decoding.
	 */
	public UserSession	stSession	= null;
	public String		sCircleId	= "";
	public String		sPostId		= "";

	public PushPostToCircleReq()
	{

	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		PushPostToCircleReq t = (PushPostToCircleReq) o;
		// Compares all three fields through JceUtil.equals, in the same order as their tags.
		return (JceUtil.equals(this.stSession, t.stSession)) && (JceUtil.equals(this.sCircleId, t.sCircleId)) && (JceUtil.equals(this.sPostId, t.sPostId));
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
		_os.write(this.sCircleId, 1);
		_os.write(this.sPostId, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.stSession = (UserSession) (_is.read(cache_stSession, 0, true));

		this.sCircleId = _is.readString(1, true);

		this.sPostId = _is.readString(2, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.sPostId, "sPostId");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.sPostId, false);
	}
}
