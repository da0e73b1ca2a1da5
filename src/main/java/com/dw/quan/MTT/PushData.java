/*
 * One message inside a PushRsp, in JCE tagged form under tags 0 to 7: app and message ids, a type,
 * a byte body read according to that type, and reminder, feedback and priority flags.
 */
package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

// One pushed message; cMsgType 1 tips, 2 app message, 4 CommMsg in vbData.
public final class PushData extends JceStruct
{
	public int		iAppId			= 0;
	public int		iMsgId			= 0;
	public byte		cMsgType		= 0;
	public byte[]	vbData			= null;
	public String	sUid			= "";
	public byte		cRemindFlag		= 0;
	public byte		cNeedFeedBack	= 0;
	public byte		cPriority		= 0;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iAppId, 0);
		_os.write(this.iMsgId, 1);
		_os.write(this.cMsgType, 2);
		_os.write(this.vbData, 3);
		_os.write(this.sUid, 4);
		_os.write(this.cRemindFlag, 5);
		_os.write(this.cNeedFeedBack, 6);
		_os.write(this.cPriority, 7);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Ids and message type are required, so a message missing any of them fails to decode; the
		// body, uid and the three flags are optional.
		this.iAppId = _is.read(this.iAppId, 0, true);
		this.iMsgId = _is.read(this.iMsgId, 1, true);
		this.cMsgType = _is.read(this.cMsgType, 2, true);
		this.vbData = _is.read(new byte[0], 3, false);
		this.sUid = _is.readString(4, false);
		this.cRemindFlag = _is.read(this.cRemindFlag, 5, false);
		this.cNeedFeedBack = _is.read(this.cNeedFeedBack, 6, false);
		this.cPriority = _is.read(this.cPriority, 7, false);
	}
}
