/*
 * Gift entry with combo data: a GiftItem at tag 0, a combo flag at tag 1, section bounds at tags 2
 * and 3, and a combo id at tag 4. Every tag is optional on read. writeTo omits giftItem and
 * comboId when they are null but always writes the flag and both bounds.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GiftDetail extends JceStruct implements Cloneable {

	/**
	 * Shared template that tells the reader to decode tag 0 as a GiftItem.
	 */
	static GiftItem giftItemTemplate = new GiftItem();

	// 礼物信息
	public GiftItem giftItem = null;

	// 是否是连击
	public boolean isCombo = false;

	// 连击区间左值
	public int sectionLeft = 0;

	// 连击区间右值
	public int sectionRight = 0;

	// 连击ID
	public String comboId = "";

	/**
	 * True only when o is non-null and all five fields match pairwise under JceUtil.equals.
	 */
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			GiftDetail t = (GiftDetail) o;
			result = JceUtil.equals(this.giftItem, t.giftItem)
					&& JceUtil.equals(this.isCombo, t.isCombo)
					&& JceUtil.equals(this.sectionLeft, t.sectionLeft)
					&& JceUtil.equals(this.sectionRight, t.sectionRight)
					&& JceUtil.equals(this.comboId, t.comboId);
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
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null giftItem is left out, so tag 0 is absent and readFrom, which treats it as
		// optional, accepts the gap.
		if (giftItem != null) {
			_os.write(giftItem, 0);
		}
		_os.write(isCombo, 1);
		// Neither writeTo nor readFrom checks that sectionLeft is at most sectionRight; the bounds
		// pass through as given.
		_os.write(sectionLeft, 2);
		_os.write(sectionRight, 3);
		if (comboId != null) {
			_os.write(comboId, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// All reads pass false: a missing tag 0 or 4 can leave a null field, while a missing
		// primitive keeps its current value, so isCombo stays false on a fresh instance without
		// tag 1.
		giftItem = (GiftItem) _is.read(giftItemTemplate, 0, false);
		isCombo = _is.read(isCombo, 1, false);
		sectionLeft = _is.read(sectionLeft, 2, false);
		sectionRight = _is.read(sectionRight, 3, false);
		comboId = _is.readString(4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(giftItem, "giftItem");
		_ds.display(isCombo, "isCombo");
		_ds.display(sectionLeft, "sectionLeft");
		_ds.display(sectionRight, "sectionRight");
		_ds.display(comboId, "comboId");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(giftItem, true);
		_ds.displaySimple(isCombo, true);
		_ds.displaySimple(sectionLeft, true);
		_ds.displaySimple(sectionRight, true);
		// Only comboId passes false, so no separator trails.
		_ds.displaySimple(comboId, false);
	}

}
