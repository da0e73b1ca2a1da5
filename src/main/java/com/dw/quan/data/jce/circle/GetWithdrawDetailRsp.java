/*
 * Response for withdrawal records: an error message at tag 0, a list of WithdrawItem at tag 1 and
 * an end flag at tag 2. The message and the list are required when decoding, while isEnd is
 * optional. A static one-element list template tells the reader what element type tag 1 holds.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetWithdrawDetailRsp extends JceStruct implements Cloneable {

	/**
	 * Decoding template only; the static block places one WithdrawItem in it so the reader knows
	 * the element type.
	 */
	static ArrayList<WithdrawItem> withdrawItemListTemplate = new ArrayList<WithdrawItem>();

	public String sErrorMsg = "";

	// 提现流水列表
	public ArrayList<WithdrawItem> vItem = null;

	// 是否是结束
	public boolean isEnd = false;

	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			GetWithdrawDetailRsp t = (GetWithdrawDetailRsp) o;
			result = JceUtil.equals(this.sErrorMsg, t.sErrorMsg)
					&& JceUtil.equals(this.vItem, t.vItem)
					&& JceUtil.equals(this.isEnd, t.isEnd);
		}
		return result;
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
			o = (GetWithdrawDetailRsp) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(sErrorMsg, 0);
		_os.write(vItem, 1);
		_os.write(isEnd, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tags 0 and 1 are required, so a stream lacking either fails decoding.
		sErrorMsg = _is.readString(0, true);
		vItem = (ArrayList<WithdrawItem>) _is.read(withdrawItemListTemplate, 1,
				true);
		// isEnd is optional: if tag 2 is absent, it keeps its current value, which is false on a
		// new instance.
		isEnd = _is.read(isEnd, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sErrorMsg, "sErrorMsg");
		_ds.display(vItem, "vItem");
		_ds.display(isEnd, "isEnd");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sErrorMsg, true);
		_ds.displaySimple(vItem, true);
		_ds.displaySimple(isEnd, false);
	}

	static {
		// Runs once at class load, so the template already holds its element before any readFrom
		// uses it.
		WithdrawItem wi = new WithdrawItem();
		withdrawItemListTemplate.add(wi);
	}
}
