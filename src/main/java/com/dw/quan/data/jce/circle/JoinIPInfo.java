/*
 * Jce pair of an address type and its list of address strings, under tags 0 and 1; both are
 * required when read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// The addresses of one kind of server that a login hands out (1 push, 10 the alternative push).
public final class JoinIPInfo extends JceStruct implements Cloneable
{
	public int					eIPType	= 0;
	public ArrayList<String>	vIPList	= null;

	/**
	 * Static prototype whose single empty string tells the decoder that the list holds strings; it
	 * is shared by all instances.
	 */
	static ArrayList<String> cache_vIPList = new ArrayList<String>();
	static
	{
		cache_vIPList.add("");
	}

	public JoinIPInfo()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		JoinIPInfo other = (JoinIPInfo) o;
		// Equal only when the type and the whole list match.
		return JceUtil.equals(this.eIPType, other.eIPType)
				&& JceUtil.equals(this.vIPList, other.vIPList);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.eIPType, 0);
		_os.write(this.vIPList, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.eIPType = _is.read(this.eIPType, 0, true);
		this.vIPList = (ArrayList<String>) _is.read(cache_vIPList, 1, true);
	}
}
