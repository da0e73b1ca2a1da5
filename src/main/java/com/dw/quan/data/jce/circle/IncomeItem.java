package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// One entry of a live income detail; nothing in the app reads or writes its fields yet.
public final class IncomeItem extends JceStruct implements Cloneable
{
	public IncomeItem()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		// With no fields, any two IncomeItem instances are equal.
		return o instanceof IncomeItem;
	}

	/**
	 * Writes nothing and reads nothing of its own.
	 */
	@Override
	public void writeTo(JceOutputStream _os)
	{
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
	}
}
