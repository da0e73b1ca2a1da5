/*
 * Response struct for a viewer list in the JCE tagged format: a list of UserInfo under tag 0 and
 * the next start time under tag 1. Both are required when decoding. A static list template, filled
 * once at class load, tells readFrom what element type tag 0 holds.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetViewerListRsp extends JceStruct implements Cloneable {

	/**
	 * Decoding template only; it holds exactly one UserInfo so the reader can tell the element
	 * type of tag 0.
	 */
	static ArrayList<UserInfo> userInfoListTemplate = new ArrayList<UserInfo>();

	// 观众列表
	public ArrayList<UserInfo> vUserInfo = null;

	// 下一次时间
	public long iNextStartTime = 0;

	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			GetViewerListRsp t = (GetViewerListRsp) o;
			result = JceUtil.equals(this.vUserInfo, t.vUserInfo)
					&& JceUtil.equals(this.iNextStartTime, t.iNextStartTime);
		}
		return result;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");

		} catch (Exception e) {
			e.printStackTrace();

		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(vUserInfo, 0);
		_os.write(iNextStartTime, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// The unchecked cast relies on the template being an ArrayList of UserInfo; a stream
		// missing tag 0 or tag 1 fails decoding, since both reads are required.
		vUserInfo = (ArrayList<UserInfo>) _is.read(userInfoListTemplate, 0,
				true);
		iNextStartTime = _is.read(iNextStartTime, 1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vUserInfo, "vUserInfo");
		_ds.display(iNextStartTime, "iNextStartTime");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vUserInfo, true);
		_ds.displaySimple(iNextStartTime, false);
	}

	static {
		// Runs once when the class loads, before any readFrom can use the template.
		UserInfo ui = new UserInfo();
		userInfoListTemplate.add(ui);
	}
}
