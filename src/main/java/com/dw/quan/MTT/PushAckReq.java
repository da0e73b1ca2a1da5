/*
 * Holds the list of MsgFeedBackInfo entries that acknowledges delivered messages, written as one
 * JCE list under tag 0.
 */
package com.dw.quan.MTT;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Feedback for received push messages (command 9).
public final class PushAckReq extends JceStruct
{
	/**
	 * The single entry serves readFrom as the template for the list's element type, so tag 0
	 * decodes as MsgFeedBackInfo items.
	 */
	static ArrayList<MsgFeedBackInfo>	cache_vFeedBack	= new ArrayList<MsgFeedBackInfo>();
	static
	{
		cache_vFeedBack.add(new MsgFeedBackInfo());
	}

	public ArrayList<MsgFeedBackInfo>	vFeedBack	= null;

	public PushAckReq()
	{
	}

	public PushAckReq(ArrayList<MsgFeedBackInfo> vFeedBack)
	{
		this.vFeedBack = vFeedBack;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.vFeedBack, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.vFeedBack = _is.read(cache_vFeedBack, 0, false);
	}
}
