/*
 * Describes one followed user: the user's info plus counts of follows, fans, posts and comments.
 * writeTo emits the user info on tag 0 only when it is set, and the four counts on tags 1 to 4.
 * readFrom treats every tag as optional, so a count keeps its current value when its tag is
 * absent. equals compares all five fields, and the display methods print them in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 关注用户 - 单元
public final class UserFollowItem extends JceStruct implements Cloneable
{

	// 用户信息
	public UserInfo   stUserInfo		= null;

	// 关注数量
	public int        iFollowCount		= 0;

	// 粉丝数量
	public int        iFansCount		= 0;

	// 帖子数量
	public int        iPostCount		= 0;

	// 评论数量
	public int        iCommentCount		= 0;

	/**
	 * Type template handed to the stream when decoding tag 0, so readFrom knows to build a
	 * UserInfo.
	 */
	static UserInfo	cache_UserInfo	= new UserInfo();

	public UserFollowItem()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserFollowItem other = (UserFollowItem) (o);
		return (JceUtil.equals(this.stUserInfo, other.stUserInfo))
				&& (JceUtil.equals(this.iFollowCount, other.iFollowCount))
				&& (JceUtil.equals(this.iFansCount, other.iFansCount))
				&& (JceUtil.equals(this.iPostCount, other.iPostCount))
				&& (JceUtil.equals(this.iCommentCount, other.iCommentCount));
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
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// When stUserInfo is null, tag 0 is left out of the output entirely. readFrom tolerates
		// this because it reads that tag as optional.
		if (null != this.stUserInfo)
		{
			_os.write(this.stUserInfo, 0);
		}
		_os.write(this.iFollowCount, 1);
		_os.write(this.iFansCount, 2);
		_os.write(this.iPostCount, 3);
		_os.write(this.iCommentCount, 4);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.stUserInfo = (UserInfo) _is.read(cache_UserInfo, 0, false);
		// For each count, the current value doubles as the default, so on a fresh instance any
		// missing count reads as 0.
		this.iFollowCount = _is.read(this.iFollowCount, 1, false);
		this.iFansCount = _is.read(this.iFansCount, 2, false);
		this.iPostCount = _is.read(this.iPostCount, 3, false);
		this.iCommentCount = _is.read(this.iCommentCount, 4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stUserInfo, "stUserInfo");
		_ds.display(this.iFollowCount, "iFollowCount");
		_ds.display(this.iFansCount, "iFansCount");
		_ds.display(this.iPostCount, "iPostCount");
		_ds.display(this.iCommentCount, "iCommentCount");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stUserInfo, true);
		_ds.displaySimple(this.iFollowCount, true);
		_ds.displaySimple(this.iFansCount, true);
		_ds.displaySimple(this.iPostCount, true);
		_ds.displaySimple(this.iCommentCount, false);
	}

}
