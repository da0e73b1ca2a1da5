/*
 * Pairs a circle's detail record with a text reason for recommending it, encoded as tags 0 and 1.
 * Both fields are optional on the wire: writeTo skips whichever is null, and readFrom reads each
 * one with the required flag false, so a peer may omit either.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class RecommCircleItem extends JceStruct implements Cloneable
{
	public CircleDetailItem stCircleDetail = null;
	public String sRecommReason = "";

	public RecommCircleItem()
	{
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		RecommCircleItem other = ((RecommCircleItem) o);
		return (JceUtil.equals(this.stCircleDetail, other.stCircleDetail))
				&& (JceUtil.equals(this.sRecommReason, other.sRecommReason));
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
		// Null fields are left out of the stream instead of being written, which is what lets
		// readFrom treat both tags as optional.
		if (null != this. stCircleDetail)
		{
			_os.write(this.stCircleDetail, 0);
		}
		if (null != this.sRecommReason)
		{
			_os.write(this.sRecommReason, 1);
		}
	}

	/**
	 * Type prototype used by readFrom to decode tag 0 into a detail record.
	 */
	static CircleDetailItem circleDetailTemplate = new CircleDetailItem();

	public void readFrom(JceInputStream _is)
	{
		this.stCircleDetail = ((CircleDetailItem) _is.read(circleDetailTemplate, 0, false));

		// The returned value replaces the empty-string default outright, so the field holds
		// exactly what the stream yields for tag 1.
		this.sRecommReason = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stCircleDetail, "stCircleDetail");
		_ds.display(this.sRecommReason, "sRecommReason");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is true for every field except the last one, the pattern each displaySimple
		// here follows for separating fields.
		_ds.displaySimple(this.stCircleDetail, true);
		_ds.displaySimple(this.sRecommReason, false);
	}
}
