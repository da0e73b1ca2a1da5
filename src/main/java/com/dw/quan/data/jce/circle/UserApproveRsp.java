/*
 * Returns the result code of an approval request as one integer on JCE tag 0. readFrom treats that
 * tag as required, so an encoded reply without it is rejected. A new instance holds 0 until it is
 * decoded, and display and displaySimple print the single value.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 审批返回
public final class UserApproveRsp extends JceStruct implements Cloneable
{

	// 返回错误码
	public int	iRtnCode	= 0;

	public UserApproveRsp()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserApproveRsp other = (UserApproveRsp) (o);
		return (JceUtil.equals(this.iRtnCode, other.iRtnCode));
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
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iRtnCode, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The current value is only the fallback the stream would return for an absent tag. With
		// the required flag set, an absent tag is rejected instead.
		this.iRtnCode = _is.read(this.iRtnCode, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRtnCode, "iRtnCode");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iRtnCode, false);
	}
}
