/*
 * Response struct carrying one string, wxSessionKey, under JCE tag 0; writeTo writes it and
 * readFrom reads it back as a required field.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWXSessionKeyRsp extends JceStruct implements Cloneable {

	/**
	 * Starts as an empty string, so a freshly built response still writes a string at tag 0.
	 */
	public String wxSessionKey = "";

	public boolean equals(Object o) {
		boolean result = false;
		if (o == null) {
			result = false;
		} else {
			GetWXSessionKeyRsp t = (GetWXSessionKeyRsp) o;
			result = JceUtil.equals(this.wxSessionKey, t.wxSessionKey);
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
			o = (GetWXSessionKeyRsp) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(wxSessionKey, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Required: if tag 0 is absent, decoding fails instead of keeping the current value.
		wxSessionKey = _is.readString(0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(wxSessionKey, "wxSessionKey");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Sole field, so false is passed and no separator follows it.
		_ds.displaySimple(wxSessionKey, false);
	}

}
