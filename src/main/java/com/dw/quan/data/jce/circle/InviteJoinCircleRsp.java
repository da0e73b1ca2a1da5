/*
 * Jce response holding a single return code, written under tag 0 and read back from tag 0 as a
 * required field; equality compares that code alone.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// The answer to an invitation: 0 when it was sent.
public final class InviteJoinCircleRsp extends JceStruct implements Cloneable
{
	/**
	 * Stays 0 until readFrom fills it.
	 */
	public int	iRtnCode	= 0;

	public InviteJoinCircleRsp()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		InviteJoinCircleRsp other = (InviteJoinCircleRsp) o;
		return JceUtil.equals(this.iRtnCode, other.iRtnCode);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iRtnCode, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.iRtnCode = _is.read(this.iRtnCode, 0, true);
	}
}
