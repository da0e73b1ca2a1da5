/*
 * Session credentials, made up of a key string at tag 0 and an auth string at tag 1, used as the
 * nested session of the request structs in this package. Both tags are required when decoding.
 * Both strings start empty rather than null, so a session that was never filled in still writes
 * both fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserSession extends JceStruct implements Cloneable {

	public String sSessionKey;
	public String sSessionAuth;

	public UserSession() {
		this.sSessionKey = "";
		this.sSessionAuth = "";
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			UserSession oTmp = (UserSession) o;
			ret = JceUtil.equals(this.sSessionKey, oTmp.sSessionKey)
					&& JceUtil.equals(this.sSessionAuth, oTmp.sSessionAuth);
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
		_os.write(this.sSessionKey, 0);
		_os.write(this.sSessionAuth, 1);
	}

	public void readFrom(JceInputStream _is) {
		// Passing true makes a missing tag a decode failure instead of leaving the empty default,
		// so a request cannot arrive with half a session.
		this.sSessionKey = _is.readString(0, true);
		this.sSessionAuth = _is.readString(1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sSessionKey, "sSessionKey");
		_ds.display(this.sSessionAuth, "sSessionAuth");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sSessionKey, true);
		// The auth string is the last field, so false keeps a separator from following it.
		_ds.displaySimple(this.sSessionAuth, false);
	}

}
