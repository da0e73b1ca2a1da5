/*
 * Describes a paged request for a user's follow list as a JCE struct. The session is at tag 0, the
 * target account at tag 1, the start offset at tag 2 and the count at tag 3. writeTo and readFrom
 * use identical tags. Both nested structs must be present on decode, while the two numbers are
 * optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetFollowerListReq extends JceStruct implements Cloneable {

	/**
	 * Static type samples, shared by every instance. readFrom gives them to the stream so the
	 * structs at tags 0 and 1 decode into the right classes.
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

	public GetFollowerListReq() {
	}

	@Override
	public boolean equals(Object other) {
		if (null == other) {
			return false;
		}

		GetFollowerListReq req = (GetFollowerListReq) other;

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
		// A missing tag 2 or 3 leaves the field's current value in place, which is 0 on a new
		// instance.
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
