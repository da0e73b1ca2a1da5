package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response holding only a return code at tag 0.
 */
public final class SubscribeLiveRsp extends JceStruct implements Cloneable {

	public SubscribeLiveRsp() {
		this.iRtnCode = 0;
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else {
			SubscribeLiveRsp other = (SubscribeLiveRsp) object;
			return JceUtil.equals(iRtnCode, other.iRtnCode);
		}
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
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(iRtnCode, 0);
	}

	public int iRtnCode;

	public void readFrom(JceInputStream is) {
		// Tag 0 is required. The current value is passed only to fix the read type.
		iRtnCode = is.read(iRtnCode, 0, true);
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(iRtnCode, "iRtnCode");
	}

	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer ds = new JceDisplayer(sb, level);
		// The only field, so no separator follows it.
		ds.displaySimple(iRtnCode, false);
	}
}
