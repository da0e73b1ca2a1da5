/*
 * Returns the outcome of a live-account withdrawal as a JCE struct: the live-coin balance at
 * required tag 0 and an optional error message at tag 1. writeTo omits the message when it is
 * null, and readFrom reads it as optional, so a reply carrying only the balance still decodes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WithdrawLiveAccountRsp extends JceStruct implements Cloneable {

	public int iLiveCoinBalance = 0;
	public String sErrorMsg = "";

	public WithdrawLiveAccountRsp() {
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WithdrawLiveAccountRsp t = (WithdrawLiveAccountRsp) o;
		return (JceUtil.equals(this.iLiveCoinBalance, t.iLiveCoinBalance) && JceUtil
				.equals(this.sErrorMsg, t.sErrorMsg));
	}

	@SuppressWarnings("all")
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@SuppressWarnings("all")
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	/**
	 * The balance is always written because readFrom requires tag 0.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iLiveCoinBalance, 0);

		if (this.sErrorMsg != null)
			_os.write(this.sErrorMsg, 1);

	}

	public void readFrom(JceInputStream _is) {
		this.iLiveCoinBalance = _is.read(this.iLiveCoinBalance, 0, true);

		// This read is optional: a reply without tag 1 does not fail, unlike the balance read
		// above.
		this.sErrorMsg = _is.readString(1, false);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iLiveCoinBalance, "iLiveCoinBalance");
		_ds.display(this.sErrorMsg, "sErrorMsg");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iLiveCoinBalance, true);
		_ds.displaySimple(this.sErrorMsg, false);
	}

}
