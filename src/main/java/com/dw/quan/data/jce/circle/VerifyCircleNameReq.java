/*
 * Request struct that carries a UserSession at tag 0 and a circle name to verify at tag 1. Both
 * tags are required when decoding. The name starts empty and the session starts null, and writeTo
 * emits them in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VerifyCircleNameReq extends JceStruct implements Cloneable {

	public UserSession stSession;
	public String sCircleName;

	public VerifyCircleNameReq() {
		this.stSession = null;
		this.sCircleName = "";
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			VerifyCircleNameReq oTmp = (VerifyCircleNameReq) o;
			ret = JceUtil.equals(this.stSession, oTmp.stSession)
					&& JceUtil.equals(this.sCircleName, oTmp.sCircleName);
		}
		return ret;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Type template for the session at tag 0, shared by all decodes.
	 */
	static UserSession defaultSession = new UserSession();

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.stSession, 0);
		_os.write(this.sCircleName, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(defaultSession, 0, true);
		// The name is read after the session, and its tag is required too. Data holding only a
		// session therefore fails to decode rather than producing an empty name.
		this.sCircleName = _is.readString(1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sCircleName, "sCircleName");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		// The name is the final field, so false is passed and no separator follows it.
		_ds.displaySimple(this.sCircleName, false);
	}

}
