/*
 * Response to a praise request, holding a return code and a praise count in the JCE tagged binary
 * format. writeTo writes them at tags 0 and 1, and readFrom reads both back as required tags.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PraiseRsp extends JceStruct implements Cloneable
{
	static int defaultIntValue = 0;
	/**
	 * Both fields start at 0 through the shared defaultIntValue.
	 */
	public int iRtnCode = defaultIntValue;
	public int iPraiseNum = defaultIntValue;
	
	public PraiseRsp()
	{

	}
	
	/**
	 * Returns true only when both iRtnCode and iPraiseNum match; a null argument returns false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		PraiseRsp other = (PraiseRsp) o;
		return 
			JceUtil.equals(this.iRtnCode, other.iRtnCode) &&
			JceUtil.equals(this.iPraiseNum, other.iPraiseNum);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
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
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Tag order must match readFrom: the return code at 0, the count at 1.
		_os.write(this.iRtnCode, 0);
		_os.write(this.iPraiseNum, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		// Both tags are required.
		this.iRtnCode = _is.read(this.iRtnCode, 0, true);
		this.iPraiseNum = _is.read(this.iPraiseNum, 1, true);
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.iRtnCode, "iRtnCode");
		_ds.display(this.iPraiseNum, "iPraiseNum");
	}
	
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.displaySimple(this.iRtnCode, true);
		_ds.displaySimple(this.iPraiseNum, false);
	}

}
