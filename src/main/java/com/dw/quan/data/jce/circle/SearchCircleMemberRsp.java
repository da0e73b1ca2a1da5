/*
 * Carries the result of a circle member search, a list of member items and a page total, and
 * converts it to and from the Jce tagged format. The list is at tag 0 and the total at tag 1, and
 * readFrom treats both as required.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SearchCircleMemberRsp extends JceStruct
		implements Cloneable {

	/**
	 * Holds one empty CircleMemberItem so the stream can see the element type at run time, which
	 * the erased ArrayList type argument does not carry. readFrom passes it as the template for
	 * tag 0.
	 */
	static ArrayList<CircleMemberItem> memberItemsTemplate;

	static {
		memberItemsTemplate = new ArrayList<CircleMemberItem>();
		memberItemsTemplate.add(new CircleMemberItem());
	}

	public ArrayList<CircleMemberItem> vMemberItems = null;

	public int totalPage = 0;

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SearchCircleMemberRsp other = (SearchCircleMemberRsp) o;

		return (
				JceUtil.equals(this.vMemberItems, other.vMemberItems)
				&& JceUtil.equals(this.totalPage, other.totalPage)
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
		_os.write(vMemberItems, 0);
		_os.write(totalPage, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		vMemberItems = (ArrayList<CircleMemberItem>)
				_is.read(memberItemsTemplate, 0, true);
		totalPage = _is.read(totalPage, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vMemberItems, "vMemberItems");
		_ds.display(totalPage, "totalPage");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vMemberItems, true);
		_ds.displaySimple(totalPage, false);
	}
}
