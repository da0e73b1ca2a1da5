/*
 * Request that identifies a circle by session, keyId, businessId and name, and encodes them as JCE
 * tags 0 to 3 in that order. writeTo writes every field with no null checks and readFrom reads
 * each one as required, so both sides need all four tags and session must be set before writing.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * <p>
 * 获取或创建圈子
 * </p>
 */
public final class QueryOrCreateCircleReq extends JceStruct implements Cloneable
{
	static UserSession	cache_session		= new UserSession();
	static int			cache_businessId	= 0;

	public UserSession	session		= null;
	public String		keyId		= "";
	/**
	 * A plain int on the wire at tag 2; its default of 0 only applies to a fresh instance, since
	 * readFrom requires the tag.
	 */
	public int			businessId	= 0;
	public String		name		= "";

	public QueryOrCreateCircleReq()
	{

	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		QueryOrCreateCircleReq t = (QueryOrCreateCircleReq) o;
		return (JceUtil.equals(this.session, t.session)) && (JceUtil.equals(this.keyId, t.keyId)) && (JceUtil.equals(this.businessId, t.businessId))
				&& (JceUtil.equals(this.name, t.name));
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
		_os.write(this.session, 0);
		_os.write(this.keyId, 1);
		_os.write(this.businessId, 2);
		_os.write(this.name, 3);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The session struct is decoded through the shared cache_session template, and readFrom
		// assigns whatever the decoder returns for tag 0.
		this.session = (UserSession) (_is.read(cache_session, 0, true));

		this.keyId = _is.readString(1, true);

		this.businessId = _is.read(this.businessId, 2, true);

		this.name = _is.readString(3, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.session, "session");
		_ds.display(this.keyId, "keyId");
		_ds.display(this.businessId, "businessId");
		_ds.display(this.name, "name");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.session, true);
		_ds.displaySimple(this.keyId, true);
		_ds.displaySimple(this.businessId, true);
		// name comes last, so it is the only value written without a trailing separator.
		_ds.displaySimple(this.name, false);
	}
}
