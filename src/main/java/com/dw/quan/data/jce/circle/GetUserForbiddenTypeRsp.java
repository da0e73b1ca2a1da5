/*
 * Reports a forbidden type code and a recovery time in JCE tags 0 and 1. The type is required on
 * read and the time is optional; writeTo always writes both. equals compares the two fields, and
 * clone copies them.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetUserForbiddenTypeRsp extends JceStruct implements
		Cloneable {

	static int defaultForbiddenType = 0;

	/**
	 * The field starts as the value of EForbiddenType.forbiddenNone, so a new response reports
	 * that state until it is set or read.
	 */
	public int eForbiddenType = EForbiddenType.forbiddenNone.getValue();
	public long lRecoverTime = 0L;

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		GetUserForbiddenTypeRsp t = (GetUserForbiddenTypeRsp) obj;
		return (JceUtil.equals(this.eForbiddenType, t.eForbiddenType))
				&& (JceUtil.equals(this.lRecoverTime, t.lRecoverTime));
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
		_os.write(eForbiddenType, 0);
		_os.write(lRecoverTime, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.eForbiddenType = _is.read(eForbiddenType, 0, true);
		// When tag 1 is absent the read keeps the current value, 0L on a fresh object.
		this.lRecoverTime = _is.read(lRecoverTime, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(eForbiddenType, "eForbiddenType");
		_ds.display(lRecoverTime, "lRecoverTime");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(eForbiddenType, true);
		_ds.displaySimple(lRecoverTime, false);
	}

}
