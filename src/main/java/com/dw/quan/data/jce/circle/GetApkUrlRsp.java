/*
 * Carries the app package URL reply as a single required string at tag 0; writeTo and readFrom
 * both use that tag.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 获取App安装包URL响应
 */
public final class GetApkUrlRsp extends JceStruct implements Cloneable {

	public String sUrl = "";

	public GetApkUrlRsp() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetApkUrlRsp t = (GetApkUrlRsp) o;
		// Equality rests on the URL alone.
		return (JceUtil.equals(this.sUrl, t.sUrl));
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
		// The URL starts as an empty string, so a reply with no URL set still writes a value at
		// tag 0.
		_os.write(sUrl, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Required: a reply without tag 0 fails to decode rather than leaving the empty default.
		sUrl = _is.readString(0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sUrl, "sUrl");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sUrl, false);
	}

}
