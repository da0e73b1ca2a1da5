/*
 * A request carrying only a user session as JCE tag 0. Unlike GetRecommCircleReq, the tag is
 * written with no null check and read as required, so decoding fails when the stream lacks tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetRewardTotalReq extends JceStruct implements Cloneable {
	public UserSession stSession = null;

	public GetRewardTotalReq() {
	}

	/**
	 * Two objects are equal when their sessions match under JceUtil.equals; a null argument gives
	 * false.
	 */
	public boolean equals(Object obj) {
		if (obj != null) {
			GetRewardTotalReq t = (GetRewardTotalReq) obj;
			return JceUtil.equals(this.stSession, t.stSession);
		}
		return false;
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

	public void writeTo(JceOutputStream _os) {
		_os.write(this.stSession, 0);
	}

	/**
	 * A shared UserSession sample that tells readFrom which struct type to decode for tag 0.
	 */
	static UserSession cache_stSession = new UserSession();

	public void readFrom(JceInputStream _is) {
		this.stSession = ((UserSession) _is.read(cache_stSession, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, false);
	}
}
