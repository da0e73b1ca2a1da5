/*
 * Describes one entry with an id, an int type, an embedded CircleInfo, a title and an image link,
 * carried as JCE tags 0 to 4. writeTo emits the five fields in tag order and readFrom reads them
 * back in the same order, each as required, with defaultCircle supplying the type for the nested
 * circle. The two getters expose the id and the circle to callers alongside the public fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SquareOperateItem extends JceStruct implements Cloneable
{
	static int defaultType = 0;
	/**
	 * Shared prototype that tells the reader to decode tag 2 as a CircleInfo; the decoded result
	 * is cast back to CircleInfo in readFrom.
	 */
	static CircleInfo defaultCircle = new CircleInfo();

	//入口ID
	public String sID = "";

	//入口类型
	public int eType = 0;

	//圈子信息
	public CircleInfo stCircle = null;

	//标题
	public String sTitle = "";

	//图标链接
	public String sImage = "";

	public SquareOperateItem()
	{

	}

	public String getSID(){
	    return sID;
	}

	public CircleInfo getCircle(){
	    return stCircle;
	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		SquareOperateItem other = (SquareOperateItem) o;
		// Compares all five fields in order, including the nested circle through JceUtil.equals,
		// and stops at the first mismatch.
		return (JceUtil.equals(sID, other.sID) && JceUtil.equals(eType, other.eType) && JceUtil.equals(stCircle, other.stCircle) && JceUtil.equals(sTitle, other.sTitle) && JceUtil.equals(sImage, other.sImage));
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
		_os.write(sID, 0);
		_os.write(eType, 1);
		_os.write(stCircle, 2);
		_os.write(sTitle, 3);
		_os.write(sImage, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		sID = _is.readString(0, true);
		eType = _is.read(eType, 1, true);
		stCircle = (CircleInfo) _is.read(defaultCircle, 2, true);
		sTitle = _is.readString(3, true);
		sImage = _is.readString(4, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sID, "sID");
		_ds.display(eType, "eType");
		_ds.display(stCircle, "stCircle");
		_ds.display(sTitle, "sTitle");
		_ds.display(sImage, "sImage");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sID, true);
		_ds.displaySimple(eType, true);
		_ds.displaySimple(stCircle, true);
		_ds.displaySimple(sTitle, true);
		_ds.displaySimple(sImage, false);
	}
}
