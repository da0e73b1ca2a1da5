/*
 * Reports a client's details under a user session: the session sits at tag 0 and is required,
 * while the client info at tag 1 and the push token at tag 2 are optional. writeTo always emits
 * the session but skips null optional fields, and readFrom mirrors that with the required flag.
 * Its decoding prototypes are built on the first readFrom call instead of when the class loads.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportClientInfo extends JceStruct implements Cloneable {
	public UserSession stSession = null;
	public ClientInfo stClientInfo = null;
	public String sPushToken = "";

	public ReportClientInfo() {
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		ReportClientInfo other = (ReportClientInfo) o;
		return (JceUtil.equals(this.stSession, other.stSession))
				&& (JceUtil.equals(this.stClientInfo, other.stClientInfo))
				&& (JceUtil.equals(this.sPushToken, other.sPushToken));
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
		// The session is written unguarded, since readFrom requires tag 0.
		_os.write(this.stSession, 0);
		if (null != this.stClientInfo) {
			_os.write(this.stClientInfo, 1);
		}
		if (null != this.sPushToken) {
			_os.write(this.sPushToken, 2);
		}
	}

	/**
	 * Both stay null until readFrom first needs them; after that each prototype is reused by every
	 * later decode.
	 */
	static UserSession sessionTemplate;
	static ClientInfo clientInfoTemplate;

	public void readFrom(JceInputStream _is) {
		// Created on the first decode; later calls find it already set and skip the allocation.
		if (null == sessionTemplate) {
			sessionTemplate = new UserSession();
		}
		this.stSession = ((UserSession) _is.read(sessionTemplate, 0, true));

		if (null == clientInfoTemplate) {
			clientInfoTemplate = new ClientInfo();
		}
		this.stClientInfo = ((ClientInfo) _is.read(clientInfoTemplate, 1, false));

		// The push token is optional, and the returned value replaces the empty-string default.
		this.sPushToken = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.stClientInfo, "stClientInfo");
		_ds.display(this.sPushToken, "sPushToken");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is true for the first two fields and false for the last.
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.stClientInfo, true);
		_ds.displaySimple(this.sPushToken, false);
	}
}
