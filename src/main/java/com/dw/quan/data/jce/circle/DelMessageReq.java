/*
 * Carries a message-deletion request for a circle: a required UserSession at tag 0, the business
 * id at optional tag 1 and the circle id at optional tag 2. The constructor's circle business id
 * stays in place when tag 1 is missing on decode.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DelMessageReq extends JceStruct implements Cloneable
{
	/**
	 * Shared template that tells readFrom to build a UserSession for tag 0; the decoded result
	 * goes into stSession.
	 */
	static UserSession cache_stSession = new UserSession();
	public UserSession stSession;

	static int cache_eBusinessId = 0;
	public int eBusinessId;

	public String sCircleId;

	public DelMessageReq()
	{
		this.stSession = null;
		this.eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
		this.sCircleId = "";
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		DelMessageReq other = (DelMessageReq) o;
		return (JceUtil.equals(this.stSession, other.stSession))
				&& (JceUtil.equals(this.eBusinessId, other.eBusinessId))
				&& (JceUtil.equals(this.sCircleId, other.sCircleId));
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
			assert (false);
		}

		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// eBusinessId is written every time, while sCircleId is skipped when null, for example
		// after decoding a stream without tag 2.
		_os.write(this.stSession, 0);
		_os.write(this.eBusinessId, 1);
		if (this.sCircleId != null)
		{
			_os.write(this.sCircleId, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		this.stSession = ((UserSession) _is.read(cache_stSession, 0, true));

		this.eBusinessId = _is.read(this.eBusinessId, 1, false);

		this.sCircleId = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.eBusinessId, "eBusinessId");
		_ds.display(this.sCircleId, "sCircleId");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.eBusinessId, true);
		_ds.displaySimple(this.sCircleId, false);
	}
}
