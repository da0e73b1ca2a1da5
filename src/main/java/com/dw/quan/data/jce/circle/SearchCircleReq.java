/*
 * Carries a keyword search for circles, paged by a start offset and a count, and converts it to
 * and from the Jce tagged format. It has the member search request's fields minus the circle id,
 * so its tags shift down: the keyword is tag 1 here, not 2, and each message must be decoded with
 * its own class.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SearchCircleReq extends JceStruct
		implements Cloneable {

	/**
	 * Only the type template handed to the stream for tag 0 in readFrom; no method here writes or
	 * exposes it.
	 */
	static UserSession defaultSession = new UserSession();

	public UserSession stSession = null;
	public String sKeyword = "";
	public int iStart = 0;
	public int iReqCount = 20;

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SearchCircleReq other = (SearchCircleReq) o;

		return (
				JceUtil.equals(this.stSession, other.stSession)
				&& JceUtil.equals(this.sKeyword, other.sKeyword)
				&& JceUtil.equals(this.iStart, other.iStart)
				&& JceUtil.equals(this.iReqCount, other.iReqCount)
				);
	}

	@Override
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
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(sKeyword, 1);
		_os.write(iStart, 2);
		_os.write(iReqCount, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		stSession = (UserSession) _is.read(defaultSession, 0, true);
		sKeyword = _is.readString(1, true);
		iStart = _is.read(iStart, 2, true);
		// Optional tag: when it is missing, the stream hands back the current iReqCount, which is
		// 20 on a new object.
		iReqCount = _is.read(iReqCount, 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sKeyword, "sKeyword");
		_ds.display(iStart, "iStart");
		_ds.display(iReqCount, "iReqCount");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sKeyword, true);
		_ds.displaySimple(iStart, true);
		_ds.displaySimple(iReqCount, false);
	}

}
