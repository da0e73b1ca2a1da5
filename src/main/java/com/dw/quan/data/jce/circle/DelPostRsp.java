/*
 * Wraps a single integer return code at required tag 0, written by writeTo and read back by
 * readFrom.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DelPostRsp extends JceStruct implements Cloneable
{
	public int iRtnCode;

	public DelPostRsp()
	{
		this.iRtnCode = 0;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		DelPostRsp other = (DelPostRsp) o;
		return JceUtil.equals(this.iRtnCode, other.iRtnCode);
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
			assert (false);
		}

		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iRtnCode, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// The tag is required, so a reply without tag 0 fails to decode rather than keeping the
		// constructor's 0.
		this.iRtnCode = _is.read(this.iRtnCode, 0, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRtnCode, "iRtnCode");
	}

	/**
	 * With only one field, displaySimple passes false, the flag each struct here uses for its last
	 * field.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iRtnCode, false);
	}
}
