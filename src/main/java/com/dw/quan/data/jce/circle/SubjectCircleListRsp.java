/*
 * Response carrying a list of CircleDetailItem entries at tag 0 and an isEnd flag at tag 1. The
 * list is written only when non-null, and both tags are read as optional. A one-element static
 * list serves as the type template for decoding.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 专题圈子列表回包
 */
public final class SubjectCircleListRsp extends JceStruct implements Cloneable
{
	static ArrayList<CircleDetailItem> defaultCircleList = new ArrayList<CircleDetailItem>();
	/**
	 * JCE list decoding takes the element type from the prototype's first item, which is why one
	 * CircleDetailItem is added to the shared list here.
	 */
	static
	{
		CircleDetailItem item = new CircleDetailItem();
		defaultCircleList.add(item);
	}

	//圈子列表
	public ArrayList<CircleDetailItem> vCircleList = null;

	public boolean isEnd = false;

	public SubjectCircleListRsp()
	{

	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		SubjectCircleListRsp other = (SubjectCircleListRsp) o;
		return (JceUtil.equals(vCircleList, other.vCircleList) && JceUtil.equals(isEnd, other.isEnd));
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
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		if (null != vCircleList)
			_os.write(vCircleList, 0);
		_os.write(isEnd, 1);
	}

	public void readFrom(JceInputStream _is)
	{
		vCircleList = (ArrayList<CircleDetailItem>) _is.read(defaultCircleList, 0, false);
		// isEnd is optional and falls back to its current value when tag 1 is absent, which is
		// false on a new instance.
		isEnd = _is.read(isEnd, 1, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vCircleList, "vCircleList");
		_ds.display(isEnd, "isEnd");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vCircleList, true);
		_ds.displaySimple(isEnd, false);
	}

}
