/*
 * Records one reward-withdrawal entry as a JCE struct with four required fields: an amount at tag
 * 0, a money-unit code at tag 1, a time held as a long at tag 2 and a state code at tag 3. writeTo
 * emits them in tag order, and readFrom reads the same tags back, failing if any is absent. Each
 * read passes the field's current value, which selects the primitive type the stream decodes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 打赏提现状态
 * 
 * 
 */
public final class WithdrawItem extends JceStruct implements Cloneable {

	static int defaultRewardNum = 0;

	static int defaultState = 0;

	public int iRewardNum = 0;
	/**
	 * Defaults to the integer value of EMoneyUnit.unitRmb, so a newly constructed item carries
	 * that unit until readFrom replaces it.
	 */
	public int eRewardUnit = EMoneyUnit.unitRmb.getValue();
	public long lWithdrawTime = 0L;
	public int eState = 0;

	public WithdrawItem() {
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WithdrawItem t = (WithdrawItem) o;
		return (JceUtil.equals(this.iRewardNum, t.iRewardNum)
				&& JceUtil.equals(this.eRewardUnit, t.eRewardUnit)
				&& JceUtil.equals(this.lWithdrawTime, t.lWithdrawTime) && JceUtil
					.equals(this.eState, t.eState));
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.iRewardNum, 0);

		_os.write(this.eRewardUnit, 1);

		_os.write(this.lWithdrawTime, 2);

		_os.write(this.eState, 3);

	}

	public void readFrom(JceInputStream _is) {
		// All four tags are required. Changing a field's tag or type here needs the same change in
		// writeTo and in whatever peer decodes this struct.
		this.iRewardNum = _is.read(this.iRewardNum, 0, true);

		this.eRewardUnit = _is.read(this.eRewardUnit, 1, true);

		this.lWithdrawTime = _is.read(this.lWithdrawTime, 2, true);

		this.eState = _is.read(this.eState, 3, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRewardNum, "iRewardNum");
		_ds.display(this.eRewardUnit, "eRewardUnit");
		_ds.display(this.lWithdrawTime, "lWithdrawTime");
		_ds.display(this.eState, "eState");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iRewardNum, true);
		_ds.displaySimple(this.eRewardUnit, true);
		_ds.displaySimple(this.lWithdrawTime, true);
		_ds.displaySimple(this.eState, false);
	}

}
