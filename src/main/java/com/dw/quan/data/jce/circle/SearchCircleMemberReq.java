/*
 * Carries a request to search the members of one circle by keyword, paged by a start offset and a
 * count, and converts it to and from the Jce tagged binary format. writeTo and readFrom pair each
 * field with the same tag, 0 to 4 in declaration order, so a peer that numbers them differently
 * decodes the wrong values.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SearchCircleMemberReq extends JceStruct
		implements Cloneable {

	/**
	 * Handed to the stream in readFrom only as the type template that tells it which struct to
	 * decode at tag 0.
	 */
	static UserSession defaultSession = new UserSession();

	public UserSession stSession = null;
	public String sCircleId = "";
	public String sKeyword = "";
	public int iStart = 0;
	public int iReqCount = 20;

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SearchCircleMemberReq other = (SearchCircleMemberReq) o;

		return (
				JceUtil.equals(this.stSession, other.stSession)
				&& JceUtil.equals(this.sCircleId, other.sCircleId)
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
		_os.write(sCircleId, 1);
		_os.write(sKeyword, 2);
		_os.write(iStart, 3);
		_os.write(iReqCount, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		stSession = (UserSession) _is.read(defaultSession, 0, true);
		sCircleId = _is.readString(1, true);
		sKeyword = _is.readString(2, true);
		iStart = _is.read(iStart, 3, true);
		// Tag 4 is optional: when it is missing, the stream returns the value passed in, so a
		// fresh object keeps its count of 20. Tags 0 to 3 must be present.
		iReqCount = _is.read(iReqCount, 4, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sKeyword, "sKeyword");
		_ds.display(iStart, "iStart");
		_ds.display(iReqCount, "iReqCount");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sKeyword, true);
		_ds.displaySimple(iStart, true);
		_ds.displaySimple(iReqCount, false);
	}
}
