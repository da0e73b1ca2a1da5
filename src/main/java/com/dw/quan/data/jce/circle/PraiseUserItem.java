/*
 * Wraps a list of UserInfo entries as one JCE struct, with the list at tag 0. The list is written
 * only when non-null and read back as optional, using a static one-element list as the type
 * template.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PraiseUserItem extends JceStruct implements Cloneable
{
	/**
	 * A one-element list whose single UserInfo tells readFrom the element type to decode; it is
	 * filled once in the static block and shared by all instances.
	 */
	static ArrayList<UserInfo> userInfoList = new ArrayList<UserInfo>();
	static
	{
		userInfoList.add(new UserInfo());
	}
	public ArrayList<UserInfo> vUserInfo = null;
	
	public PraiseUserItem()
	{

	}
	
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		// Returns true only when the vUserInfo lists are equal through JceUtil; a null argument
		// returns false.
		PraiseUserItem other = (PraiseUserItem) o;
		return 
			JceUtil.equals(this.vUserInfo, other.vUserInfo);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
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
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// A null list is left out, which matches the optional read of tag 0.
		if (null != this.vUserInfo)
			_os.write(this.vUserInfo, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		// The unchecked cast holds because the template given to the stream is an ArrayList of
		// UserInfo.
		this.vUserInfo = (ArrayList<UserInfo>) _is.read(userInfoList, 0, false);
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vUserInfo, "vUserInfo");
	}
	
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vUserInfo, false);
	}

}
