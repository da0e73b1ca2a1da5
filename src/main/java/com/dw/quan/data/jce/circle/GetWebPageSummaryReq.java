/*
 * Request struct for a web page summary, with the session under JCE tag 0 and the URL under tag 1.
 * Both fields are optional: writeTo leaves out any null field, and readFrom accepts a stream where
 * either tag is absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWebPageSummaryReq extends JceStruct implements Cloneable {

	/**
	 * Shared template that tells the reader to decode tag 0 as a UserSession.
	 */
	static UserSession sessionTemplate = new UserSession();

	public UserSession stSession = null;

	public String sUrl = "";

	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			GetWebPageSummaryReq t = (GetWebPageSummaryReq) o;
			result = JceUtil.equals(this.stSession, t.stSession)
					&& JceUtil.equals(this.sUrl, t.sUrl);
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
			o = (GetWebPageSummaryReq) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null field is left out of the stream entirely, so its tag is absent on the wire rather
		// than carrying an empty value.
		if (stSession != null) {
			_os.write(stSession, 0);
		}
		if (sUrl != null) {
			_os.write(sUrl, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Both reads pass false, so a missing tag does not fail decoding; the field may then come
		// back null, which writeTo handles by skipping it.
		stSession = (UserSession) _is.read(sessionTemplate, 0, false);
		sUrl = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sUrl, "sUrl");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sUrl, false);
	}

}
