/*
 * Wraps a user's list of honor items as one JCE list on tag 0. writeTo omits the tag entirely when
 * the list is null, and readFrom reads the tag as optional. The static prototype list, seeded with
 * one UserHonorItem, tells the decoder the element type.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// 用户荣誉信息列表
public final class UserHonorInfo extends JceStruct implements Cloneable
{

	// 用户荣誉项目组
	public ArrayList<UserHonorItem>  vHonorItem		= null;

	/**
	 * The list decoder builds elements from the type of this list's first entry, so the static
	 * block adds one empty UserHonorItem before any readFrom runs.
	 */
	static ArrayList<UserHonorItem>	cache_HonorItem	= new ArrayList<UserHonorItem>();
	static
	{
		UserHonorItem var = new UserHonorItem();
		cache_HonorItem.add(var);
	}

	public UserHonorInfo()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserHonorInfo other = (UserHonorInfo) (o);
		return (JceUtil.equals(this.vHonorItem, other.vHonorItem));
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
		// The null check keeps a missing list off the wire instead of passing null to the stream,
		// which matches the optional read of tag 0.
		if (null != this.vHonorItem)
		{
			_os.write(this.vHonorItem, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.vHonorItem = (ArrayList<UserHonorItem>) _is.read(cache_HonorItem, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vHonorItem, "vHonorItem");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vHonorItem, false);
	}
}
