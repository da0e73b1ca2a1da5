/*
 * Jce request naming a circle, the inviting session and the invited accounts. These are written
 * and read under tags 0, 1 and 2, in that order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

// Invites accounts to a circle.
public final class InviteJoinCircleReq extends JceStruct implements Cloneable
{
	public String					sCircleId	= "";
	public UserSession				stInviter	= null;
	public ArrayList<UserAccount>	vInvitees	= null;

	/**
	 * Shared prototypes that readFrom passes to the decoder to tell it which types to build. They
	 * are static, so every instance reads through the same ones.
	 */
	static UserSession cache_stInviter = new UserSession();
	static ArrayList<UserAccount> cache_vInvitees = new ArrayList<UserAccount>();
	static
	{
		// The single sample element gives the decoder the list's element type.
		cache_vInvitees.add(new UserAccount());
	}

	public InviteJoinCircleReq()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		InviteJoinCircleReq other = (InviteJoinCircleReq) o;
		return JceUtil.equals(this.sCircleId, other.sCircleId)
				&& JceUtil.equals(this.stInviter, other.stInviter)
				&& JceUtil.equals(this.vInvitees, other.vInvitees);
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sCircleId, 0);
		_os.write(this.stInviter, 1);
		_os.write(this.vInvitees, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// All three fields are required when read.
		this.sCircleId = _is.readString(0, true);
		this.stInviter = (UserSession) _is.read(cache_stInviter, 1, true);
		this.vInvitees = (ArrayList<UserAccount>) _is.read(cache_vInvitees, 2, true);
	}
}
