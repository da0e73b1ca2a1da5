/*
 * Carries a watch-live request as a JCE struct: a user session at tag 0 and channel and post
 * identifiers at tags 1 and 2. writeTo writes all three fields with no null checks, and readFrom
 * reads all three as required, so a stream missing any tag fails to decode. writeTo and readFrom
 * must agree on each tag and type. The static defaultSession is the prototype handed to the input
 * stream so it knows which struct type to build for tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchLiveReq extends JceStruct implements Cloneable {

	/**
	 * Shared by every instance. readFrom passes it only to name the struct type to decode for tag
	 * 0.
	 */
	static UserSession defaultSession = new UserSession();

	public UserSession stSession = null;

	public String sChannelId = "";

	public String sPostId = "";

	public WatchLiveReq() {
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WatchLiveReq t = (WatchLiveReq) o;
		return (JceUtil.equals(this.stSession, t.stSession)
				&& JceUtil.equals(this.sChannelId, t.sChannelId) && JceUtil
					.equals(this.sPostId, t.sPostId));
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
		_os.write(this.stSession, 0);

		_os.write(this.sChannelId, 1);

		_os.write(this.sPostId, 2);

	}

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(defaultSession, 0, true);

		this.sChannelId = _is.readString(1, true);

		this.sPostId = _is.readString(2, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sChannelId, "sChannelId");
		_ds.display(this.sPostId, "sPostId");
	}

	/**
	 * Prints values only, in tag order, passing true for every field except the last.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sChannelId, true);
		_ds.displaySimple(this.sPostId, false);
	}

}
