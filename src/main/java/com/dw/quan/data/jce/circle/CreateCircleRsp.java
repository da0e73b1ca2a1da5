/*
 * Returns the newly created circle as the single JCE field, required at tag 0 in both directions.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CreateCircleRsp extends JceStruct implements Cloneable
{
	/**
	 * Type template for the circle at tag 0, built once in the static block below.
	 */
	static CircleInfo circleDefault;

	//新建的圈子相关数据
	public CircleInfo stCircle = null;

	public CreateCircleRsp()
	{
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CreateCircleRsp t = (CreateCircleRsp) o;
		return (JceUtil.equals(stCircle, t.stCircle));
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
		} catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Written unconditionally because readFrom requires tag 0.
		_os.write(stCircle, 0);
	}

	static
	{
		circleDefault = new CircleInfo();
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Decoding fails if tag 0 is absent, so stCircle is set whenever the read completes.
		stCircle = (CircleInfo) _is.read(circleDefault, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stCircle, "stCircle");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The single field is displayed with false, so no separator follows it.
		_ds.displaySimple(stCircle, false);
	}
}
