/*
 * The push server's reply in JCE tagged form under tags 0 to 4: the return code is the only
 * required field, while interval, keep-alive flag, cookie and message list may be absent.
 */
package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// The push server's answer: eRtnCode 0 delivers vMsgData, 1 stops the service; iNextInterval is
// the next heartbeat interval in seconds.
public final class PushRsp extends JceStruct
{
	/**
	 * The one PushData serves as the element template, letting readFrom decode tag 4 as a list of
	 * PushData.
	 */
	static ArrayList<PushData>	cache_vMsgData	= new ArrayList<PushData>();
	static
	{
		cache_vMsgData.add(new PushData());
	}

	public int					eRtnCode		= 0;
	public int					iNextInterval	= 0;
	public byte					cKeepAlive		= 0;
	public byte[]				vCookie			= null;
	public ArrayList<PushData>	vMsgData		= null;

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.eRtnCode, 0);
		_os.write(this.iNextInterval, 1);
		_os.write(this.cKeepAlive, 2);
		_os.write(this.vCookie, 3);
		_os.write(this.vMsgData, 4);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.eRtnCode = _is.read(this.eRtnCode, 0, true);
		this.iNextInterval = _is.read(this.iNextInterval, 1, false);
		this.cKeepAlive = _is.read(this.cKeepAlive, 2, false);
		this.vCookie = _is.read(new byte[0], 3, false);
		this.vMsgData = _is.read(cache_vMsgData, 4, false);
	}
}
