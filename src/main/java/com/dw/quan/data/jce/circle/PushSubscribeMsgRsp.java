/*
 * Reply that holds a single count, iPushCount, stored at JCE tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * <p>
 * 订阅推送回包
 * </p>
 * 
 */
public final class PushSubscribeMsgRsp extends JceStruct implements Cloneable
{
	public int	iPushCount	= 0;

	public PushSubscribeMsgRsp()
	{

	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		PushSubscribeMsgRsp t = (PushSubscribeMsgRsp) o;
		// Equality depends on the count alone.
		return (JceUtil.equals(this.iPushCount, t.iPushCount));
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
		_os.write(this.iPushCount, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Read as optional even though writeTo always writes it; when tag 0 is absent the current
		// value is kept, so a fresh instance reports 0.
		this.iPushCount = _is.read(this.iPushCount, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iPushCount, "iPushCount");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// With only one field, the value is written with no trailing separator.
		_ds.displaySimple(this.iPushCount, false);
	}
}
