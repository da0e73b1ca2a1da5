/*
 * Response message holding one prompt text at tag 0, written only when non-null and read back as
 * optional, so writeTo and readFrom stay symmetric for the single field.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SetFilterWordRsp extends JceStruct implements Cloneable
{
	//提示语
	public String sMessage = "";

	public SetFilterWordRsp()
	{

	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		SetFilterWordRsp other = (SetFilterWordRsp) o;
		return (JceUtil.equals(sMessage, other.sMessage));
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != sMessage)
			_os.write(sMessage, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// Read as optional, so tag 0 may be absent from the stream.
		sMessage = _is.readString(0, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sMessage, "sMessage");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The false flag marks sMessage as the last value, so no separator follows it.
		_ds.displaySimple(sMessage, false);
	}

}
