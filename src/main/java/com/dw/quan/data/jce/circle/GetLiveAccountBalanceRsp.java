/*
 * Holds an error message, three integer balances and a withdraw flag at tags 0 to 4 in declaration
 * order. When reading, only the message and iAccountBalance must be present. The other two
 * balances and the flag keep their current values when their tags are absent. With no nested
 * structs or lists, no static sample objects are needed for decoding.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetLiveAccountBalanceRsp extends JceStruct implements Cloneable {

	public String sErrorMsg = "";
	public int iAccountBalance = 0;
	public int iLiveCoinBalance = 0;
	public int iAccountBalanceQF = 0;
	/**
	 * Defaults to false, which is also the result after decoding a fresh object whose payload
	 * omits tag 4.
	 */
	public boolean allowWithdraw = false;

	public GetLiveAccountBalanceRsp() {
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}
		GetLiveAccountBalanceRsp rhs = (GetLiveAccountBalanceRsp) o;
		// Compares all five fields.
		return (JceUtil.equals(this.sErrorMsg, rhs.sErrorMsg))
				&& (JceUtil.equals(this.iAccountBalance, rhs.iAccountBalance))
				&& (JceUtil.equals(this.iLiveCoinBalance, rhs.iLiveCoinBalance))
				&& (JceUtil.equals(this.iAccountBalanceQF, rhs.iAccountBalanceQF))
				&& (JceUtil.equals(this.allowWithdraw, rhs.allowWithdraw));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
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
		_os.write(sErrorMsg, 0);
		_os.write(iAccountBalance, 1);
		_os.write(iLiveCoinBalance, 2);
		_os.write(iAccountBalanceQF, 3);
		_os.write(allowWithdraw, 4);
	}

	/**
	 * Each optional read falls back to the current field value. A reused instance therefore keeps
	 * old data: if a previous decode set iLiveCoinBalance to 50 and the next payload lacks tag 2,
	 * it stays 50.
	 */
	public void readFrom(JceInputStream _is) {
		this.sErrorMsg = _is.readString(0, true);
		// Required, so a missing tag 1 fails decoding rather than reporting a zero balance.
		this.iAccountBalance = _is.read(iAccountBalance, 1, true);
		this.iLiveCoinBalance = _is.read(this.iLiveCoinBalance, 2, false);
		this.iAccountBalanceQF = _is.read(iAccountBalanceQF, 3, false);
		this.allowWithdraw = _is.read(allowWithdraw, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sErrorMsg, "sErrorMsg");
		_ds.display(iAccountBalance, "iAccountBalance");
		_ds.display(iLiveCoinBalance, "iLiveCoinBalance");
		_ds.display(iAccountBalanceQF, "iAccountBalanceQF");
		_ds.display(allowWithdraw, "allowWithdraw");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sErrorMsg, true);
		_ds.displaySimple(iAccountBalance, true);
		_ds.displaySimple(iLiveCoinBalance, true);
		_ds.displaySimple(iAccountBalanceQF, true);
		_ds.displaySimple(allowWithdraw, false);
	}

}
