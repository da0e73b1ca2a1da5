/*
 * Describes one push notification by message id, type, circle, post and an optional comment, and
 * converts it to and from JCE tags. Tag 2 is not used by either writeTo or readFrom, so the circle
 * id sits at tag 3, and any peer must use the same numbering. Every field except sCommentId is
 * required when reading.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * <p>
 * 推送数据
 * </p>
 * 
 */
public final class PushMsgInfo extends JceStruct implements Cloneable
{
	static int		cache_eMsgType	= 0;

	public String	sMsgId		= "";
	public int		eMsgType	= 0;
	public String	sCircleId	= "";
	public String	sPostId		= "";
	public String	sCommentId	= "";

	public PushMsgInfo()
	{

	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		PushMsgInfo t = (PushMsgInfo) o;
		return (JceUtil.equals(this.sMsgId, t.sMsgId)) && (JceUtil.equals(this.eMsgType, t.eMsgType)) && (JceUtil.equals(this.sCircleId, t.sCircleId))
				&& (JceUtil.equals(this.sPostId, t.sPostId)) && (JceUtil.equals(this.sCommentId, t.sCommentId));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sMsgId, 0);
		_os.write(this.eMsgType, 1);
		// The tags jump from 1 to 3 here; readFrom also reads sCircleId from tag 3, so the two
		// methods must change together.
		_os.write(this.sCircleId, 3);
		_os.write(this.sPostId, 4);
		// sCommentId is optional at tag 5 and is left out of the output when null.
		if (null != this.sCommentId)
		{
			_os.write(this.sCommentId, 5);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.sMsgId = _is.readString(0, true);

		// eMsgType is decoded as a plain int and is not checked against any set of types here.
		this.eMsgType = _is.read(this.eMsgType, 1, true);

		this.sCircleId = _is.readString(3, true);

		this.sPostId = _is.readString(4, true);

		this.sCommentId = _is.readString(5, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sMsgId, "sMsgId");
		_ds.display(this.eMsgType, "eMsgType");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.sPostId, "sPostId");
		_ds.display(this.sCommentId, "sCommentId");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sMsgId, true);
		_ds.displaySimple(this.eMsgType, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.sPostId, true);
		_ds.displaySimple(this.sCommentId, false);
	}
}
