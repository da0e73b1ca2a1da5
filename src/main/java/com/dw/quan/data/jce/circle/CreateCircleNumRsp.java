/*
 * Reports two per-user circle counts as required JCE ints, the allowed total at tag 0 and the
 * number already created at tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CreateCircleNumRsp extends JceStruct implements Cloneable
{
	//用户可创建圈子的总个数
	public int iTotalCreateNum = 0;

	//用户已经创建了的圈子的个数
	public int iHasCreateNum = 0;

	public CreateCircleNumRsp()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CreateCircleNumRsp t = (CreateCircleNumRsp) o;
		// Two responses are equal only when both counts match.
		return (JceUtil.equals(iTotalCreateNum, t.iTotalCreateNum) && JceUtil.equals(iHasCreateNum, t.iHasCreateNum));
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
		} catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Both ints are written every time. The remaining quota is not stored, so a reader derives
		// it: a total of 5 with 2 already created leaves 3.
		_os.write(iTotalCreateNum, 0);
		_os.write(iHasCreateNum, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Both tags are required, so data missing either one fails to decode instead of quietly
		// leaving a count at 0.
		iTotalCreateNum = _is.read(iTotalCreateNum, 0, true);
		iHasCreateNum = _is.read(iHasCreateNum, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iTotalCreateNum, "iTotalCreateNum");
		_ds.display(iHasCreateNum, "iHasCreateNum");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iTotalCreateNum, true);
		_ds.displaySimple(iHasCreateNum, false);
	}
}
