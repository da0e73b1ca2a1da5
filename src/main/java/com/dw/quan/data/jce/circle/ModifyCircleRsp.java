/*
 * Returns the status of a circle modification as a single int at tag 0. readFrom requires this
 * tag, and writeTo always writes it.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ModifyCircleRsp extends JceStruct implements Cloneable {
	public int iStatus = 0;

	/**
	 * Compares iStatus only. A non-null argument is cast to ModifyCircleRsp without a type check.
	 */
	public boolean equals(Object myClass) {
		if (null == myClass) {
			return false;
		}
		ModifyCircleRsp other = (ModifyCircleRsp) myClass;
		return JceUtil.equals(iStatus, other.iStatus);
	}

	/**
	 * Every instance hashes to 0 and each call prints a stack trace.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iStatus, 0);
	}

	public void readFrom(JceInputStream _is) {
		this.iStatus = _is.read(this.iStatus, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iStatus, "iStatus");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Passes false because iStatus is the only field, so no separator follows it.
		_ds.displaySimple(this.iStatus, false);
	}

}
