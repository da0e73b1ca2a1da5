/*
 * Carries a channel id and a user role code, encoded at tags 0 and 1. Both tags are required on
 * read, so a payload missing either one fails to decode instead of taking the defaults.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取频道用户列表
 */
public final class GetLiveChannelUserListReq extends JceStruct implements Cloneable
{
	static int zero = 0;
	
	/**
	 * 频道ＩＤ
	 */
	public String	channelId	= "";
	
	/**
	 * 返回哪个角色的列表
	 */
	public int	eUserRole					= 0;
	
	public GetLiveChannelUserListReq ()
	{
	}
	
	@Override
	public boolean equals (Object o)
	{
		
		if (o == null)
		{
			return false;
		}
		
		GetLiveChannelUserListReq rhs = (GetLiveChannelUserListReq) o;
		return (JceUtil.equals (this.channelId, rhs.channelId)) && (JceUtil.equals (this.eUserRole, rhs.eUserRole));
	}
	
	@Override
	public int hashCode ()
	{
		try
		{
			throw new Exception ("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace ();
		}
		return 0;
	}
	
	@Override
	public Object clone ()
	{
		Object o = null;
		try
		{
			o = super.clone ();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}
	
	public void writeTo (JceOutputStream _os)
	{
		_os.write (channelId, 0);
		// The role goes out as a plain int, and nothing here limits its value.
		_os.write (eUserRole, 1);
	}
	
	public void readFrom (JceInputStream _is)
	{
		this.channelId = _is.readString (0, true);
		// The current eUserRole only selects the int overload. Because the tag is required, it is
		// never used as a fallback.
		this.eUserRole = _is.read (eUserRole, 1, true);
	}
	
	public void display (StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer (_os, _level);
		_ds.display (channelId, "channelId");
		_ds.display (eUserRole, "eUserRole");
	}
	
	public void displaySimple (StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer (_os, _level);
		_ds.displaySimple (channelId, true);
		// The last field passes false so that no separator follows it.
		_ds.displaySimple (eUserRole, false);
	}
	
}
