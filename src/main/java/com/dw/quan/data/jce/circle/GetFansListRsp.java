/*
 * Carries a list of UserFollowItem entries as a JCE struct with a single field under tag 0. The
 * field is optional in both directions: writeTo skips it when null, and readFrom accepts a stream
 * without it.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetFansListRsp extends JceStruct implements Cloneable {

	/**
	 * Static one-element list shared by all instances. Its element only tells readFrom the element
	 * type of the list.
	 */
	static ArrayList<UserFollowItem> itemListTemplate = new ArrayList<UserFollowItem>();
	static {
		UserFollowItem item = new UserFollowItem();
		itemListTemplate.add(item);
	}

	//用户列表
	public ArrayList<UserFollowItem> vList = null;

	public GetFansListRsp() {
	}

	@Override
	public boolean equals(Object other) {
		if (null == other) {
			return false;
		}

		GetFansListRsp rsp = (GetFansListRsp) other;
		boolean result = JceUtil.equals(vList, rsp.vList);

		return result;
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
		Object jce = null;

		try {
			jce = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}

		return jce;
	}

	public void writeTo(JceOutputStream _os) {
		// Skipping the write when vList is null pairs with the optional read at tag 0, so a
		// response with no list still encodes and decodes without error.
		if (null != vList) {
			_os.write(vList, 0);
		}
	}

	public void readFrom(JceInputStream _is) {
		vList = (ArrayList<UserFollowItem>) _is.read(itemListTemplate, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vList, "vList");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vList, false);
	}
}
