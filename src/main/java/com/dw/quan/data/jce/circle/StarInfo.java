/*
 * Bundles a user's info, honor info, a certification flag and a certification time as JCE tags 0
 * to 3. The two nested structs are written only when non-null, while the boolean and the long are
 * always written. readFrom treats every tag as optional, matching the conditional writes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StarInfo extends JceStruct implements Cloneable
{
	/**
	 * Prototypes whose types tell the reader to decode tag 0 as UserInfo and tag 1 as
	 * UserHonorInfo.
	 */
	static UserInfo defaultUser = new UserInfo();
	static UserHonorInfo defaultHonor = new UserHonorInfo();

	//用户信息
	public UserInfo stUser = null;

	//荣誉
	public UserHonorInfo stHonor = null;

	//是否已实名认证
	public boolean bCertify = false;

	//实名认证时间
	public long lCertifyTime = 0L;

	public StarInfo()
	{

	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		StarInfo other = (StarInfo) o;
		return (JceUtil.equals(stUser, other.stUser) && JceUtil.equals(stHonor, other.stHonor) && JceUtil.equals(bCertify, other.bCertify) && JceUtil.equals(lCertifyTime, other.lCertifyTime));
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != stUser)
			_os.write(stUser, 0);
		if (null != stHonor)
			_os.write(stHonor, 1);
		_os.write(bCertify, 2);
		_os.write(lCertifyTime, 3);
	}

	public void readFrom(JceInputStream _is)
	{
		stUser = (UserInfo) _is.read(defaultUser, 0, false);
		stHonor = (UserHonorInfo) _is.read(defaultHonor, 1, false);
		// For the optional primitives the current field values serve as defaults, so a freshly
		// built instance keeps false and 0 when tag 2 or 3 is absent.
		bCertify = _is.read(bCertify, 2, false);
		lCertifyTime = _is.read(lCertifyTime, 3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stUser, "stUser");
		_ds.display(stHonor, "stHonor");
		_ds.display(bCertify, "bCertify");
		_ds.display(lCertifyTime, "lCertifyTime");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stUser, true);
		_ds.displaySimple(stHonor, true);
		_ds.displaySimple(bCertify, true);
		_ds.displaySimple(lCertifyTime, false);
	}
}
