/*
 * A request naming a user session and a post id, plus a start offset and a page size, encoded as
 * JCE tags 0 to 3. The session and post id are required on read and written without null checks.
 * The start and count are optional, so an absent tag leaves the current field value in place.
 * readFrom decodes the session with the static UserSession as its type sample.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetRewardUserListReq extends JceStruct implements Cloneable {
	public UserSession stSession = null;
	public String sPostId = "";
	/**
	 * The start offset and page size default to 0 and 20; for example, a fresh object read from a
	 * stream holding only tags 0 and 1 ends with iStart 0 and iCount 20.
	 */
	public int iStart = 0;
	public int iCount = 20;

	public GetRewardUserListReq() {
	}

	public boolean equals(Object obj) {
		if (obj != null) {
			GetRewardUserListReq t = (GetRewardUserListReq) obj;
			return (JceUtil.equals(this.stSession, t.stSession))
					&& (JceUtil.equals(this.sPostId, t.sPostId))
					&& (JceUtil.equals(this.iStart, t.iStart))
					&& (JceUtil.equals(this.iCount, t.iCount));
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
		_os.write(this.sPostId, 1);
		_os.write(this.iStart, 2);
		_os.write(this.iCount, 3);
	}

	/**
	 * The type sample for the tag 0 session, shared by every instance.
	 */
	static UserSession cache_stSession = new UserSession();

	public void readFrom(JceInputStream _is) {
		this.stSession = ((UserSession) _is.read(cache_stSession, 0, true));

		this.sPostId = _is.readString(1, true);

		this.iStart = _is.read(this.iStart, 2, false);

		this.iCount = _is.read(this.iCount, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sPostId, "sPostId");
		_ds.display(this.iStart, "iStart");
		_ds.display(this.iCount, "iCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sPostId, true);
		_ds.displaySimple(this.iStart, true);
		_ds.displaySimple(this.iCount, false);
	}
}
