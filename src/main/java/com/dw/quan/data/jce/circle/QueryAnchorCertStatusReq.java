/*
 * Request that carries only the caller's session, encoded as required JCE tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * <p>
 * 查询认证状态请求
 * </p>
 * 
 */
public final class QueryAnchorCertStatusReq extends JceStruct implements Cloneable
{
	static UserSession	cache_stSession	= new UserSession();

	/**
	 * Null until set, and writeTo does not check it; readFrom assigns the struct decoded with
	 * cache_stSession as its type template.
	 */
	public UserSession	stSession	= null;

	public QueryAnchorCertStatusReq()
	{

	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		QueryAnchorCertStatusReq t = (QueryAnchorCertStatusReq) o;
		return (JceUtil.equals(this.stSession, t.stSession));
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
			// Shallow copy: the clone and the original share the same UserSession.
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
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.stSession = (UserSession) (_is.read(cache_stSession, 0, true));
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// There is only a single field, so no separator follows it.
		_ds.displaySimple(this.stSession, false);
	}
}
