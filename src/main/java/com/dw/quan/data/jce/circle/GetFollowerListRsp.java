/*
 * Carries a list of UserFollowItem entries as a JCE struct whose only field sits at tag 0. writeTo
 * leaves the list out when it is null, and readFrom treats tag 0 as optional, so both sides accept
 * a response without a list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetFollowerListRsp extends JceStruct implements Cloneable {

	/**
	 * Static list holding one UserFollowItem, shared by all instances. The element only tells
	 * readFrom what type to decode each list entry as.
	 */
	static ArrayList<UserFollowItem> itemListTemplate = new ArrayList<UserFollowItem>();
	static {
		UserFollowItem item = new UserFollowItem();
		itemListTemplate.add(item);
	}

	//用户列表
	public ArrayList<UserFollowItem> vList = null;

	public GetFollowerListRsp() {
	}

	@Override
	public boolean equals(Object other) {
		if (null == other) {
			return false;
		}

		GetFollowerListRsp rsp = (GetFollowerListRsp) other;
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
		// The null check matches the optional read of tag 0, so leaving vList unset still yields a
		// stream that readFrom accepts.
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
