/*
 * Holds an error message, a list of IncomeItem records and an end flag, serialized at tags 0, 1
 * and 2. When reading, the message and the list must be present and isEnd may be missing. A static
 * one-element list tells the decoder what element type tag 1 holds.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 查询钱包内变动资金的明细
 */
public final class GetIncomeDetailRsp extends JceStruct implements Cloneable {

	/**
	 * Filled once in the static block with a single blank IncomeItem that serves only as a type
	 * sample for decoding. It is shared by every instance.
	 */
	static ArrayList<IncomeItem> cache_vItem;
	static {
		cache_vItem = new ArrayList<IncomeItem>();
		IncomeItem tmp = new IncomeItem();
		cache_vItem.add(tmp);
	}
	/**
	 * Tag 0 is required on read, so a decoded response always has a message here, possibly empty.
	 */
	public String sErrorMsg = "";
	/**
	 * 每条流水的详细信息列表
	 */
	public ArrayList<IncomeItem> vItem = null;
	/**
	 * 是否结束
	 */
	public boolean isEnd = false;

	public GetIncomeDetailRsp() {
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}
		GetIncomeDetailRsp rhs = (GetIncomeDetailRsp) o;
		return (JceUtil.equals(this.sErrorMsg, rhs.sErrorMsg)) && (JceUtil.equals(this.vItem, rhs.vItem))
				&& (JceUtil.equals(this.isEnd, rhs.isEnd));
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
		_os.write(vItem, 1);
		_os.write(isEnd, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.sErrorMsg = _is.readString(0, true);
		// Tag 1 is required, so a payload without the list fails to decode instead of leaving
		// vItem null. The decoded list replaces the field rather than being merged into it.
		this.vItem = (ArrayList<IncomeItem>) _is.read(cache_vItem, 1, true);
		// Optional, so it keeps its current value (false on a new object) when tag 2 is absent.
		this.isEnd = _is.read(isEnd, 2, false);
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

}
