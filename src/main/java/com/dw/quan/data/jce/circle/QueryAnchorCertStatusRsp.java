/*
 * Reply that carries a status code at JCE tag 0, required on read, and an optional text reason at
 * tag 1, which is left out when null.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * <p>
 * 查询认证审核状态
 * </p>
 * 
 */
public final class QueryAnchorCertStatusRsp extends JceStruct implements Cloneable
{
	static int		cache_eStatus	= 0;

	/**
	 * Decoded as a plain int; the values it may take are not defined in this class.
	 */
	public int		eStatus			= 0;
	public String	sRejectReason	= "";

	public QueryAnchorCertStatusRsp()
	{

	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		QueryAnchorCertStatusRsp t = (QueryAnchorCertStatusRsp) o;
		return (JceUtil.equals(this.eStatus, t.eStatus)) && (JceUtil.equals(this.sRejectReason, t.sRejectReason));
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
		_os.write(this.eStatus, 0);
		// Only the reason is guarded, which matches its optional read; eStatus is a primitive and
		// is always written.
		if (null != this.sRejectReason)
		{
			_os.write(this.sRejectReason, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.eStatus = _is.read(this.eStatus, 0, true);

		// When tag 1 is absent, the reason is whatever readString returns for a missing optional
		// tag, so callers should not assume it is non-empty.
		this.sRejectReason = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eStatus, "eStatus");
		_ds.display(this.sRejectReason, "sRejectReason");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.eStatus, true);
		_ds.displaySimple(this.sRejectReason, false);
	}
}
