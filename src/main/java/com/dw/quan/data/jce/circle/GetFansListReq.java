/*
 * Describes a request for a page of another user's fans as a JCE struct. The caller's session is
 * at tag 0, the target account at tag 1, and a start offset and a count at tags 2 and 3. readFrom
 * mirrors writeTo tag for tag. The two nested structs are required, while the paging numbers are
 * optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetFansListReq extends JceStruct implements Cloneable {

	/**
	 * These static type samples are shared by all instances. readFrom passes them to the stream so
	 * it knows which struct classes to decode at tags 0 and 1.
	 */
	static UserSession sessionTemplate = new UserSession();
	static UserAccount userTemplate = new UserAccount();

	/** 用户会话信息 */
	public UserSession stSession = null;
	public UserAccount stToUser = null;
	//起始值
	public int iStart = 0;
	//要拉取的数量
	public int iCount = 0;

	public GetFansListReq() {
	}

	@Override
	public boolean equals(Object other) {
		if (null == other) {
			return false;
		}

		GetFansListReq req = (GetFansListReq) other;

		boolean result =
				JceUtil.equals(stSession, req.stSession)
						&& JceUtil.equals(stToUser, req.stToUser)
						&& JceUtil.equals(iStart, req.iStart)
						&& JceUtil.equals(iCount, req.iCount);

		return result;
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
		Object jce = null;

		try {
			jce = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}

		return jce;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(stToUser, 1);
		_os.write(iStart, 2);
		_os.write(iCount, 3);
	}

	public void readFrom(JceInputStream _is) {
		stSession = (UserSession) _is.read(sessionTemplate, 0, true);
		stToUser = (UserAccount) _is.read(userTemplate, 1, true);
		// When tags 2 or 3 are absent, iStart and iCount keep their current values, which are 0 on
		// a freshly constructed instance.
		iStart = _is.read(iStart, 2, false);
		iCount = _is.read(iCount, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(stToUser, "stToUser");
		_ds.display(iStart, "iStart");
		_ds.display(iCount, "iCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(stToUser, true);
		_ds.displaySimple(iStart, true);
		_ds.displaySimple(iCount, false);
	}
}
