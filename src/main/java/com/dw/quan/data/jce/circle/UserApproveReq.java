/*
 * Asks for an approval decision on a user's application to a circle, carrying the approver's
 * session, the circle ID and the applicant's account. writeTo places them on tags 0, 1 and 2 in
 * that order. readFrom reads all three back as required tags, using the two static prototypes to
 * know which struct types to create. equals compares all three fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

// 审批请求
public final class UserApproveReq extends JceStruct implements Cloneable
{

	// 审批人
	public UserSession stOwner = null;

	// 圈子ID
	public String sCircleId = "";

	// 申请人
	public UserAccount stAppliedUser = null;

	/**
	 * Type templates for readFrom: cache_Owner is the template for stOwner on tag 0 and
	 * cache_AppliedUser for stAppliedUser on tag 2. The decoder creates new objects from them
	 * instead of storing these instances.
	 */
	static UserSession			cache_Owner			= new UserSession();
	static UserAccount			cache_AppliedUser	= new UserAccount();

	public UserApproveReq()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		UserApproveReq other = (UserApproveReq) o;
		return (JceUtil.equals(this.stOwner, other.stOwner))
				&& (JceUtil.equals(this.sCircleId, other.sCircleId))
				&& (JceUtil.equals(this.stAppliedUser, other.stAppliedUser));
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
		_os.write(this.stOwner, 0);
		_os.write(this.sCircleId, 1);
		_os.write(this.stAppliedUser, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.stOwner = (UserSession) _is.read(cache_Owner, 0, true);
		// The circle ID is required like the two struct tags, so a message missing tag 1 is not
		// accepted.
		this.sCircleId = _is.readString(1, true);
		this.stAppliedUser = (UserAccount) _is.read(cache_AppliedUser, 2, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stOwner, "stOwner");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.stAppliedUser, "stAppliedUser");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stOwner, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.stAppliedUser, false);
	}
}
