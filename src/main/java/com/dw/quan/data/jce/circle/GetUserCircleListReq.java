/*
 * Builds a paged request for a user's circle list: a session, an optional target account, a start
 * time and a page size, in JCE tags 0 to 3. Only the session is required; the other tags are
 * optional on read. iReqCount starts at 20, so a request that never sets it asks for 20. equals
 * compares all four fields, and clone copies them shallowly.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetUserCircleListReq extends JceStruct implements Cloneable {

	static UserSession defaultSession = new UserSession();
	static UserAccount defaultAccount = new UserAccount();

	public UserSession stSession = null;
	public UserAccount stToUser = null;
	public long lStartTime = 0L;
	public int iReqCount = 20;

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		GetUserCircleListReq t = (GetUserCircleListReq) obj;
		return (JceUtil.equals(this.stSession, t.stSession))
				&& (JceUtil.equals(this.stToUser, t.stToUser))
				&& (JceUtil.equals(this.lStartTime, t.lStartTime))
				&& (JceUtil.equals(this.iReqCount, t.iReqCount));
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
		// The target account may be null and is then left out; readFrom reads tag 1 as optional to
		// match.
		if (null != stToUser) {
			_os.write(stToUser, 1);
		}
		_os.write(lStartTime, 2);
		_os.write(iReqCount, 3);
	}

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(defaultSession, 0, true);
		this.stToUser = (UserAccount) _is.read(defaultAccount, 1, false);
		this.lStartTime = _is.read(lStartTime, 2, false);
		// If tag 3 is absent the current value is kept, so a new object ends up with 20.
		this.iReqCount = _is.read(iReqCount, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(stToUser, "stToUser");
		_ds.display(lStartTime, "lStartTime");
		_ds.display(iReqCount, "iReqCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(stToUser, true);
		_ds.displaySimple(lStartTime, true);
		_ds.displaySimple(iReqCount, false);
	}

}
