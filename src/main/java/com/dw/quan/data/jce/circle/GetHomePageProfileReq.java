/*
 * Models a request carrying a UserSession at tag 0 and a target UserAccount at tag 1 for the JCE
 * protocol. writeTo emits both fields without null checks. readFrom reads both as required at the
 * same tags. Decoding uses two static template objects, built once, so the stream knows which
 * struct type to create at each tag.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetHomePageProfileReq extends JceStruct implements Cloneable {
	public UserSession stSession = null;
	public UserAccount stToUser = null;

	public GetHomePageProfileReq() {
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			GetHomePageProfileReq local = (GetHomePageProfileReq) obj;
			if ((JceUtil.equals(stSession, local.stSession))
					&& (JceUtil.equals(stToUser, local.stToUser))) {
				result = true;
			}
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
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(stToUser, 1);
	}

	/**
	 * Template instances created in the static block below and passed to read; they are shared by
	 * every instance of this class.
	 */
	static UserSession cache_stSession;

	static UserAccount cache_stToUser;

	static {
		cache_stSession = new UserSession();
		cache_stToUser = new UserAccount();
	}

	public void readFrom(JceInputStream _is) {
		// Reads in tag order 0 then 1, with both tags flagged as required.
		this.stSession = ((UserSession) _is.read(cache_stSession, 0, true));
		this.stToUser = ((UserAccount) _is.read(cache_stToUser, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(stToUser, "stToUser");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// True for the first field and false for the last, as in the other structs.
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.stToUser, false);
	}

}
