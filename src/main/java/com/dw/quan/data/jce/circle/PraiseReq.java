/*
 * Request message for a praise action, carrying a session, circle, post and comment ids, a type
 * value and a count, in the JCE tagged binary format. writeTo writes all six fields at tags 0 to 5
 * with no null checks, and readFrom reads them back, with tags 0 to 4 required.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PraiseReq extends JceStruct implements Cloneable
{
	/**
	 * A shared template that only tells readFrom to decode tag 0 as a UserSession.
	 */
	static UserSession userSessionTemplate = new UserSession();
	static int defaultIntValue = 0;
	public UserSession stSession = null;
	public String sCircleId = "";
	public String sPostId = "";
	public String sCommentId = "";
	public int eType = 0;
	/**
	 * iCount starts at 1, so a decoded message without tag 5 leaves a fresh instance at 1.
	 */
	public int iCount = 1;
	
	public PraiseReq()
	{

	}
	
	/**
	 * Returns true only when all six fields match through JceUtil; a null argument returns false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		PraiseReq other = (PraiseReq) o;
		return 
			JceUtil.equals(this.stSession, other.stSession) &&
			JceUtil.equals(this.sCircleId, other.sCircleId) &&
			JceUtil.equals(this.sPostId, other.sPostId) &&
			JceUtil.equals(this.sCommentId, other.sCommentId) &&
			JceUtil.equals(this.eType, other.eType) &&
			JceUtil.equals(this.iCount, other.iCount);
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
	
	/**
	 * Delegates to the superclass clone; null comes back only if that call throws
	 * CloneNotSupportedException.
	 */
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

	/**
	 * Every field is written with no null check, and the tags must stay in step with readFrom.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.stSession, 0);
		_os.write(this.sCircleId, 1);
		_os.write(this.sPostId, 2);
		_os.write(this.sCommentId, 3);
		_os.write(this.eType, 4);
		_os.write(this.iCount, 5);
	}

	public void readFrom(JceInputStream _is)
	{
		// The session, the three ids and eType are required; only iCount at tag 5 is optional.
		this.stSession = (UserSession) _is.read(userSessionTemplate, 0, true);
		this.sCircleId = _is.readString(1, true);
		this.sPostId = _is.readString(2, true);
		this.sCommentId = _is.readString(3, true);
		this.eType = _is.read(this.eType, 4, true);
		// Passing the current iCount as the default keeps 1 when tag 5 is missing.
		this.iCount = _is.read(this.iCount, 5, false);
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.stSession, "stSession");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.sPostId, "sPostId");
		_ds.display(this.sCommentId, "sCommentId");
		_ds.display(this.eType, "eType");
		_ds.display(this.iCount, "iCount");
	}
	
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.sPostId, true);
		_ds.displaySimple(this.sCommentId, true);
		_ds.displaySimple(this.eType, true);
		_ds.displaySimple(this.iCount, false);
	}

}
