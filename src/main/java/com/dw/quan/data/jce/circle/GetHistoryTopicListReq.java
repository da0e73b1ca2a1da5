/*
 * Describes a paged request for history topics as a JCE struct. The session is at tag 0, the start
 * offset at tag 1 and the requested count at tag 2. Unlike the other requests here, every tag is
 * optional: writeTo omits the session when it is null, and readFrom accepts any of the three being
 * absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetHistoryTopicListReq extends JceStruct implements Cloneable {

	/**
	 * Static type sample, shared by all instances, that tells readFrom which struct class to
	 * decode at tag 0.
	 */
	static UserSession sessionTemplate = new UserSession();

	//用户会话信息
	public UserSession stSession = null;

	//上一次结束
	public int iStart = 0;
	//请求个数
	public int iReqCount = 20;

	public GetHistoryTopicListReq() {
	}

	@Override
	public boolean equals(Object other) {
		if (null == other) {
			return false;
		}

		GetHistoryTopicListReq req = (GetHistoryTopicListReq) other;
		boolean result = JceUtil.equals(stSession, req.stSession)
				&& JceUtil.equals(iStart, req.iStart)
				&& JceUtil.equals(iReqCount, req.iReqCount);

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
		// The session is written only when set, which the optional read of tag 0 in readFrom
		// tolerates.
		if (null != stSession) {
			_os.write(stSession, 0);
		}

		_os.write(iStart, 1);
		_os.write(iReqCount, 2);
	}

	public void readFrom(JceInputStream _is) {
		stSession = (UserSession) _is.read(sessionTemplate, 0, false);
		// Missing tags keep the current values, so a new instance decoded from a stream without
		// tags 1 and 2 ends with iStart 0 and iReqCount 20.
		iStart = _is.read(iStart, 1, false);
		iReqCount = _is.read(iReqCount, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(iStart, "iStart");
		_ds.display(iReqCount, "iReqCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(iStart, true);
		_ds.displaySimple(iReqCount, false);
	}
}
