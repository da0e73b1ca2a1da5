/*
 * Two JCE-tagged strings: the code at tag 0 is required when read, and the app id at tag 1 is
 * optional.
 */
package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// Trades a WeChat authorisation code for tokens.
public final class WXAuthRequest extends JceStruct
{
	public String	sCode	= "";
	public String	sAppID	= "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sCode, 0);
		_os.write(this.sAppID, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.sCode = _is.readString(0, true);
		this.sAppID = _is.readString(1, false);
	}
}
