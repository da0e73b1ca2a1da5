/*
 * Response struct holding one int status at JCE tag 0. writeTo and readFrom both use tag 0, and
 * equals, display and displaySimple work on that single field.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DisbandCircleRsp extends JceStruct implements Cloneable {

	/**
	 * Starts at 0 and keeps that value until readFrom replaces it.
	 */
	public int iStatus = 0;

	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			DisbandCircleRsp tmp = (DisbandCircleRsp) o;
			ret = (JceUtil.equals(iStatus, tmp.iStatus));
		}
		return ret;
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
		Object ret = null;
		try {
			ret = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return ret;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(iStatus, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The current iStatus is passed in as the default and type hint; with required set to
		// true, a stream lacking tag 0 is an error.
		iStatus = _is.read(iStatus, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iStatus, "iStatus");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// false because this is the only field, so no separator follows it.
		_ds.displaySimple(iStatus, false);
	}
}
