/*
 * Holds the reply to a query-or-create circle call as one nested circle record, and moves it to
 * and from the Jce tagged binary form. writeTo and readFrom must agree on tag 0 for a peer to
 * decode the reply, and display and displaySimple render the same field as text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QueryOrCreateCircleRsp extends JceStruct implements Cloneable
{
	public CircleInfo circleInfo = null;

	public QueryOrCreateCircleRsp()
	{
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		QueryOrCreateCircleRsp other = ((QueryOrCreateCircleRsp) o);
		return (JceUtil.equals(this.circleInfo, other.circleInfo));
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
		// The record is written with no null check, which matches readFrom asking for tag 0 as a
		// required field.
		_os.write(this.circleInfo, 0);
	}

	/**
	 * Static prototype shared by every instance; it is passed to the stream only so the stream
	 * knows which struct class to decode tag 0 into.
	 */
	static CircleInfo circleInfoTemplate = new CircleInfo();

	public void readFrom(JceInputStream _is)
	{
		// The third argument true marks tag 0 as required.
		this.circleInfo = ((CircleInfo) _is.read(circleInfoTemplate, 0, true));
	}

	public void display(StringBuilder _os, int _level)
	{
		// display labels the value with its field name, while displaySimple below prints it bare.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.circleInfo, "circleInfo");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.circleInfo, false);
	}
}
