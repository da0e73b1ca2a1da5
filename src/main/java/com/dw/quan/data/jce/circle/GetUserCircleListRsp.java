/*
 * Returns a list of circle items with an end flag and a next start time, in JCE tags 0 to 2. The
 * list and the flag are required on read, while the next start time is optional. The static list
 * with one sample item tells the reader the element type. equals compares all three fields, and
 * clone copies them shallowly, so the clone shares the list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserCircleListRsp extends JceStruct implements Cloneable {

	/**
	 * One sample item is added in the static block so the reader knows the list's element type.
	 */
	static ArrayList<CircleDetailItem> defaultCircleList = new ArrayList<CircleDetailItem>();
	static {
		CircleDetailItem item = new CircleDetailItem();
		defaultCircleList.add(item);
	}

	public ArrayList<CircleDetailItem> vCircleList = null;
	public boolean bEnd = false;
	public long lNextStartTime = 0L;

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		GetUserCircleListRsp t = (GetUserCircleListRsp) obj;
		return (JceUtil.equals(this.vCircleList, t.vCircleList))
				&& (JceUtil.equals(this.bEnd, t.bEnd))
				&& (JceUtil.equals(this.lNextStartTime, t.lNextStartTime));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	// 克隆对象的时候使用，
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// The list is written without a null check, and readFrom treats tag 0 as required.
		_os.write(vCircleList, 0);
		_os.write(bEnd, 1);
		_os.write(lNextStartTime, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.vCircleList = (ArrayList<CircleDetailItem>) _is.read(
				defaultCircleList, 0, true);
		this.bEnd = _is.read(bEnd, 1, true);
		// lNextStartTime is optional; when tag 2 is absent it keeps its current value, 0L on a
		// fresh object.
		this.lNextStartTime = _is.read(lNextStartTime, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vCircleList, "vCircleList");
		_ds.display(bEnd, "bEnd");
		_ds.display(lNextStartTime, "lNextStartTime");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vCircleList, true);
		_ds.displaySimple(bEnd, true);
		_ds.displaySimple(lNextStartTime, false);
	}

}
