/*
 * Carries the result of a circle search, the matching circles and a total count, and converts it
 * to and from the Jce tagged format with the list at tag 0 and the count at tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SearchCircleRsp extends JceStruct
		implements Cloneable {

	/**
	 * One empty CircleDetailItem gives the stream a sample of the list element type, since the
	 * ArrayList type argument is erased at run time.
	 */
	static ArrayList<CircleDetailItem> circleItemsTemplate;

	static {
		circleItemsTemplate = new ArrayList<CircleDetailItem>();
		circleItemsTemplate.add(new CircleDetailItem());
	}

	public ArrayList<CircleDetailItem> vCircle = null;

	public int iTotalCicleNum = 0;

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SearchCircleRsp other = (SearchCircleRsp) o;

		return (
				JceUtil.equals(this.vCircle, other.vCircle)
				&& JceUtil.equals(this.iTotalCicleNum, other.iTotalCicleNum)
				);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(vCircle, 0);
		_os.write(iTotalCicleNum, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		vCircle = (ArrayList<CircleDetailItem>)
				_is.read(circleItemsTemplate, 0, true);
		// Unlike the list, the count is optional on read. writeTo always sends it, but a message
		// without tag 1 leaves the field at its current value, which is 0 on a new object.
		iTotalCicleNum = _is.read(iTotalCicleNum, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vCircle, "vCircle");
		_ds.display(iTotalCicleNum, "iTotalCicleNum");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vCircle, true);
		_ds.displaySimple(iTotalCicleNum, false);
	}

}
