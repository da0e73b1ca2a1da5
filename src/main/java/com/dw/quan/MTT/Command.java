package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// One frame of the push connection: 3 register, 9 feedback (client to server); 2 plain and
// 4 encoded PushRsp (server to client).
public final class Command extends JceStruct
{
	public short	shCmdId		= 0;
	public byte		cReqId		= 0;
	public byte[]	vCmdBody	= null;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Tag numbers 0 to 2 are the wire layout; renumbering them breaks the other end.
		_os.write(this.shCmdId, 0);
		_os.write(this.cReqId, 1);
		_os.write(this.vCmdBody, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Only the command id is required: a frame without tag 0 fails to read.
		this.shCmdId = _is.read(this.shCmdId, 0, true);
		this.cReqId = _is.read(this.cReqId, 1, false);
		this.vCmdBody = _is.read(new byte[0], 2, false);
	}
}
