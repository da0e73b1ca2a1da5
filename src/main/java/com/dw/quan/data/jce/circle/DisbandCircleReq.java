/*
 * Request struct that carries a user session and a circle id as JCE fields 0 and 1. writeTo and
 * readFrom use matching tags, so the session always travels at tag 0 and the circle id at tag 1.
 * equals, display and displaySimple walk the same two fields in the same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DisbandCircleReq extends JceStruct implements Cloneable {
	/**
	 * Type template for decoding tag 0, shared by every instance of this class.
	 */
	static UserSession DEFAULT_SESSION = new UserSession();

	public UserSession stSession = null;
	public String sCircleId = "";

	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			DisbandCircleReq tmp = (DisbandCircleReq) o;
			ret = (JceUtil.equals(stSession, tmp.stSession))
					&& (JceUtil.equals(sCircleId, tmp.sCircleId));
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
		// Tag numbers, not call order, identify each field on the wire, but they must match those
		// in readFrom.
		_os.write(stSession, 0);
		_os.write(sCircleId, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Both fields are required; a message missing either tag cannot be read into this struct.
		stSession = (UserSession) _is.read(DEFAULT_SESSION, 0, true);
		sCircleId = _is.readString(1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sCircleId, "sCircleId");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		// The last field passes false, so no trailing separator is appended.
		_ds.displaySimple(sCircleId, false);
	}
}
