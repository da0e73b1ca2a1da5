/*
 * Pairs a hint text with a circle id and converts the pair to and from the Jce tagged format, with
 * the hint at tag 0 and the circle id at tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SearchHint extends JceStruct
		implements Cloneable {

	public String hint = "";
	public String circleId = "";

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SearchHint other = (SearchHint) o;

		return (
				JceUtil.equals(this.hint, other.hint)
				&& JceUtil.equals(this.circleId, other.circleId)
				);
	}

	@Override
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
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(hint, 0);
		_os.write(circleId, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Both reads pass true for required, so the stream treats a message missing either tag as
		// an error instead of keeping the empty-string defaults.
		hint = _is.readString(0, true);
		circleId = _is.readString(1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(hint, "hint");
		_ds.display(circleId, "circleId");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		// Passes true after the hint and false after the circle id, the flag JceDisplayer uses for
		// a separator, so a separator is requested only between the two values.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(hint, true);
		_ds.displaySimple(circleId, false);
	}
}
