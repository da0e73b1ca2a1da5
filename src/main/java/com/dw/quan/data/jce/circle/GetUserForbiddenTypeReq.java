/*
 * Holds a request with a session and circle, post and channel ids, in JCE tags 0 to 3. Only the
 * session is required. Each id is written only when non-null and is read back as optional, so
 * writer and reader agree on which tags may be missing. equals compares all four fields, and clone
 * copies them shallowly.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetUserForbiddenTypeReq extends JceStruct implements
		Cloneable {

	static UserSession defaultSession = new UserSession();

	public UserSession stSession = null;
	public String sCircleId = "";
	public String sPostId = "";
	public String sChannelId = "";

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		GetUserForbiddenTypeReq t = (GetUserForbiddenTypeReq) obj;
		return (JceUtil.equals(this.stSession, t.stSession))
				&& (JceUtil.equals(this.sCircleId, t.sCircleId))
				&& (JceUtil.equals(this.sPostId, t.sPostId))
				&& (JceUtil.equals(this.sChannelId, t.sChannelId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	// 克隆对象的时候使用，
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
		_os.write(stSession, 0);
		// The ids default to empty strings, so these checks skip a tag only when a caller has set
		// the field to null.
		if (null != sCircleId) {
			_os.write(sCircleId, 1);
		}
		if (null != sPostId) {
			_os.write(sPostId, 2);
		}
		if (null != sChannelId) {
			_os.write(sChannelId, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(defaultSession, 0, true);
		// readString with false reads each id as optional, matching the null checks in writeTo.
		this.sCircleId = _is.readString(1, false);
		this.sPostId = _is.readString(2, false);
		this.sChannelId = _is.readString(3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sPostId, "sPostId");
		_ds.display(sChannelId, "sChannelId");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sPostId, true);
		_ds.displaySimple(sChannelId, false);
	}

}
