/*
 * Holds the reply to a live-creation request: a required PostDetail at tag 0 plus three optional
 * id strings at tags 1 to 3, with getters for read access. writeTo and readFrom must keep these
 * tag numbers in step with the peer.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CreateLiveRsp extends JceStruct implements Cloneable
{
	/**
	 * Shared type template for decoding tag 0; readFrom stores the decoded object in stPostDetail,
	 * not in this instance.
	 */
	static PostDetail cache_stPostDetail = new PostDetail();
	public PostDetail stPostDetail;

	public String sLivingPostId;

	public String sLivingCircleId;

	public String sLivingChannelId;

	public CreateLiveRsp()
	{
		this.stPostDetail = null;
		this.sLivingPostId = "";
		this.sLivingCircleId = "";
		this.sLivingChannelId = "";
	}

	/**
	 * Returns the field itself, so changes a caller makes to the returned PostDetail show up in
	 * this response.
	 */
	public PostDetail getPostDetail()
	{
		return this.stPostDetail;
	}

	public String getLivingPostId()
	{
		return this.sLivingPostId;
	}

	public String getLivingCircleId()
	{
		return this.sLivingCircleId;
	}

	public String getLivingChannelId()
	{
		return this.sLivingChannelId;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CreateLiveRsp other = (CreateLiveRsp) o;
		return (JceUtil.equals(this.stPostDetail, other.stPostDetail))
				&& (JceUtil.equals(this.sLivingPostId, other.sLivingPostId))
				&& (JceUtil.equals(this.sLivingCircleId, other.sLivingCircleId))
				&& (JceUtil.equals(this.sLivingChannelId, other.sLivingChannelId));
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
	 * stPostDetail is written unconditionally while the three strings are skipped when null, so a
	 * string left null by an earlier readFrom drops out of the re-encoded output.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stPostDetail, 0);
		if (this.sLivingPostId != null)
		{
			_os.write(this.sLivingPostId, 1);
		}
		if (this.sLivingCircleId != null)
		{
			_os.write(this.sLivingCircleId, 2);
		}
		if (this.sLivingChannelId != null)
		{
			_os.write(this.sLivingChannelId, 3);
		}
	}

	/**
	 * Only tag 0 is required; a missing optional string tag may leave its field null instead of
	 * the empty default from the constructor.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.stPostDetail = ((PostDetail) _is.read(cache_stPostDetail, 0, true));

		this.sLivingPostId = _is.readString(1, false);

		this.sLivingCircleId = _is.readString(2, false);

		this.sLivingChannelId = _is.readString(3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stPostDetail, "stPostDetail");
		_ds.display(this.sLivingPostId, "sLivingPostId");
		_ds.display(this.sLivingCircleId, "sLivingCircleId");
		_ds.display(this.sLivingChannelId, "sLivingChannelId");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stPostDetail, true);
		_ds.displaySimple(this.sLivingPostId, true);
		_ds.displaySimple(this.sLivingCircleId, true);
		_ds.displaySimple(this.sLivingChannelId, false);
	}
}
