/*
 * Holds a short description of a circle: id, name, logo, create type and a business value, each at
 * a fixed JCE tag from 0 to 4. writeTo skips any string that is null and always writes the two
 * ints. readFrom reads every tag as optional, so a message missing some fields still decodes.
 * equals compares all five fields, while hashCode returns 0 for every instance.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 圈子信息
 */
public final class CircleSimpleInfo extends JceStruct implements Cloneable {

	static int defaultValue = 0;
	
	public String sCircleId = "";
	public String sCircleName = "";
	public String sCircleLogo = "";
	/**
	 * Starts as the int value of ECircleCreateType.USER rather than 0, so an instance that never
	 * passed through readFrom carries that type.
	 */
	public int eCreateType = ECircleCreateType.USER.getValue();
	public int iBussiness = 0;

	public String getCircleId() {
		return sCircleId;
	}

	public String getCircleName() {
		return sCircleName;
	}
	
	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		// The cast is unchecked, so an argument of another class throws ClassCastException instead
		// of returning false.
		CircleSimpleInfo other = (CircleSimpleInfo) obj;
		return 
			JceUtil.equals(sCircleId, other.sCircleId) &&
			JceUtil.equals(sCircleName, other.sCircleName) &&
			JceUtil.equals(sCircleLogo, other.sCircleLogo) &&
			JceUtil.equals(eCreateType, other.eCreateType) &&
			JceUtil.equals(iBussiness, other.iBussiness);
	}

	@Override
	public int hashCode() {
		// The exception is thrown and caught at once only to print a stack trace. Every instance
		// then hashes to 0, so equal objects share a hash code but all instances land in one hash
		// bucket.
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The class implements Cloneable, so the catch is not expected to run; if it did, null
			// would be returned.
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null string is left out of the stream entirely. readFrom treats tags 0 to 2 as
		// optional, so the gap does not stop decoding.
		if (null != sCircleId) {
			_os.write(sCircleId, 0);
		}
		if (null != sCircleName) {
			_os.write(sCircleName, 1);
		}
		if (null != sCircleLogo) {
			_os.write(sCircleLogo, 2);
		}
		_os.write(eCreateType, 3);
		_os.write(iBussiness, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		sCircleId = _is.readString(0, false);
		sCircleName = _is.readString(1, false);
		sCircleLogo = _is.readString(2, false);
		// The current field value is passed as the fallback, so when tag 3 or 4 is absent the
		// field keeps what it held before the read.
		eCreateType = _is.read(eCreateType, 3, false);
		iBussiness = _is.read(iBussiness, 4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sCircleName, "sCircleName");
		_ds.display(sCircleLogo, "sCircleLogo");
		_ds.display(eCreateType, "eCreateType");
		_ds.display(iBussiness, "iBussiness");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// true is passed for every field except the last, which gets false.
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sCircleName, true);
		_ds.displaySimple(sCircleLogo, true);
		_ds.displaySimple(eCreateType, true);
		_ds.displaySimple(iBussiness, false);
	}
}
