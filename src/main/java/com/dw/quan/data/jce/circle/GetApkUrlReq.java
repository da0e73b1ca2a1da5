/*
 * Requests the app package URL (获取App安装包URL) with an optional session at tag 0. writeTo leaves the
 * tag out when there is no session, and readFrom reads it as optional, so a request without a
 * session still encodes and decodes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 获取App安装包URL
 */
public final class GetApkUrlReq extends JceStruct implements Cloneable {

	/**
	 * Template that tells readFrom to decode tag 0 as a UserSession.
	 */
	static UserSession sessionTemplate = new UserSession();
	
	public UserSession stSession = null;

	public GetApkUrlReq() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetApkUrlReq t = (GetApkUrlReq) o;
		return (JceUtil.equals(this.stSession, t.stSession));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The null check pairs with the optional read: when the session is absent, tag 0 is simply
		// not in the stream.
		if (this.stSession != null) {
			_os.write(stSession, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Read as optional (false), so a missing tag 0 does not make decoding fail.
		stSession = (UserSession) _is.read(sessionTemplate, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, false);
	}

}
