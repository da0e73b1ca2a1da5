/*
 * Wraps a single phone number string as a JCE struct in which tag 0 is required in both
 * directions.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ContractInfo extends JceStruct implements Cloneable
{
	public String phoneNumber = "";

	public ContractInfo()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		// Equality rests on the phone number alone, compared through JceUtil.equals.
		ContractInfo t = (ContractInfo) o;
		return (JceUtil.equals(phoneNumber, t.phoneNumber));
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
		// Written without a null check to match the required read at tag 0; decoding data that
		// lacks the tag fails rather than yielding an empty number.
		_os.write(phoneNumber, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		phoneNumber = _is.readString(0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(phoneNumber, "phoneNumber");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// With only one field, false is passed so no separator follows the value.
		_ds.displaySimple(phoneNumber, false);
	}
}
