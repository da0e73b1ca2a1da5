/*
 * A response carrying an error message and three integer balances as JCE tags 0 to 3. All four are
 * written unconditionally and read as required, so any missing tag makes readFrom fail instead of
 * keeping a default. Nothing here is a nested struct or a collection, so the class needs no static
 * type samples.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetRewardTotalRsp extends JceStruct implements Cloneable {
	/**
	 * Defaults to the empty string; readFrom replaces it through readString on tag 0 without
	 * passing this value, so the initializer matters only for objects that are never read.
	 */
	public String sErrorMsg = "";
	public int iAccountBalance = 0;
	public int iRewardBalance = 0;
	public int iLiveCoinBalance = 0;

	public GetRewardTotalRsp() {
	}

	public boolean equals(Object obj) {
		if (obj != null) {
			GetRewardTotalRsp t = (GetRewardTotalRsp) obj;
			return (JceUtil.equals(this.sErrorMsg, t.sErrorMsg))
					&& (JceUtil.equals(this.iAccountBalance, t.iAccountBalance))
					&& (JceUtil.equals(this.iRewardBalance, t.iRewardBalance))
					&& (JceUtil
							.equals(this.iLiveCoinBalance, t.iLiveCoinBalance));
		}
		return false;
	}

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
		_os.write(this.sErrorMsg, 0);
		_os.write(this.iAccountBalance, 1);
		_os.write(this.iRewardBalance, 2);
		_os.write(this.iLiveCoinBalance, 3);
	}

	/**
	 * Fields are read in tag order 0 to 3, the same order writeTo emits them; the integer reads
	 * pass the current values only to fit the read signature, since a missing required tag fails
	 * instead of falling back to them.
	 */
	public void readFrom(JceInputStream _is) {
		this.sErrorMsg = _is.readString(0, true);

		this.iAccountBalance = _is.read(this.iAccountBalance, 1, true);

		this.iRewardBalance = _is.read(this.iRewardBalance, 2, true);

		this.iLiveCoinBalance = _is.read(this.iLiveCoinBalance, 3, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sErrorMsg, "sErrorMsg");
		_ds.display(this.iAccountBalance, "iAccountBalance");
		_ds.display(this.iRewardBalance, "iRewardBalance");
		_ds.display(this.iLiveCoinBalance, "iLiveCoinBalance");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sErrorMsg, true);
		_ds.displaySimple(this.iAccountBalance, true);
		_ds.displaySimple(this.iRewardBalance, true);
		_ds.displaySimple(this.iLiveCoinBalance, false);
	}
}
