/*
 * Carries one pushed private-letter record: letter id, sender, time and text. It converts the
 * record to and from JCE tags 0 to 3, where tags 0 and 1 are required on read and tags 2 and 3 are
 * optional. readFrom decodes the sender through the shared cache_stFromUser template, and the
 * getters expose sender, time and content.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * <p>
 * 私信数据（推送）
 * </p>
 * 
 */
public final class PushLetterInfo extends JceStruct implements Cloneable
{
	static UserAccount	cache_stFromUser	= new UserAccount();

	public String		sLetterId	= "";
	/**
	 * Starts null but is written with no null check and is required on read, so it must be set
	 * before writeTo.
	 */
	public UserAccount	stFromUser	= null;
	public long			lTime		= 0;
	public String		sContent	= "";

	public PushLetterInfo()
	{

	}

	public UserAccount getFromUser()
	{
		return stFromUser;
	}

	public long getTime()
	{
		return lTime;
	}

	public String getContent()
	{
		return sContent;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		PushLetterInfo t = (PushLetterInfo) o;
		return (JceUtil.equals(this.sLetterId, t.sLetterId)) && (JceUtil.equals(this.stFromUser, t.stFromUser)) && (JceUtil.equals(this.lTime, t.lTime))
				&& (JceUtil.equals(this.sContent, t.sContent));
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
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sLetterId, 0);
		_os.write(this.stFromUser, 1);
		_os.write(this.lTime, 2);
		// sContent is the only field skipped when null, which matches its optional read at tag 3.
		if (null != this.sContent)
		{
			_os.write(this.sContent, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		this.sLetterId = _is.readString(0, true);

		this.stFromUser = (UserAccount) (_is.read(cache_stFromUser, 1, true));

		// If tag 2 is absent, the current lTime is passed back as the fallback, so a fresh
		// instance keeps 0.
		this.lTime = _is.read(this.lTime, 2, false);

		this.sContent = _is.readString(3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sLetterId, "sLetterId");
		_ds.display(this.stFromUser, "stFromUser");
		_ds.display(this.lTime, "lTime");
		_ds.display(this.sContent, "sContent");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sLetterId, true);
		_ds.displaySimple(this.stFromUser, true);
		_ds.displaySimple(this.lTime, true);
		_ds.displaySimple(this.sContent, false);
	}
}
