/*
 * Carries a user session, a start offset and a page size, encoded and decoded in the JCE tagged
 * format. writeTo and readFrom must use the same tag numbers (session 0, start 1, count 2) so that
 * a struct written by one side reads back on the other.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetIncomeDetailReq extends JceStruct implements Cloneable {

	public UserSession stSession = null;
	public int iStart = 0;
	/**
	 * Defaults to 20, so a new request that never sets it, or one decoded without tag 2, asks for
	 * 20 items.
	 */
	public int iCount = 20;

	public GetIncomeDetailReq() {
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}
		GetIncomeDetailReq rhs = (GetIncomeDetailReq) o;
		return (JceUtil.equals(this.stSession, rhs.stSession))
				&& (JceUtil.equals(this.iStart, rhs.iStart))
				&& (JceUtil.equals(this.iCount, rhs.iCount));
	}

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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(iStart, 1);
		_os.write(iCount, 2);
	}

	/**
	 * A static template shared by all instances, passed to read only so the stream knows which
	 * struct type to build for tag 0.
	 */
	static UserSession cache_stSession = new UserSession();

	public void readFrom(JceInputStream _is) {
		// Tag 0 is required; tags 1 and 2 are optional and fall back to the current field value,
		// so on a fresh object iStart stays 0 and iCount stays 20.
		this.stSession = (UserSession) _is.read(cache_stSession, 0, true);
		this.iStart = _is.read(iStart, 1, false);
		this.iCount = _is.read(iCount, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(iStart, "iStart");
		_ds.display(iCount, "iCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(iStart, true);
		_ds.displaySimple(iCount, false);
	}

}
