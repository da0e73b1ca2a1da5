/*
 * Asks for talk hints matching a keyword on behalf of a session, and converts the request to and
 * from the Jce tagged format with the session at tag 0 and the keyword at tag 1. Both tags are
 * required on read, so renumbering either one or making it optional has to be matched on the other
 * side of the wire.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 话题提示
 * @param session 用户信息
 */
public final class SearchTalkHintReq extends JceStruct
		implements Cloneable {

	/**
	 * Type template for the session struct at tag 0; no field is ever set to it.
	 */
	static UserSession defaultSession = new UserSession();

	public UserSession session = null;
	public String keyword = "";

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SearchTalkHintReq other = (SearchTalkHintReq) o;

		return (
				JceUtil.equals(this.session, other.session)
				&& JceUtil.equals(this.keyword, other.keyword)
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
		_os.write(session, 0);
		_os.write(keyword, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		session = (UserSession) _is.read(defaultSession, 0, true);
		keyword = _is.readString(1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(session, "session");
		_ds.display(keyword, "keyword");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(session, true);
		_ds.displaySimple(keyword, false);
	}
}
