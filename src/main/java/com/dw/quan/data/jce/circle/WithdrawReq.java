/*
 * Carries a withdrawal request as a JCE struct with five required fields: the user session at tag
 * 0, the withdrawal amount, reward balance and live-coin balance at tags 1 to 3, and a login
 * parameter struct at tag 4. Compared with the live-account request layout, the added reward
 * balance moves the live-coin balance to tag 3 and the login parameter to tag 4, so the two
 * requests are not interchangeable on the wire. The static default structs are the type prototypes
 * readFrom hands to the stream.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WithdrawReq extends JceStruct implements Cloneable {

	static UserSession defaultSession = new UserSession();

	static LoginParam defaultLoginParam = new LoginParam();

	public UserSession stSession = null;
	public int iWithdrawNum = 0;
	public int iRewardBalance = 0;
	public int iLiveCoinBalance = 0;
	public LoginParam stLoginParam = null;

	public WithdrawReq() {
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WithdrawReq t = (WithdrawReq) o;
		return (JceUtil.equals(this.stSession, t.stSession)
				&& JceUtil.equals(this.iWithdrawNum, t.iWithdrawNum)
				&& JceUtil.equals(this.iRewardBalance, t.iRewardBalance)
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
	 * Fields are written in tag order 0 to 4 with no optional ones. readFrom must mirror each tag
	 * and type.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stSession, 0);

		_os.write(this.iWithdrawNum, 1);

		_os.write(this.iRewardBalance, 2);

		_os.write(this.iLiveCoinBalance, 3);

		_os.write(this.stLoginParam, 4);

	}

	/**
	 * If any of the five tags is missing, the decode fails, since every read passes true for
	 * required.
	 */
	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(defaultSession, 0, true);

		this.iWithdrawNum = _is.read(this.iWithdrawNum, 1, true);

		this.iRewardBalance = _is.read(this.iRewardBalance, 2, true);

		this.iLiveCoinBalance = _is.read(this.iLiveCoinBalance, 3, true);

		this.stLoginParam = (LoginParam) _is.read(defaultLoginParam, 4, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.iWithdrawNum, "iWithdrawNum");
		_ds.display(this.iRewardBalance, "iRewardBalance");
		_ds.display(this.iLiveCoinBalance, "iLiveCoinBalance");
		_ds.display(this.stLoginParam, "stLoginParam");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.iWithdrawNum, true);
		_ds.displaySimple(this.iRewardBalance, true);
		_ds.displaySimple(this.iLiveCoinBalance, true);
		_ds.displaySimple(this.stLoginParam, false);
	}

}
