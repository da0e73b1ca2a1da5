/*
 * A JCE-serialisable request for anchor comments on a post, made of a session, the post id, an
 * anchor comment id and a requested count. Tags 0 to 3 follow field order in writeTo, readFrom and
 * the display methods. The first three tags are required on read, and the count is optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AnchorCommentReq extends JceStruct implements Cloneable {
	

	/**
	 * Prototype that lets readFrom decode tag 0 as a UserSession.
	 */
	static UserSession sessionTemplate = new UserSession();
 

	public UserSession stSession = null;
 

	public String sPostId = "";
 

	public String sAnchorCommentId = "";
 

	/**
	 * Defaults to 20, which is sent unless a caller changes it.
	 */
	public int iNeedNum = 20;
 
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false; // impossible	
		}
		return o;		
		
	}

	public boolean equals(Object o)
	{
		if (null == o) return false;
		AnchorCommentReq t = (AnchorCommentReq) o;
		return (
			com.qq.taf.jce.JceUtil.equals(this.stSession, t.stSession) && 
			com.qq.taf.jce.JceUtil.equals(this.sPostId, t.sPostId) && 
			com.qq.taf.jce.JceUtil.equals(this.sAnchorCommentId, t.sAnchorCommentId) && 
			com.qq.taf.jce.JceUtil.equals(this.iNeedNum, t.iNeedNum) 
		);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception ("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public void writeTo(JceOutputStream _os) 
	{
		_os.write(stSession, 0);
		_os.write(sPostId, 1);
		_os.write(sAnchorCommentId, 2);
		_os.write(iNeedNum, 3);
	}
	
	public void readFrom(JceInputStream _is)
	{
		this.stSession = (UserSession) _is.read(this.sessionTemplate, 0, true);
		this.sPostId = _is.readString(1, true);
		this.sAnchorCommentId = _is.readString(2, true);
		// Tag 3 is optional, so when it is absent the current value stays and a fresh instance
		// keeps 20.
		this.iNeedNum = (int) _is.read(this.iNeedNum, 3, false);
	}

	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sPostId, "sPostId");
		_ds.display(sAnchorCommentId, "sAnchorCommentId");
		_ds.display(iNeedNum, "iNeedNum");
	}
	
	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sPostId, true);
		_ds.displaySimple(sAnchorCommentId, true);
		_ds.displaySimple(iNeedNum, false);
	}

}
