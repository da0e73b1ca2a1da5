/*
 * Carries a lottery outcome as a JCE struct: three ints at tags 0 to 2, which readFrom requires,
 * and three optional strings at tags 3 to 5. writeTo and readFrom must use the same tag for each
 * field so a struct written by one side decodes on the other. display and displaySimple render the
 * same six fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LotteryRsp extends JceStruct implements Cloneable {
	static int defaultInt = 0;
	public int times = 0;
	public int totalTimes = 0;//总共有几次；
	public int result = 0;
	public String giftName = "";//礼品名称；
	public String orderId = "";//订单号；
	public String msg = "";

	/**
	 * Compares all six fields with JceUtil.equals. Only null is rejected before the cast, so any
	 * other argument must be a LotteryRsp.
	 */
	public boolean equals(Object myClass) {
		if (null == myClass) {
			return false;
		}
		LotteryRsp other = (LotteryRsp) myClass;
		return JceUtil.equals(times, other.times)
				&& JceUtil.equals(totalTimes, other.totalTimes)
				&& JceUtil.equals(result, other.result)
				&& JceUtil.equals(giftName, other.giftName)
				&& JceUtil.equals(orderId, other.orderId)
				&& JceUtil.equals(msg, other.msg);
	}

	/**
	 * Every instance hashes to 0 and each call prints a stack trace, so hash-based collections put
	 * all instances together.
	 */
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

	/**
	 * The three ints are always written. Each string is skipped when null, which readFrom accepts
	 * because it reads tags 3 to 5 as optional.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(times, 0);
		_os.write(totalTimes, 1);
		_os.write(result, 2);
		if (null != giftName) {
			_os.write(giftName, 3);
		}
		if (null != orderId) {
			_os.write(orderId, 4);
		}
		if (null != msg) {
			_os.write(msg, 5);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.times = _is.read(this.times, 0, true);
		this.totalTimes = _is.read(this.totalTimes, 1, true);
		this.result = _is.read(this.result, 2, true);
		this.giftName = _is.readString(3, false);
		this.orderId = _is.readString(4, false);
		this.msg = _is.readString(5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.times, "times");
		_ds.display(this.totalTimes, "totalTimes");
		_ds.display(this.result, "result");
		_ds.display(this.giftName, "giftName");
		_ds.display(this.orderId, "orderId");
		_ds.display(this.msg, "msg");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.times, true);
		_ds.displaySimple(this.totalTimes, true);
		_ds.displaySimple(this.result, true);
		_ds.displaySimple(this.giftName, true);
		_ds.displaySimple(this.orderId, true);
		_ds.displaySimple(this.msg, false);
	}

}
