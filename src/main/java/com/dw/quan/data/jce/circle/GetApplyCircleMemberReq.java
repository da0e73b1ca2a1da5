/*
 * Requests the list of requests to join a circle (加入请求列表), carrying a circle id and a session.
 * Here the circle id is at tag 0 and the session at tag 1, and writeTo and readFrom both keep that
 * order. Both tags are required on read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 获取圈子的加入请求列表
 */
public final class GetApplyCircleMemberReq extends JceStruct implements Cloneable {

	/**
	 * Template that tells readFrom to decode tag 1 as a UserSession.
	 */
	static UserSession sessionTemplate = new UserSession();
	
	public String sCircleId = "";
	public UserSession stSession = null;

	public GetApplyCircleMemberReq() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetApplyCircleMemberReq t = (GetApplyCircleMemberReq) o;
		// Equal when both the circle id and the session match under JceUtil.equals.
		return (JceUtil.equals(this.sCircleId, t.sCircleId))
				&& (JceUtil.equals(this.stSession, t.stSession));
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
			// Shallow copy: the clone shares the same session object.
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Circle id goes at tag 0 and session at tag 1; swapping them would change the wire layout
		// that peers expect.
		_os.write(sCircleId, 0);
		_os.write(stSession, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Both reads are required, so a stream missing either tag fails to decode.
		sCircleId = _is.readString(0, true);
		stSession = (UserSession) _is.read(sessionTemplate, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sCircleId, "sCircleId");
		_ds.display(stSession, "stSession");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sCircleId, true);
		// false on the last field keeps the separator off the end.
		_ds.displaySimple(stSession, false);
	}

}
