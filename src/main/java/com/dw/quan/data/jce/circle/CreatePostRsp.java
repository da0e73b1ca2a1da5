/*
 * Holds the reply to a post creation: a post id at required tag 0, a time at optional tag 1 and an
 * error message at optional tag 2, encoded by writeTo and decoded by readFrom under matching tags.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CreatePostRsp extends JceStruct implements Cloneable
{
	public String sPid;

	public long lTime;

	public String sErrorMsg;

	public CreatePostRsp()
	{
		this.sPid = "";
		this.lTime = 0;
		this.sErrorMsg = "";
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CreatePostRsp other = (CreatePostRsp) o;
		return (JceUtil.equals(this.sPid, other.sPid))
				&& (JceUtil.equals(this.lTime, other.lTime))
				&& (JceUtil.equals(this.sErrorMsg, other.sErrorMsg));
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
		_os.write(this.sPid, 0);
		_os.write(this.lTime, 1);
		// Only sErrorMsg is null-checked; sPid at tag 0 is written every time, and readFrom treats
		// that tag as required.
		if (this.sErrorMsg != null)
		{
			_os.write(this.sErrorMsg, 2);
		}
	}

	public void readFrom(JceInputStream _is)
	{
		this.sPid = _is.readString(0, true);

		// If tag 1 is absent the current value is kept, which is 0 on a freshly constructed
		// response.
		this.lTime = _is.read(this.lTime, 1, false);

		this.sErrorMsg = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sPid, "sPid");
		_ds.display(this.lTime, "lTime");
		_ds.display(this.sErrorMsg, "sErrorMsg");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sPid, true);
		_ds.displaySimple(this.lTime, true);
		_ds.displaySimple(this.sErrorMsg, false);
	}
}
