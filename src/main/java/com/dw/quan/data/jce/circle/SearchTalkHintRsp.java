/*
 * Returns talk hints, a list of TalkSumary items plus a flag, and converts them to and from the
 * Jce tagged format with the list at tag 0 and the flag at tag 1, both required on read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 话题提示
 */
public final class SearchTalkHintRsp extends JceStruct
		implements Cloneable {

	/**
	 * Sample list holding one empty TalkSumary, which tells the stream the element type for tag 0.
	 * It has the same content as the template in the hot talk response, but each class keeps its
	 * own.
	 */
	static ArrayList<TalkSumary> talksTemplate;

	static {
		talksTemplate = new ArrayList<TalkSumary>();
		talksTemplate.add(new TalkSumary());
	}

	public ArrayList<TalkSumary> talks = null;
	public boolean is_exact = false;

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SearchTalkHintRsp other = (SearchTalkHintRsp) o;

		return (
				JceUtil.equals(this.talks, other.talks)
				&& JceUtil.equals(this.is_exact, other.is_exact)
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
		_os.write(talks, 0);
		_os.write(is_exact, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		talks = (ArrayList<TalkSumary>)_is.read(talksTemplate, 0, true);
		// The false default matters only before a read, since a missing tag 1 is an error rather
		// than a fallback.
		is_exact = _is.read(is_exact, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(talks, "talks");
		_ds.display(is_exact, "is_exact");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(talks, true);
		_ds.displaySimple(is_exact, false);
	}
}
