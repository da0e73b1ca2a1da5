/*
 * A JCE-serialisable request body for reporting a user. It holds the reporter's session, a reason
 * code, the reported UserAccount, a source code and a live channel id. Tags 0 to 4 follow field
 * order in writeTo, readFrom and both display methods. Tags 0 to 2 are required on read, while
 * eFrom and sLiveChannelId are optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccuseUserReq extends JceStruct implements Cloneable {
	

	/**
	 * This template and userTemplate act as type prototypes for decoding tags 0 and 2 in readFrom.
	 */
	static UserSession sessionTemplate = new UserSession();
 

	static int reasonTypeCache = 0;
 

	static UserAccount userTemplate = new UserAccount();
 

	static int fromTypeCache = 0;
 

	public UserSession stSession = null;
 

	public int eReasonType = 0;
 

	public UserAccount stUser = null;
 

	/**
	 * eFrom starts as the numeric value of EAccuseFromType.LETTER, which a new request sends
	 * unless a caller changes it.
	 */
	public int eFrom = EAccuseFromType.LETTER.getValue();
 

	public String sLiveChannelId = "";
 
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
		AccuseUserReq t = (AccuseUserReq) o;
		return (
			com.qq.taf.jce.JceUtil.equals(this.stSession, t.stSession) && 
			com.qq.taf.jce.JceUtil.equals(this.eReasonType, t.eReasonType) && 
			com.qq.taf.jce.JceUtil.equals(this.stUser, t.stUser) && 
			com.qq.taf.jce.JceUtil.equals(this.eFrom, t.eFrom) && 
			com.qq.taf.jce.JceUtil.equals(this.sLiveChannelId, t.sLiveChannelId) 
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
		_os.write(stUser, 2);
		_os.write(eFrom, 3);
		if(sLiveChannelId != null) 
		{
			_os.write(sLiveChannelId, 4);
		}
	}
	
	public void readFrom(JceInputStream _is)
	{
		this.stSession = (UserSession) _is.read(this.sessionTemplate, 0, true);
		this.eReasonType = (int) _is.read(this.eReasonType, 1, true);
		this.stUser = (UserAccount) _is.read(this.userTemplate, 2, true);
		// eFrom is optional and passes its current value as the default, so a stream without tag 3
		// leaves the field as it was, for example still LETTER's value on a fresh instance.
		this.eFrom = (int) _is.read(this.eFrom, 3, false);
		this.sLiveChannelId = _is.readString(4, false);
	}

	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(eReasonType, "eReasonType");
		_ds.display(stUser, "stUser");
		_ds.display(eFrom, "eFrom");
		_ds.display(sLiveChannelId, "sLiveChannelId");
	}
	
	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(eReasonType, true);
		_ds.displaySimple(stUser, true);
		_ds.displaySimple(eFrom, true);
		_ds.displaySimple(sLiveChannelId, false);
	}

}
