/*
 * Carries the detail response for one circle: the circle record, the caller's state and role in
 * it, and a post count. writeTo and readFrom move these through the Jce tag stream as tags 0 to 3,
 * in ascending order. display and displaySimple print the same four fields for logging.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleDetailRsp extends JceStruct implements Cloneable {
	// Prototype used when decoding stCircleInfo
	static CircleInfo circleInfoTemplate = new CircleInfo();
	static int reservedCountB = 0;
	static int reservedCountC = 0;

	/**
	 * Tag 0 is required on read. writeTo does not null-check it, so set it before encoding.
	 */
	public CircleInfo	stCircleInfo	= null;

	public int	eUserState	= ECircleUserState.NOT_INSIDE.getValue();

	public int	eCircleUserRole	= 0;

	public int	iTotalPostNum	= 0;

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		CircleDetailRsp other = (CircleDetailRsp) obj;


		return JceUtil.equals(stCircleInfo, other.stCircleInfo) &&
				JceUtil.equals(eUserState, other.eUserState) &&
				JceUtil.equals(eCircleUserRole, other.eCircleUserRole) &&
				JceUtil.equals(iTotalPostNum, other.iTotalPostNum);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch ( Exception ex ) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * This is a shallow copy from Object.clone, so the copy shares the same stCircleInfo instance
	 * as the original.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch ( CloneNotSupportedException ex ) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(stCircleInfo, 0);
		_os.write(eUserState, 1);
		_os.write(eCircleUserRole, 2);
		_os.write(iTotalPostNum, 3);
	}

	/**
	 * A stream without tag 0 or tag 1 fails to decode. For tags 2 and 3 the current value is
	 * passed as the default and kept when the tag is absent; for example, iTotalPostNum stays 0 on
	 * a new object.
	 */
	public void readFrom(JceInputStream _is) {
		stCircleInfo = (CircleInfo) _is.read(circleInfoTemplate, 0, true);
		eUserState = _is.read(eUserState, 1, true);
		eCircleUserRole = _is.read(eCircleUserRole, 2, false);
		iTotalPostNum = _is.read(iTotalPostNum, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stCircleInfo, "stCircleInfo");
		_ds.display(eUserState, "eUserState");
		_ds.display(eCircleUserRole, "eCircleUserRole");
		_ds.display(iTotalPostNum, "iTotalPostNum");
	}

	/**
	 * The true flag after each field asks JceDisplayer for a separator. The last field passes
	 * false so the output ends without one.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stCircleInfo, true);
		_ds.displaySimple(eUserState, true);
		_ds.displaySimple(eCircleUserRole, true);
		_ds.displaySimple(iTotalPostNum, false);
	}

}
