package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// An app push; sIconText is the text for the app icon.
public final class AppMsg extends JceStruct
{
	public String	sIconText	= "";

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sIconText, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tag 0 is optional here. The tag numbers are the wire layout shared with the server.
		this.sIconText = _is.readString(0, false);
	}
}
