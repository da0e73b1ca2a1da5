package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// The push token the appinfo servant gave out; iRtnCode 0 when it did.
public final class TokenFeatureRsp extends JceStruct
{
	public int		iRtnCode	= 0;
	public String	sToken		= "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iRtnCode, 0);
		_os.write(this.sToken, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Only iRtnCode is required; sToken is worth reading only when iRtnCode is 0.
		this.iRtnCode = _is.read(this.iRtnCode, 0, true);
		this.sToken = _is.readString(1, false);
	}
}
