/*
 * Returns the friends found for a user as a JCE-encoded list of UserInfo on tag 0. The static
 * prototype list, seeded with one empty UserInfo in the static block, tells readFrom which element
 * type to decode. Tag 0 is required on read, while writeTo passes vFriends to the stream as it
 * stands.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// 查找好友回复 - Response
public final class UserAppFriendsRsp extends JceStruct implements Cloneable
{

	// 朋友列表
	public ArrayList<UserInfo>	vFriends		= null;

	/**
	 * The JCE list reader takes the element type from the first entry of this list. That is why
	 * the static block below adds one UserInfo before any readFrom call can use it.
	 */
	static ArrayList<UserInfo>	cache_Friends	= new ArrayList<UserInfo>();
	static
	{
		UserInfo var = new UserInfo();
		cache_Friends.add(var);
	}

	public UserAppFriendsRsp()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserAppFriendsRsp other = (UserAppFriendsRsp) (o);
		return (JceUtil.equals(this.vFriends, other.vFriends));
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
		_os.write(this.vFriends, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.vFriends = (ArrayList<UserInfo>) _is.read(cache_Friends, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vFriends, "vFriends");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vFriends, false);
	}

}
