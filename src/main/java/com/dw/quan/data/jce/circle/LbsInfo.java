package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// The place a post was written at; nothing in the app reads or writes its fields yet.
public final class LbsInfo extends JceStruct implements Cloneable
{
	public LbsInfo()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		// With no fields, every LbsInfo equals every other.
		return o instanceof LbsInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
	}
}
