/*
 * Describes where a redirect points: an integer redirect kind plus a target circle id, post id and
 * link, stored under tags 0 to 3. The kind is written on every call, while the three strings are
 * written only when not null, and readFrom reads all four as optional in the same tag order.
 * equals compares all four fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RedirectInfo extends JceStruct implements Cloneable
{
	/**
	 * Held as a plain int taken from an ERedirectType constant, so the wire carries the number
	 * rather than the enum; a new object starts as the unknown kind.
	 */
	public int eRedirectType = ERedirectType.redirectUnknown.getValue();
	public String sTargetCircleId = "";
	public String sTargetPostId = "";
	public String sTargetLink = "";

	public RedirectInfo()
	{
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		RedirectInfo other = ((RedirectInfo) o);
		return (JceUtil.equals(this.eRedirectType, other.eRedirectType))
				&& (JceUtil.equals(this.sTargetCircleId, other.sTargetCircleId))
				&& (JceUtil.equals(this.sTargetPostId, other.sTargetPostId))
				&& (JceUtil.equals(this.sTargetLink, other.sTargetLink));
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace();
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
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// An int cannot be null, so tag 0 is written on every call.
		_os.write(this.eRedirectType, 0);
		if (null != this.sTargetCircleId)
		{
			_os.write(this.sTargetCircleId, 1);
		}
		if (null != this.sTargetPostId)
		{
			_os.write(this.sTargetPostId, 2);
		}
		if (null != this.sTargetLink)
		{
			_os.write(this.sTargetLink, 3);
		}
	}

	static int redirectTypeDefault = 0;

	public void readFrom(JceInputStream _is)
	{
		// The current field value is passed in as the default for tag 0, so a freshly built object
		// keeps the unknown kind unless the stream supplies one.
		this.eRedirectType = _is.read(this.eRedirectType, 0, false);

		// Each string read replaces its field with whatever the stream returns, overwriting the
		// empty-string default.
		this.sTargetCircleId = _is.readString(1, false);

		this.sTargetPostId = _is.readString(2, false);

		this.sTargetLink = _is.readString(3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eRedirectType, "eRedirectType");
		_ds.display(this.sTargetCircleId, "sTargetCircleId");
		_ds.display(this.sTargetPostId, "sTargetPostId");
		_ds.display(this.sTargetLink, "sTargetLink");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Every field but the last gets the true flag, in the same order as the tags.
		_ds.displaySimple(this.eRedirectType, true);
		_ds.displaySimple(this.sTargetCircleId, true);
		_ds.displaySimple(this.sTargetPostId, true);
		_ds.displaySimple(this.sTargetLink, false);
	}
}
