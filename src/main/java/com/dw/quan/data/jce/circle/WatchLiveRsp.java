/*
 * Holds the reply to a watch-live request as a JCE struct: an integer status at required tag 0 and
 * an optional list of user entries at tag 1. writeTo skips tag 1 when the list is null, and
 * readFrom reads it as optional, so a reply without the list still decodes. The static list with
 * its single placeholder element tells the input stream which element type to build.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchLiveRsp extends JceStruct implements Cloneable {

	static int defaultStatus = 0;

	/**
	 * Kept non-empty by the static block below. Generic element types are erased at run time, so
	 * the stream needs a sample element to know what to decode each entry into.
	 */
	static ArrayList<UserInfo> defaultFeedUsers = new ArrayList<UserInfo>();

	public int eStatus = 0;
	public ArrayList<UserInfo> vLatestFeedUser = null;

	public WatchLiveRsp() {
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WatchLiveRsp t = (WatchLiveRsp) o;
		return (JceUtil.equals(this.eStatus, t.eStatus) && JceUtil
				.equals(this.vLatestFeedUser, t.vLatestFeedUser));
	}

	@SuppressWarnings("all")
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@SuppressWarnings("all")
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.eStatus, 0);

		// This null guard pairs with the optional read of tag 1: a null list is left out of the
		// stream.
		if (this.vLatestFeedUser != null)
			_os.write(this.vLatestFeedUser, 1);

	}

	static {
		UserInfo tmp_userinfo = new UserInfo();
		defaultFeedUsers.add(tmp_userinfo);
	}

	public void readFrom(JceInputStream _is) {
		// The current field value is passed as the default. Because tag 0 is required, a reply
		// without a status fails the read.
		this.eStatus = _is.read(this.eStatus, 0, true);

		this.vLatestFeedUser = (ArrayList<UserInfo>) _is.read(defaultFeedUsers,
				1, false);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eStatus, "eStatus");
		_ds.display(this.vLatestFeedUser, "vLatestFeedUser");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.eStatus, true);
		_ds.displaySimple(this.vLatestFeedUser, false);
	}

}
