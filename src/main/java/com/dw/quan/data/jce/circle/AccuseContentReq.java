/*
 * A JCE-serialisable request body for reporting a piece of content, made of a session, two int
 * type codes and three string ids. writeTo and readFrom share one tag layout, with tags 0 to 5 in
 * field order. Tags 0 to 3 are required on read, and the post and comment ids are optional.
 * display and displaySimple render the same fields in the same order for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccuseContentReq extends JceStruct implements Cloneable {
	

	/**
	 * Prototype passed to readFrom so the stream decodes tag 0 as a UserSession.
	 */
	static UserSession sessionTemplate = new UserSession();
 

	static int reasonTypeCache = 0;
 

	static int contentTypeCache = 0;
 

	public UserSession stSession = null;
 

	public int eReasonType = 0;
 

	public int eContentType = 0;
 

	public String sCircleId = "";
 

	public String sPostId = "";
 

	public String sCommentId = "";
 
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
		AccuseContentReq t = (AccuseContentReq) o;
		return (
			com.qq.taf.jce.JceUtil.equals(this.stSession, t.stSession) && 
			com.qq.taf.jce.JceUtil.equals(this.eReasonType, t.eReasonType) && 
			com.qq.taf.jce.JceUtil.equals(this.eContentType, t.eContentType) && 
			com.qq.taf.jce.JceUtil.equals(this.sCircleId, t.sCircleId) && 
			com.qq.taf.jce.JceUtil.equals(this.sPostId, t.sPostId) && 
			com.qq.taf.jce.JceUtil.equals(this.sCommentId, t.sCommentId) 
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
		_os.write(eReasonType, 1);
		_os.write(eContentType, 2);
		_os.write(sCircleId, 3);
		// The two optional ids are skipped when null, so a reader sees their tags as absent; the
		// fields before them are written with no condition.
		if(sPostId != null) 
		{
			_os.write(sPostId, 4);
		}
		if(sCommentId != null) 
		{
			_os.write(sCommentId, 5);
		}
	}
	
	public void readFrom(JceInputStream _is)
	{
		// Tags 0 to 3 must be present in the stream; the current int field values only select the
		// int read overload.
		this.stSession = (UserSession) _is.read(this.sessionTemplate, 0, true);
		this.eReasonType = (int) _is.read(this.eReasonType, 1, true);
		this.eContentType = (int) _is.read(this.eContentType, 2, true);
		this.sCircleId = _is.readString(3, true);
		this.sPostId = _is.readString(4, false);
		this.sCommentId = _is.readString(5, false);
	}

	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(eReasonType, "eReasonType");
		_ds.display(eContentType, "eContentType");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sPostId, "sPostId");
		_ds.display(sCommentId, "sCommentId");
	}
	
	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(eReasonType, true);
		_ds.displaySimple(eContentType, true);
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sPostId, true);
		// The last field passes false so no separator follows it.
		_ds.displaySimple(sCommentId, false);
	}

}
