/*
 * Request struct that carries a user session and a post id as JCE fields 0 and 1. writeTo encodes
 * the fields under those tags and readFrom decodes them under the same tags, so changing a tag on
 * one side alone breaks the pairing. equals compares both fields through JceUtil, and display and
 * displaySimple print them in the same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DelSubscribeReq extends JceStruct implements Cloneable {
	/**
	 * Template instance passed to the input stream so it knows which struct type to decode at tag
	 * 0; one instance is shared by the whole class.
	 */
	static UserSession DEFAULT_SESSION = new UserSession();

	public UserSession stSession = null;
	public String sPostId = "";

	@Override
	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			DelSubscribeReq tmp = (DelSubscribeReq) o;
			ret = (JceUtil.equals(stSession, tmp.stSession))
					&& (JceUtil.equals(sPostId, tmp.sPostId));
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
		_os.write(stSession, 0);
		_os.write(sPostId, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Both reads pass true for required, so a stream without tag 0 or tag 1 is an error for
		// the stream instead of quietly leaving the defaults in place.
		stSession = (UserSession) _is.read(DEFAULT_SESSION, 0, true);
		sPostId = _is.readString(1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sPostId, "sPostId");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		// The boolean asks the displayer to add a field separator after the value; only the last
		// field passes false, so the line does not end with one.
		_ds.displaySimple(sPostId, false);
	}
}
