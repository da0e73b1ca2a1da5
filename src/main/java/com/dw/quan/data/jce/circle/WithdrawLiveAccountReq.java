/*
 * Carries a live-account withdrawal request as a JCE struct: the user session at tag 0, a
 * withdrawal amount at tag 1, a live-coin balance at tag 2 and a login parameter struct at tag 3.
 * Every field is written without a null check and read as required, so both nested structs must be
 * present in the stream for it to decode. The two static default structs serve readFrom only as
 * type prototypes for tags 0 and 3.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WithdrawLiveAccountReq extends JceStruct implements Cloneable {

	static UserSession defaultSession = new UserSession();

	static LoginParam defaultLoginParam = new LoginParam();

	public UserSession stSession = null;
	public int iWithdrawNum = 0;
	public int iLiveCoinBalance = 0;
	public LoginParam stLoginParam = null;

	public WithdrawLiveAccountReq() {
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WithdrawLiveAccountReq t = (WithdrawLiveAccountReq) o;
		return (JceUtil.equals(this.stSession, t.stSession)
				&& JceUtil.equals(this.iWithdrawNum, t.iWithdrawNum)
				&& JceUtil.equals(this.iLiveCoinBalance, t.iLiveCoinBalance) && JceUtil
					.equals(this.stLoginParam, t.stLoginParam));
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
	 * Tags run from 0 to 3 in field order. readFrom must read the same tags with the same types.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stSession, 0);

		_os.write(this.iWithdrawNum, 1);

		_os.write(this.iLiveCoinBalance, 2);

		_os.write(this.stLoginParam, 3);

	}

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(defaultSession, 0, true);

		this.iWithdrawNum = _is.read(this.iWithdrawNum, 1, true);

		this.iLiveCoinBalance = _is.read(this.iLiveCoinBalance, 2, true);

		this.stLoginParam = (LoginParam) _is.read(defaultLoginParam, 3, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.iWithdrawNum, "iWithdrawNum");
		_ds.display(this.iLiveCoinBalance, "iLiveCoinBalance");
		_ds.display(this.stLoginParam, "stLoginParam");
	}

	/**
	 * Prints values only, passing true for every field except the final login parameter.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.iWithdrawNum, true);
		_ds.displaySimple(this.iLiveCoinBalance, true);
		_ds.displaySimple(this.stLoginParam, false);
	}

}
