/*
 * Asks for hot talks with only the user session as payload, and converts it to and from the Jce
 * tagged format at tag 0, which is required on read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 搜索热门话题
 * @param session 用户session信息
 */
public final class SearchHotTalkReq extends JceStruct
		implements Cloneable {

	/**
	 * Type template that tells the stream which struct to decode at tag 0; readFrom assigns the
	 * decoded result to session.
	 */
	static UserSession defaultSession = new UserSession();

	public UserSession session = null;

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SearchHotTalkReq other = (SearchHotTalkReq) o;

		return (
				JceUtil.equals(this.session, other.session)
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
	}

	@Override
	public void readFrom(JceInputStream _is) {
		session = (UserSession) _is.read(defaultSession, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(session, "session");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// With a single field, the one displaySimple call passes false, the flag otherwise used to
		// request a separator after a field.
		_ds.displaySimple(session, false);
	}
}
