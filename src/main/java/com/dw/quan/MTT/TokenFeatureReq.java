/*
 * A JCE request struct with six tagged fields, 0 to 5; vMBId and iAppId are required when read, so
 * a stream without either fails to decode, and the other four are optional.
 */
package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// Asks the appinfo servant for a push token for this device.
public final class TokenFeatureReq extends JceStruct
{
	public byte[]	vMBId	= null;
	public int		iAppId	= 0;
	public String	sUrl	= "";
	public byte		cAppSrc	= 0;
	public String	sQua	= "";
	public String	sUid	= "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Written in tag order 0 to 5; readFrom must keep the same tag for each field.
		_os.write(this.vMBId, 0);
		_os.write(this.iAppId, 1);
		_os.write(this.sUrl, 2);
		_os.write(this.cAppSrc, 3);
		_os.write(this.sQua, 4);
		_os.write(this.sUid, 5);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.vMBId = _is.read(new byte[0], 0, true);
		this.iAppId = _is.read(this.iAppId, 1, true);
		this.sUrl = _is.readString(2, false);
		this.cAppSrc = _is.read(this.cAppSrc, 3, false);
		this.sQua = _is.readString(4, false);
		this.sUid = _is.readString(5, false);
	}
}
