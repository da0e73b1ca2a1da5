/*
 * Requests a page of activity circles (活动圈) as a JCE struct: a session, a business id, a start
 * offset and a count, at tags 0 to 3. writeTo always writes all four. readFrom requires only tags
 * 0 and 1; the paging fields fall back to their current values when absent. The read and write tag
 * numbers must match.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 获取活动圈
 */
public final class GetActCircleListReq extends JceStruct implements Cloneable {

	/**
	 * Template that tells readFrom to decode tag 0 as a UserSession.
	 */
	static UserSession sessionTemplate = new UserSession();
	static int counter = 0;
	
	public UserSession session = null;
	
	/// 指定业务
	public int businessId = EResourceBusiness.RESOURCE_CIRCLE.value();
	
	/// 拉取的活动圈起始位置
	public int start = 0;
	
	/// 拉取的活动圈数目
	public int reqCount = 30;

	public GetActCircleListReq() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetActCircleListReq t = (GetActCircleListReq) o;
		// Compares all four fields in tag order; && makes the first mismatch end the check.
		return (JceUtil.equals(this.session, t.session))
				&& (JceUtil.equals(this.businessId, t.businessId))
				&& (JceUtil.equals(this.start, t.start))
				&& (JceUtil.equals(this.reqCount, t.reqCount));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Paging values are written even when they are still 0 and 30.
		_os.write(session, 0);
		_os.write(businessId, 1);
		_os.write(start, 2);
		_os.write(reqCount, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		session = (UserSession) _is.read(sessionTemplate, 0, true);
		// businessId is required on read even though it has an initial value; that value only
		// serves the sending side.
		businessId = _is.read(businessId, 1, true);
		// Tags 2 and 3 are optional: when absent, read returns the value passed in, so a fresh
		// object keeps start 0 and reqCount 30.
		start = _is.read(start, 2, false);
		reqCount = _is.read(reqCount, 3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(session, "session");
		_ds.display(businessId, "businessId");
		_ds.display(start, "start");
		_ds.display(reqCount, "reqCount");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(session, true);
		_ds.displaySimple(businessId, true);
		_ds.displaySimple(start, true);
		// Only the last field passes false, so a separator falls only between values.
		_ds.displaySimple(reqCount, false);
	}

}
