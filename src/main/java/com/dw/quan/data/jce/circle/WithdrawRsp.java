/*
 * Returns the result of a withdrawal as a JCE struct: the reward balance at tag 0 and the
 * live-coin balance at tag 1, both required, and an optional error message at tag 2. writeTo skips
 * the message when it is null, which readFrom's optional read of tag 2 accepts.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WithdrawRsp extends JceStruct implements Cloneable {

	public int iRewardBalance = 0;
	public int iLiveCoinBalance = 0;
	public String sErrorMsg = "";

	public WithdrawRsp() {
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WithdrawRsp t = (WithdrawRsp) o;
		return (JceUtil.equals(this.iRewardBalance, t.iRewardBalance)
				&& JceUtil.equals(this.iLiveCoinBalance, t.iLiveCoinBalance) && JceUtil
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
	 * Both balances are always written because readFrom requires tags 0 and 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iRewardBalance, 0);

		_os.write(this.iLiveCoinBalance, 1);

		if (this.sErrorMsg != null)
			_os.write(this.sErrorMsg, 2);

	}

	public void readFrom(JceInputStream _is) {
		this.iRewardBalance = _is.read(this.iRewardBalance, 0, true);

		this.iLiveCoinBalance = _is.read(this.iLiveCoinBalance, 1, true);

		// Reading tag 2 as optional lets a reply containing only the two balances decode.
		this.sErrorMsg = _is.readString(2, false);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRewardBalance, "iRewardBalance");
		_ds.display(this.iLiveCoinBalance, "iLiveCoinBalance");
		_ds.display(this.sErrorMsg, "sErrorMsg");
	}

	/**
	 * Prints values only, in tag order. The last field gets false for the flag and the others get
	 * true.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iRewardBalance, true);
		_ds.displaySimple(this.iLiveCoinBalance, true);
		_ds.displaySimple(this.sErrorMsg, false);
	}

}
