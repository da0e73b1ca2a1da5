/*
 * Four JCE-tagged fields under tags 0 to 3; only the access token is required when read, so a
 * reply without it fails to decode, while the expiry, refresh token and open id may be absent.
 */
package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// The WeChat tokens for an authorisation code; iExpire is in seconds.
public final class WXAuthResponse extends JceStruct
{
	public String	sAccessToken	= "";
	public int		iExpire			= 0;
	public String	sRefreshToken	= "";
	public String	sOpenID			= "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sAccessToken, 0);
		_os.write(this.iExpire, 1);
		_os.write(this.sRefreshToken, 2);
		_os.write(this.sOpenID, 3);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.sAccessToken = _is.readString(0, true);
		this.iExpire = _is.read(this.iExpire, 1, false);
		this.sRefreshToken = _is.readString(2, false);
		this.sOpenID = _is.readString(3, false);
	}
}
