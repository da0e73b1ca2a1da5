/*
 * Holds a circle member list reply as two optional lists, one of UserInfo and one of
 * CircleMemberItem, and converts it to and from the JCE tagged binary form. writeTo emits each
 * non-null list under tags 0 and 1, and readFrom reads the same tags back, using the static cache
 * lists as element-type templates. display and displaySimple render the same two fields as text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 圈子成员列表回包
 * */
public final class CircleMemberListRsp extends JceStruct implements Cloneable
{
	
	public ArrayList<com.dw.quan.data.jce.circle.UserInfo> vMembers = null;
	public ArrayList<com.dw.quan.data.jce.circle.CircleMemberItem> vMemberItems = null;

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CircleMemberListRsp t = (CircleMemberListRsp) o;
		return (JceUtil.equals(this.vMembers, t.vMembers) && JceUtil.equals(this.vMemberItems, t.vMemberItems));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (Object) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	/**
	 * Tags 0 and 1 must match readFrom. A null list is skipped here, and readFrom accepts that
	 * because both reads pass false for required.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != this.vMembers)
		{
			_os.write(this.vMembers, 0);
		}
		if (null != this.vMemberItems)
		{
			_os.write(this.vMemberItems, 1);
		}
	}
	/**
	 * Passed as the template to the stream's read. Because generics are erased, the single
	 * placeholder UserInfo added below is what gives the decoder an element type to build.
	 */
	static ArrayList<com.dw.quan.data.jce.circle.UserInfo> cache_vMembers = new ArrayList<com.dw.quan.data.jce.circle.UserInfo>();

	static
	{
		UserInfo _tmp_element0 = new UserInfo();
		cache_vMembers.add(_tmp_element0);
	}
	static ArrayList<com.dw.quan.data.jce.circle.CircleMemberItem> cache_vMemberItems = new ArrayList<com.dw.quan.data.jce.circle.CircleMemberItem>();

	static
	{
		CircleMemberItem _tmp_element0 = new CircleMemberItem();
		cache_vMemberItems.add(_tmp_element0);
	}

	/**
	 * Both tags are optional, so a reply that lacks either one still decodes. The casts are
	 * unchecked and rely on the element type of each cache list.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.vMembers = (ArrayList<com.dw.quan.data.jce.circle.UserInfo>) _is.read(cache_vMembers, 0, false);
		this.vMemberItems = (ArrayList<com.dw.quan.data.jce.circle.CircleMemberItem>) _is.read(cache_vMemberItems, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vMembers, "vMembers");
		_ds.display(this.vMemberItems, "vMemberItems");
	}

	/**
	 * The boolean argument is true for every field except the last.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vMembers, true);
		_ds.displaySimple(this.vMemberItems, false);
	}

}
