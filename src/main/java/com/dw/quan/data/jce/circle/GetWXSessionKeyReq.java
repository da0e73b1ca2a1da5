/*
 * Request struct holding only a user session, written under JCE tag 0 by writeTo and read back by
 * readFrom as a required field. Equality compares that one session.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWXSessionKeyReq extends JceStruct implements Cloneable {

	/**
	 * Shared template that tells the reader to decode tag 0 as a UserSession.
	 */
	static UserSession sessionTemplate = new UserSession();

	public UserSession session = null;

	public boolean equals(Object o) {
		boolean result = false;
		if (o == null) {
			result = false;
		} else {
			GetWXSessionKeyReq t = (GetWXSessionKeyReq) o;
			result = JceUtil.equals(this.session, t.session);
		}
		return result;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");

		} catch (Exception e) {
			e.printStackTrace();

		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = (GetWXSessionKeyReq) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(session, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Required read: a stream without tag 0 fails decoding rather than leaving session at
		// null.
		session = (UserSession) _is.read(sessionTemplate, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(session, "session");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// With a single field, false is passed so no separator follows it.
		_ds.displaySimple(session, false);
	}

}
