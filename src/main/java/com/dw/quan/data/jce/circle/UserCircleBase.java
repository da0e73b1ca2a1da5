/*
 * Pairs a user account with a circle ID, encoded on JCE tags 0 and 1, both required on read.
 * Identity is the two fields together: equals, hashCode and compareTo all use stUser and then
 * sCircleId, so instances behave consistently in sorted and hashed collections. compareTo
 * delegates to compareByFields, which returns the first non-zero field comparison.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.Arrays;

// 圈子基础信息
public final class UserCircleBase extends JceStruct implements Cloneable, Comparable
{

	// 用户账户信息
	public UserAccount	stUser		= null;

	// 圈子ID
	public String		sCircleId	= "";

	static UserAccount	cache_User	= new UserAccount();

	public UserCircleBase()
	{
	}

	@Override
	public int compareTo(Object o)
	{
		return compareByFields((UserCircleBase) o);
	}

	/**
	 * Both fields are compared first, then the loop picks the first non-zero result. For example,
	 * equal accounts with circle IDs "a" and "b" give results 0 and a negative number, so the
	 * final result is negative. If both fields match, finalRes stays 0.
	 */
	public int compareByFields(UserCircleBase other)
	{
		int result[] = {
				0, 0
		};
		int finalRes = 0;
		result[0] = JceUtil.compareTo(this.stUser, other.stUser);
		result[1] = JceUtil.compareTo(this.sCircleId, other.sCircleId);
		// 取第一个不相等字段的比较结果
		for (int i = 0; i < result.length; i++)
		{
			if (result[i] != 0)
			{
				finalRes = result[i];
				break;
			}
		}

		return finalRes;

	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserCircleBase other = (UserCircleBase) (o);
		return (JceUtil.equals(this.stUser, other.stUser))
				&& (JceUtil.equals(this.sCircleId, other.sCircleId));
	}

	@Override
	public int hashCode()
	{
		// Hashes the same two fields that equals compares, in the same order, through
		// Arrays.hashCode, so equal instances get equal hashes.
		int[] hashValues = new int[2];
		hashValues[0] = JceUtil.hashCode(this.stUser);
		hashValues[1] = JceUtil.hashCode(this.sCircleId);
		return Arrays.hashCode(hashValues);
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
		_os.write(this.stUser, 0);
		_os.write(this.sCircleId, 1);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.stUser = (UserAccount) _is.read(cache_User, 0, true);
		this.sCircleId = _is.readString(1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stUser, "stUser");
		_ds.display(this.sCircleId, "sCircleId");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stUser, true);
		_ds.displaySimple(this.sCircleId, false);
	}

}
