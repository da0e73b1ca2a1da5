package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * One query: type, start offset and requested count.
 */
public final class TopCircleCondition extends JceStruct implements Cloneable {

	static int defaultEType;

	static {
		defaultEType = 0;
	}

	/**
	 * Defaults are eType TOP_CIRCLE_TOTAL, start 0 and count 20.
	 */
	public TopCircleCondition() {
		this.eType = ETopCircleType.TOP_CIRCLE_TOTAL.value();
		this.iStart = 0;
		this.iReqCount = 20;
	}

	public int getEType() {
		return eType;
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		TopCircleCondition other = (TopCircleCondition) object;

		return (JceUtil.equals(this.eType, other.eType))
				&& (JceUtil.equals(this.iStart, other.iStart))
				&& (JceUtil.equals(this.iReqCount, other.iReqCount));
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
		_os.write(this.eType, 0);
		_os.write(this.iStart, 1);
		_os.write(this.iReqCount, 2);
	}

	public int eType;
	public int iStart;
	public int iReqCount;

	/**
	 * All three tags are required. The current field values only give the read type.
	 */
	public void readFrom(JceInputStream _is) {
		this.eType = _is.read(this.eType, 0, true);

		this.iStart = _is.read(this.iStart, 1, true);

		this.iReqCount = _is.read(this.iReqCount, 2, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eType, "eType");
		_ds.display(this.iStart, "iStart");
		_ds.display(this.iReqCount, "iReqCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.eType, true);
		_ds.displaySimple(this.iStart, true);
		// Every field but the last is followed by a separator.
		_ds.displaySimple(this.iReqCount, false);
	}
}
