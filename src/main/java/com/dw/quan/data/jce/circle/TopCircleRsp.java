package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * An Integer-keyed map of circle lists, plus an optional Integer-to-Integer map mNextStart.
 */
public final class TopCircleRsp extends JceStruct implements Cloneable {

	/**
	 * One entry with an Integer key and a one-item list gives readFrom both the key type and the
	 * element type.
	 */
	static Map<Integer, ArrayList<CircleDetailItem>> topCircleTemplate = new HashMap<Integer, ArrayList<CircleDetailItem>>();

	static {
		Integer tmp1 = 0;
		ArrayList<CircleDetailItem> tmp2 = new ArrayList<CircleDetailItem>();
		CircleDetailItem tmp3 = new CircleDetailItem();
		tmp2.add(tmp3);
		topCircleTemplate.put(tmp1, tmp2);
	}

	/**
	 * One Integer pair fixes the key and value types for mNextStart the same way.
	 */
	static Map<Integer, Integer> nextStartTemplate = new HashMap<Integer, Integer>();

	static {
		Integer tmp4 = 0;
		Integer tmp5 = 0;
		nextStartTemplate.put(tmp4, tmp5);
	}

	public TopCircleRsp() {
		this.mTopCircle = null;
		this.mNextStart = null;
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		TopCircleRsp other = (TopCircleRsp) object;

		return (JceUtil.equals(this.mTopCircle, other.mTopCircle))
				&& (JceUtil.equals(this.mNextStart, other.mNextStart));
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

	/**
	 * mTopCircle is always written and must be non-null. mNextStart is skipped when null, matching
	 * its optional tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.mTopCircle, 0);
		if (null != this.mNextStart) {
			_os.write(this.mNextStart, 1);
		}
	}

	public Map<Integer, ArrayList<CircleDetailItem>> mTopCircle;
	public Map<Integer, Integer> mNextStart;

	public void readFrom(JceInputStream _is) {
		// Tag 0 is required, so decoding fails without mTopCircle.
		this.mTopCircle = ( (Map<Integer, ArrayList<CircleDetailItem>>) _is.read(
				topCircleTemplate, 0, true));

		this.mNextStart = ( (Map<Integer, Integer>) _is.read(nextStartTemplate, 1,
				false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mTopCircle, "mTopCircle");
		_ds.display(this.mNextStart, "mNextStart");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.mTopCircle, true);
		_ds.displaySimple(this.mNextStart, false);
	}
}
