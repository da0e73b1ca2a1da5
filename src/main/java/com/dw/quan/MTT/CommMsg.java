package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// A common push: the alert text and the app's own data (a CirclePushNotifyInfo).
public final class CommMsg extends JceStruct
{
	public String	sAlertText		= "";
	public byte[]	vAppMsgData		= null;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sAlertText, 0);
		_os.write(this.vAppMsgData, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.sAlertText = _is.readString(0, false);
		// Both tags are optional on read. Tag numbers must match the sender's, or the fields come
		// out wrong.
		this.vAppMsgData = _is.read(new byte[0], 1, false);
	}
}
