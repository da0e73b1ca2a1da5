package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request struct carrying only the caller's UserSession at tag 0, which is required when decoding.
 */
public final class UserSettingReq extends JceStruct implements Cloneable {

	public UserSession stSession;

	public UserSettingReq() {
		// Stays null until the caller assigns a session or readFrom decodes one.
		this.stSession = null;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			UserSettingReq oTmp = (UserSettingReq) o;
			ret = JceUtil.equals(this.stSession, oTmp.stSession);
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
	 * Type template for tag 0, shared by every decode of this class.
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
	}

	public void readFrom(JceInputStream _is) {
		// Decoding fails if tag 0 is absent, because the required flag is true.
		this.stSession = (UserSession) _is.read(defaultSession, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The session is the only field and so also the last, which is why false is passed and no
		// separator is printed.
		_ds.displaySimple(this.stSession, false);
	}

}
