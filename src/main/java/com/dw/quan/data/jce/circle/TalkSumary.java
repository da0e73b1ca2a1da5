package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Title, talk id and picture of a talk. All three tags are required on read.
 */
public final class TalkSumary extends JceStruct implements Cloneable {

	public TalkSumary() {
		this.title = "";
		this.talkId = "";
		this.pic = "";
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		TalkSumary other = (TalkSumary) object;
		return (JceUtil.equals(this.title, other.title))
				&& (JceUtil.equals(this.talkId, other.talkId))
				&& (JceUtil.equals(this.pic, other.pic));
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
	 * None of these may be null when written, because readFrom requires all three tags. The
	 * constructor starts them as empty strings.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.title, 0);
		_os.write(this.talkId, 1);
		_os.write(this.pic, 2);
	}

	public String title;
	public String talkId;
	public String pic;

	public void readFrom(JceInputStream _is) {
		this.title = _is.readString(0, true);
		this.talkId = _is.readString(1, true);
		this.pic = _is.readString(2, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.title, "title");
		_ds.display(this.talkId, "talkId");
		_ds.display(this.pic, "pic");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.title, true);
		_ds.displaySimple(this.talkId, true);
		// The last field takes no separator.
		_ds.displaySimple(this.pic, false);
	}
}
