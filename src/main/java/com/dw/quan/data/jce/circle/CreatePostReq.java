/*
 * Describes a request to create a post in a circle, sent as a Jce struct with eight tagged fields.
 * writeTo and readFrom share tag numbers 0 to 7, and tags 0 to 2 (account, circle id, post fields)
 * are the only ones readFrom requires. Defaults set in the constructor, such as the circle
 * business id and normal authority, survive decoding when their optional tags are absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CreatePostReq extends JceStruct implements Cloneable
{
	/**
	 * The struct-typed cache_ fields are shared templates that tell readFrom which type to build
	 * for tags 0, 2 and 5.
	 */
	static UserAccount cache_stAccount = new UserAccount();
	public UserAccount stAccount;

	public String sCircleId;

	static PostFieldDetail cache_stPostField = new PostFieldDetail();
	public PostFieldDetail stPostField;

	static int cache_eBusinessId = 0;
	public int eBusinessId;

	public boolean bCreateCircleIndex;

	static PostClassify cache_stPostClassify = new PostClassify();
	public PostClassify stPostClassify;

	static int cache_eAuthority = 0;
	public int eAuthority;

	public String sTopicPostId;

	public CreatePostReq()
	{
		this.stAccount = null;
		this.sCircleId = "";
		this.stPostField = null;
		this.eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
		// Defaults to true, so a stream lacking tag 4 decodes with bCreateCircleIndex still true,
		// not false.
		this.bCreateCircleIndex = true;
		this.stPostClassify = null;
		this.eAuthority = EPostAuthority.authorityNormal.getValue();
		this.sTopicPostId = "";
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CreatePostReq other = (CreatePostReq) o;
		return (JceUtil.equals(this.stAccount, other.stAccount))
				&& (JceUtil.equals(this.sCircleId, other.sCircleId))
				&& (JceUtil.equals(this.stPostField, other.stPostField))
				&& (JceUtil.equals(this.eBusinessId, other.eBusinessId))
				&& (JceUtil.equals(this.bCreateCircleIndex, other.bCreateCircleIndex))
				&& (JceUtil.equals(this.stPostClassify, other.stPostClassify))
				&& (JceUtil.equals(this.eAuthority, other.eAuthority))
				&& (JceUtil.equals(this.sTopicPostId, other.sTopicPostId));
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
	 * stAccount and stPostField start null yet are written without a check, and readFrom treats
	 * both as required, so a sender is expected to set both; only stPostClassify and sTopicPostId
	 * are skipped when null.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stAccount, 0);
		_os.write(this.sCircleId, 1);
		_os.write(this.stPostField, 2);
		_os.write(this.eBusinessId, 3);
		_os.write(this.bCreateCircleIndex, 4);
		if (this.stPostClassify != null)
		{
			_os.write(this.stPostClassify, 5);
		}
		_os.write(this.eAuthority, 6);
		if (this.sTopicPostId != null)
		{
			_os.write(this.sTopicPostId, 7);
		}
	}

	/**
	 * Required tags 0 to 2 are decoded first; the optional enum tags 3 and 6 pass the current
	 * value in, so an absent tag keeps the constructor default, for example eAuthority stays at
	 * the normal-authority value.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.stAccount = ((UserAccount) _is.read(cache_stAccount, 0, true));

		this.sCircleId = _is.readString(1, true);

		this.stPostField = ((PostFieldDetail) _is.read(cache_stPostField, 2, true));

		this.eBusinessId = _is.read(this.eBusinessId, 3, false);

		this.bCreateCircleIndex = _is.read(this.bCreateCircleIndex, 4, false);

		// An absent tag 5 can leave stPostClassify null, which writeTo then omits.
		this.stPostClassify = ((PostClassify) _is.read(cache_stPostClassify, 5, false));

		this.eAuthority = _is.read(this.eAuthority, 6, false);

		this.sTopicPostId = _is.readString(7, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stAccount, "stAccount");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.stPostField, "stPostField");
		_ds.display(this.eBusinessId, "eBusinessId");
		_ds.display(this.bCreateCircleIndex, "bCreateCircleIndex");
		_ds.display(this.stPostClassify, "stPostClassify");
		_ds.display(this.eAuthority, "eAuthority");
		_ds.display(this.sTopicPostId, "sTopicPostId");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stAccount, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.stPostField, true);
		_ds.displaySimple(this.eBusinessId, true);
		_ds.displaySimple(this.bCreateCircleIndex, true);
		_ds.displaySimple(this.stPostClassify, true);
		_ds.displaySimple(this.eAuthority, true);
		_ds.displaySimple(this.sTopicPostId, false);
	}
}
