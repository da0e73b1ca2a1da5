package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Tag with id, name and weight. Tags 0 and 1 are required on read; tag 2 is optional.
 */
public final class TagInfo extends JceStruct implements Cloneable {

	public TagInfo() {
		this.lTagId = 0;
		this.sTagName = "";
		this.fWeight = 0;
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		TagInfo other = (TagInfo) object;

		return (JceUtil.equals(this.lTagId, other.lTagId))
				&& (JceUtil.equals(this.sTagName, other.sTagName))
				&& (JceUtil.equals(this.fWeight, other.fWeight));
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
	 * sTagName must be non-null when written, since readFrom requires tag 1.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.lTagId, 0);
		_os.write(this.sTagName, 1);
		_os.write(this.fWeight, 2);
	}

	public long lTagId;
	public String sTagName;
	public float fWeight;

	public void readFrom(JceInputStream _is) {
		this.lTagId = _is.read(this.lTagId, 0, true);

		this.sTagName = _is.readString(1, true);

		// If tag 2 is absent, fWeight keeps its current value, which is 0 on a new instance.
		this.fWeight = _is.read(this.fWeight, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lTagId, "lTagId");
		_ds.display(this.sTagName, "sTagName");
		_ds.display(this.fWeight, "fWeight");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.lTagId, true);
		_ds.displaySimple(this.sTagName, true);
		// Every field but the last is followed by a separator.
		_ds.displaySimple(this.fWeight, false);
	}
}
