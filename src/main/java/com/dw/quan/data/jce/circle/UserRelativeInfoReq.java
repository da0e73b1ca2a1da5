/*
 * Request struct that pairs a UserSession at tag 0 with a UserAccount at tag 1. Both are required
 * when decoding. Both fields start null until a caller or readFrom fills them. The two static
 * instances act only as type templates for readFrom.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserRelativeInfoReq extends JceStruct implements Cloneable {

	public UserSession stSession;
	public UserAccount stUser;

	public UserRelativeInfoReq() {
		this.stSession = null;
		this.stUser = null;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			UserRelativeInfoReq oTmp = (UserRelativeInfoReq) o;
			ret = JceUtil.equals(this.stSession, oTmp.stSession)
					&& JceUtil.equals(this.stUser, oTmp.stUser);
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
	 * Templates shared by all decodes. They tell read which struct types to build for tags 0 and
	 * 1.
	 */
	static UserSession defaultSession = new UserSession();

	static UserAccount defaultUser = new UserAccount();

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
		_os.write(this.stUser, 1);
	}

	public void readFrom(JceInputStream _is) {
		// The session is read before the user, in tag order. Either tag missing makes decoding
		// fail because both reads pass true.
		this.stSession = (UserSession) _is.read(defaultSession, 0, true);
		this.stUser = (UserAccount) _is.read(defaultUser, 1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.stUser, "stUser");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		// The user is the last field, so false suppresses the separator after it.
		_ds.displaySimple(this.stUser, false);
	}

}
