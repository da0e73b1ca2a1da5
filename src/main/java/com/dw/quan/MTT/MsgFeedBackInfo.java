/*
 * Carries one acknowledgement in the JCE library's tagged form: app id, message id and a status
 * byte, under tags 0, 1 and 2; PushAckReq sends a list of these.
 */
package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// Tells the push server that a message arrived, with its status.
public final class MsgFeedBackInfo extends JceStruct
{
	public int	iAppId	= 0;
	public int	iMsgId	= 0;
	public byte	cStatus	= 0;

	public MsgFeedBackInfo()
	{
	}

	public MsgFeedBackInfo(int iAppId, int iMsgId, byte cStatus)
	{
		this.iAppId = iAppId;
		this.iMsgId = iMsgId;
		this.cStatus = cStatus;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iAppId, 0);
		_os.write(this.iMsgId, 1);
		_os.write(this.cStatus, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// App id and message id are read as required fields, so a stream without either fails to
		// decode; the status byte is optional and keeps 0 when absent.
		this.iAppId = _is.read(this.iAppId, 0, true);
		this.iMsgId = _is.read(this.iMsgId, 1, true);
		this.cStatus = _is.read(this.cStatus, 2, false);
	}
}
