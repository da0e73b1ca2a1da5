/*
 * Returns an optional error message at tag 0 for a talk modification. writeTo omits the message
 * when it is null, and readFrom reads it as optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ModifyTalkDetailRsp extends JceStruct implements Cloneable {
	public String errMsg = "";

	/**
	 * Compares errMsg only, so two responses carrying the same message are equal.
	 */
	public boolean equals(Object myClass) {
		if (null == myClass) {
			return false;
		}
		ModifyTalkDetailRsp other = (ModifyTalkDetailRsp) myClass;
		return JceUtil.equals(errMsg, other.errMsg);
	}

	/**
	 * Every instance hashes to 0 and each call prints a stack trace.
	 */
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != errMsg) {
			_os.write(errMsg, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.errMsg = _is.readString(0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.errMsg, "errMsg");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Passes false because errMsg is the only field, so no separator is appended.
		_ds.displaySimple(this.errMsg, false);
	}

}
