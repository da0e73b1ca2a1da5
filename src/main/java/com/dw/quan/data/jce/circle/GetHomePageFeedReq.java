/*
 * Describes a request for a user's home page feed as a JCE struct. The session, target account,
 * feed type, time cursor and page size sit under tags 0 to 4. Every tag is written unconditionally
 * and read as required, so decoding fails if any of the five is missing.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetHomePageFeedReq extends JceStruct implements Cloneable {

	/**
	 * Static type samples for the session and account structs that readFrom decodes at tags 0 and
	 * 1.
	 */
	static UserSession sessionTemplate = new UserSession();
	static UserAccount userTemplate = new UserAccount();
	static int reserved1 = 0;

	/** 用户会话信息 */
	public UserSession stSession = null;
	/** 访问目标用户 */
	public UserAccount stToUser = null;
	/** feed 请求类型 */
	public int eFeedType = EHomePageFeedType.homePageAll.getValue();
	/** 游标 */
	public long lLastTime = 0L;
	/** 单次请求的条数 */
	public int iReqCount = 5;

	public GetHomePageFeedReq() {
	}

	@Override
	public boolean equals(Object other) {
		if (null == other) {
			return false;
		}

		GetHomePageFeedReq r = (GetHomePageFeedReq) other;
		boolean result = JceUtil.equals(stSession, r.stSession)
				&& JceUtil.equals(stToUser, r.stToUser)
				&& JceUtil.equals(eFeedType, r.eFeedType)
				&& JceUtil.equals(lLastTime, r.lLastTime)
				&& JceUtil.equals(iReqCount, r.iReqCount);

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
		_os.write(eFeedType, 2);
		_os.write(lLastTime, 3);
		_os.write(iReqCount, 4);
	}

	public void readFrom(JceInputStream _is) {
		// Because every read here is required, construction defaults such as feed type homePageAll
		// and iReqCount 5 never stand in for a missing tag. They reach the wire only when writeTo
		// sends them unchanged.
		stSession = (UserSession) _is.read(sessionTemplate, 0, true);
		stToUser = (UserAccount) _is.read(userTemplate, 1, true);
		eFeedType = _is.read(eFeedType, 2, true);
		lLastTime = _is.read(lLastTime, 3, true);
		iReqCount = _is.read(iReqCount, 4, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(stToUser, "stToUser");
		_ds.display(eFeedType, "eFeedType");
		_ds.display(lLastTime, "lLastTime");
		_ds.display(iReqCount, "iReqCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(stToUser, true);
		_ds.displaySimple(eFeedType, true);
		_ds.displaySimple(lLastTime, true);
		// Only the last field passes false, so the simple output does not end with a separator.
		_ds.displaySimple(iReqCount, false);
	}
}
