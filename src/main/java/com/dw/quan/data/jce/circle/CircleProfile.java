/*
 * Describes the circles a person has joined, together with a flag saying whether others may view
 * them, encoded under JCE tags 0 and 1. Unlike the optional lists in the replies, both fields are
 * written unconditionally and read back as required. The static cache list supplies the
 * CircleDetailItem element type for decoding.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 人圈子资料定义
 * */
public final class CircleProfile extends JceStruct implements Cloneable
{
	
	public boolean bAllowViewCircle = true;	// 是否允许查看他的人圈子
	public ArrayList<com.dw.quan.data.jce.circle.CircleDetailItem> vCircle = null;		// 加入的圈子

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		CircleProfile t = (CircleProfile) o;
		return (JceUtil.equals(this.bAllowViewCircle, t.bAllowViewCircle) && JceUtil.equals(this.vCircle, t.vCircle));
	}

	@Override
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

	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = (Object) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert (false);
		}
		return o;
	}

	/**
	 * vCircle starts as null and is written with no guard, so it must be assigned (an empty list
	 * is fine) before writeTo.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.bAllowViewCircle, 0);
		_os.write(this.vCircle, 1);
	}
	static ArrayList<com.dw.quan.data.jce.circle.CircleDetailItem> cache_vCircle = new ArrayList<com.dw.quan.data.jce.circle.CircleDetailItem>();

	/**
	 * The single default CircleDetailItem gives the decoder its element type for tag 1.
	 */
	static
	{
		CircleDetailItem _tmp_element0 = new CircleDetailItem();
		cache_vCircle.add(_tmp_element0);
	}

	/**
	 * The current flag value (true by default) is passed as the fallback argument. Both tags are
	 * required, so a stream lacking either one fails to decode.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.bAllowViewCircle = _is.read(this.bAllowViewCircle, 0, true);
		this.vCircle = (ArrayList<com.dw.quan.data.jce.circle.CircleDetailItem>) _is.read(cache_vCircle, 1, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bAllowViewCircle, "bAllowViewCircle");
		_ds.display(this.vCircle, "vCircle");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.bAllowViewCircle, true);
		_ds.displaySimple(this.vCircle, false);
	}

}
