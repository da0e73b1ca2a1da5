/*
 * A request holding a user session, a post id, a circle id and a limit, serialized as JCE tags 0
 * to 3. All four tags are optional on read, and writeTo omits the session and either string when
 * they are null, so a peer reading them must accept their absence. readFrom decodes the session
 * using the static UserSession as its type sample.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetRecommCircleReq extends JceStruct implements Cloneable {
	public UserSession stSession = null;
	public String sPostId = "";
	public String sCircleId = "";
	/**
	 * Zero by default; it is read as optional tag 3 with the current value as the fallback, so a
	 * missing tag keeps whatever limit the object already held.
	 */
	public int limit = 0;

	public GetRecommCircleReq() {
	}

	public boolean equals(Object obj) {
		if (obj != null) {
			GetRecommCircleReq t = (GetRecommCircleReq) obj;
			return (JceUtil.equals(this.stSession, t.stSession))
					&& (JceUtil.equals(this.sPostId, t.sPostId))
					&& (JceUtil.equals(this.sCircleId, t.sCircleId))
					&& (JceUtil.equals(this.limit, t.limit));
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
		if (this.stSession != null) {
			_os.write(this.stSession, 0);
		}
		if (this.sPostId != null) {
			_os.write(this.sPostId, 1);
		}
		if (this.sCircleId != null) {
			_os.write(this.sCircleId, 2);
		}
		_os.write(this.limit, 3);
	}

	static UserSession cache_stSession = new UserSession();

	/**
	 * The strings go through readString, which receives no current value as a default, unlike the
	 * limit read below, so the empty-string initializers play no part in reading.
	 */
	public void readFrom(JceInputStream _is) {
		this.stSession = ((UserSession) _is.read(cache_stSession, 0, false));

		this.sPostId = _is.readString(1, false);

		this.sCircleId = _is.readString(2, false);

		this.limit = _is.read(this.limit, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sPostId, "sPostId");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.limit, "limit");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sPostId, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.limit, false);
	}
}
