/*
 * Request for a page of withdrawal records, with a start position and a count as the field
 * comments describe. Tag 0 holds the session and is required on read. Tags 1 and 2 carry iStart
 * and iCount and are optional, so they fall back to the values already in the fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWithdrawDetailReq extends JceStruct implements Cloneable {

	/**
	 * Shared template that tells the reader to decode tag 0 as a UserSession.
	 */
	static UserSession sessionTemplate = new UserSession();

	public UserSession stSession = null;

	// 起始位置
	public int iStart = 0;

	// 请求数量
	public int iCount = 0;

	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			GetWithdrawDetailReq t = (GetWithdrawDetailReq) o;
			result = JceUtil.equals(this.stSession, t.stSession)
					&& JceUtil.equals(this.iStart, t.iStart)
					&& JceUtil.equals(this.iCount, t.iCount);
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
			o = (GetWithdrawDetailReq) super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The session is written with no null check, and readFrom requires tag 0 to be present.
		_os.write(stSession, 0);
		_os.write(iStart, 1);
		_os.write(iCount, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		stSession = (UserSession) _is.read(sessionTemplate, 0, true);
		// Missing tags keep the current values; for example, a fresh instance decoded from a
		// stream with only tag 0 ends with iStart 0 and iCount 0.
		iStart = _is.read(iStart, 1, false);
		iCount = _is.read(iCount, 2, false);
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
		// Only iCount passes false, so the simple output ends without a separator.
		_ds.displaySimple(iCount, false);
	}

}
