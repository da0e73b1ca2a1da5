/*
 * Holds one row of a contribution ranking, a user and that user's contribution count, as required
 * JCE fields at tags 0 and 1, written and read in the same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ContributeRankingItem extends JceStruct implements Cloneable
{
	/**
	 * Type template for tag 0, built once in the static block below.
	 */
	static UserInfo userDefault;

	public UserInfo stUser = null;

	public int iContributeCount = 0;

	public ContributeRankingItem()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		ContributeRankingItem t = (ContributeRankingItem) o;
		return (JceUtil.equals(stUser, t.stUser) && JceUtil.equals(iContributeCount, t.iContributeCount));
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
		} catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Both fields are written unconditionally, mirroring readFrom, where both tags are
		// required; a count of zero is still written.
		_os.write(stUser, 0);
		_os.write(iContributeCount, 1);
	}

	static
	{
		userDefault = new UserInfo();
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Missing either tag makes the read fail; the current count is passed only to pick the int
		// overload, not as a fallback that could take effect.
		stUser = (UserInfo) _is.read(userDefault, 0, true);
		iContributeCount = _is.read(iContributeCount, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stUser, "stUser");
		_ds.display(iContributeCount, "iContributeCount");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stUser, true);
		_ds.displaySimple(iContributeCount, false);
	}
}
