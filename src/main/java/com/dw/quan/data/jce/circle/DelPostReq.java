/*
 * Describes a deletion request naming a circle, a post, an optional comment id, a type, an
 * optional account and an optional reason, encoded under tags 0 to 6 by writeTo and decoded by
 * readFrom. The session, circle id, post id and eType are required on decode; the other three may
 * be absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DelPostReq extends JceStruct implements Cloneable
{
	static UserSession cache_stSession = new UserSession();
	public UserSession stSession;

	public String sCircleId;

	public String sPostId;

	public String sCommentId;

	static int cache_eType = 0;
	public int eType;

	/**
	 * Template for decoding tag 5; unlike stSession this tag is optional, so an absent tag can
	 * leave stAccount null.
	 */
	static UserAccount cache_stAccount = new UserAccount();
	public UserAccount stAccount;

	public String sReason;

	public DelPostReq()
	{
		this.stSession = null;
		this.sCircleId = "";
		this.sPostId = "";
		this.sCommentId = "";
		this.eType = 0;
		this.stAccount = null;
		this.sReason = "";
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		DelPostReq other = (DelPostReq) o;
		return (JceUtil.equals(this.stSession, other.stSession))
				&& (JceUtil.equals(this.sCircleId, other.sCircleId))
				&& (JceUtil.equals(this.sPostId, other.sPostId))
				&& (JceUtil.equals(this.sCommentId, other.sCommentId))
				&& (JceUtil.equals(this.eType, other.eType))
				&& (JceUtil.equals(this.stAccount, other.stAccount))
				&& (JceUtil.equals(this.sReason, other.sReason));
	}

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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert (false);
		}

		return o;
	}

	/**
	 * Required and optional tags interleave: sCommentId at tag 3 sits between required tags and is
	 * skipped when null, while eType at tag 4 is always written. Tag numbers must match readFrom
	 * and the peer.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stSession, 0);
		_os.write(this.sCircleId, 1);
		_os.write(this.sPostId, 2);
		if (this.sCommentId != null)
		{
			_os.write(this.sCommentId, 3);
		}
		_os.write(this.eType, 4);
		if (this.stAccount != null)
		{
			_os.write(this.stAccount, 5);
		}
		if (this.sReason != null)
		{
			_os.write(this.sReason, 6);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		this.stSession = ((UserSession) _is.read(cache_stSession, 0, true));

		this.sCircleId = _is.readString(1, true);

		this.sPostId = _is.readString(2, true);

		this.sCommentId = _is.readString(3, false);

		// Unlike the enum fields of the other requests here, eType is read as required, so a
		// stream without tag 4 fails to decode instead of keeping 0.
		this.eType = _is.read(this.eType, 4, true);

		this.stAccount = ((UserAccount) _is.read(cache_stAccount, 5, false));

		this.sReason = _is.readString(6, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.sPostId, "sPostId");
		_ds.display(this.sCommentId, "sCommentId");
		_ds.display(this.eType, "eType");
		_ds.display(this.stAccount, "stAccount");
		_ds.display(this.sReason, "sReason");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.sPostId, true);
		_ds.displaySimple(this.sCommentId, true);
		_ds.displaySimple(this.eType, true);
		_ds.displaySimple(this.stAccount, true);
		_ds.displaySimple(this.sReason, false);
	}
}
