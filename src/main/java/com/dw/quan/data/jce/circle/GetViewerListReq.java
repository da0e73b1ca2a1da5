/*
 * Request struct for a viewer list, carried in the JCE tagged binary format. writeTo emits the
 * session, channel id, post id, request count and start time under tags 0, 1, 2, 3 and 5. readFrom
 * reads them back under the same tags, each marked required, so encoder and decoder must keep
 * these tag numbers in step.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetViewerListReq extends JceStruct implements Cloneable {

	/**
	 * Shared instance that only tells the reader to decode tag 0 as a UserSession; readFrom
	 * assigns the decoded result to stSession.
	 */
	static UserSession sessionTemplate = new UserSession();

	// 登录态
	public UserSession stSession = null;

	// 直播ID
	public String sChannelId = "";

	// 帖子ID
	public String sPostId = "";

	// 请求数量
	public int iReqCount = 10;

	// 起始时间
	public long iStartTime = 0;

	/**
	 * True only when o is non-null and all five fields match pairwise under JceUtil.equals.
	 */
	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			GetViewerListReq t = (GetViewerListReq) o;
			result = JceUtil.equals(this.stSession, t.stSession)
					&& JceUtil.equals(this.sChannelId, t.sChannelId)
					&& JceUtil.equals(this.sPostId, t.sPostId)
					&& JceUtil.equals(this.iReqCount, t.iReqCount)
					&& JceUtil.equals(this.iStartTime, t.iStartTime);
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

	/**
	 * Returns the result of super.clone(); the class implements Cloneable, so the catch branch is
	 * not expected, and if it ran, null would be returned once assertions are off.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(sChannelId, 1);
		_os.write(sPostId, 2);
		_os.write(iReqCount, 3);
		// The start time sits at tag 5, not 4, and readFrom must use the same number.
		_os.write(iStartTime, 5);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Every read passes true, so a stream missing any of these tags fails decoding instead of
		// leaving defaults; for the primitives the current value only selects the type read.
		stSession = (UserSession) _is.read(sessionTemplate, 0, true);
		sChannelId = _is.readString(1, true);
		sPostId = _is.readString(2, true);
		iReqCount = _is.read(iReqCount, 3, true);
		iStartTime = _is.read(iStartTime, 5, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sChannelId, "sChannelId");
		_ds.display(sPostId, "sPostId");
		_ds.display(iReqCount, "iReqCount");
		_ds.display(iStartTime, "iStartTime");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sChannelId, true);
		_ds.displaySimple(sPostId, true);
		_ds.displaySimple(iReqCount, true);
		// Only the last field passes false, so no separator trails the output.
		_ds.displaySimple(iStartTime, false);
	}

}
