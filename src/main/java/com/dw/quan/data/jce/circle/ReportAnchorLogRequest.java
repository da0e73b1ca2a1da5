/*
 * Wraps one anchor log record for reporting, encoded as optional tag 0. writeTo skips it when null
 * and readFrom reads it with the required flag false; display and displaySimple print the single
 * field.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportAnchorLogRequest extends JceStruct implements Cloneable {
	public CircleLiveAnchorLogInfo stLogInfo = null;

	public ReportAnchorLogRequest() {
		
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		ReportAnchorLogRequest other = (ReportAnchorLogRequest) o;
		return (JceUtil.equals(this.stLogInfo, other.stLogInfo));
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
		// The null guard lets a request with no log record be encoded, which matches the optional
		// read in readFrom.
		if (null != this.stLogInfo) {
			_os.write(this.stLogInfo, 0);
		}
	}

	/**
	 * Static prototype that names the struct type to decode tag 0 into.
	 */
	static CircleLiveAnchorLogInfo logInfoTemplate = new CircleLiveAnchorLogInfo();

	public void readFrom(JceInputStream _is) {
		this.stLogInfo = ((CircleLiveAnchorLogInfo) _is.read(logInfoTemplate, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stLogInfo, "stLogInfo");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stLogInfo, false);
	}
}
