/*
 * Returns the hot talks as a list of TalkSumary items and converts it to and from the Jce tagged
 * format, with the list at tag 0, required on read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 搜索热门话题返回
 * @param talks 话题详情
 */
public final class SearchHotTalkRsp extends JceStruct
		implements Cloneable {

	/**
	 * Holds one empty TalkSumary so the stream knows the list element type when decoding tag 0,
	 * because Java erases the ArrayList type argument at run time.
	 */
	static ArrayList<TalkSumary> talksTemplate;

	static {
		talksTemplate = new ArrayList<TalkSumary>();
		talksTemplate.add(new TalkSumary());
	}

	public ArrayList<TalkSumary> talks = null;

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SearchHotTalkRsp other = (SearchHotTalkRsp) o;

		return (
				JceUtil.equals(this.talks, other.talks)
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
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The cast is unchecked: the element type comes only from the template, so changing the
		// template's element class changes what readFrom decodes.
		talks = (ArrayList<TalkSumary>) _is.read(talksTemplate, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(talks, "talks");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(talks, false);
	}
}
