package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request naming a talk by talkId, with the caller's session.
 */
public final class TalkPresiderApplyInfoReq extends JceStruct implements Cloneable {

	static UserSession sessionTemplate = new UserSession();

	public TalkPresiderApplyInfoReq() {
		this.session = null;
		this.talkId = "";
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		} else {
			TalkPresiderApplyInfoReq other = (TalkPresiderApplyInfoReq) object;
			return JceUtil.equals(session, other.session)
					&& JceUtil.equals(talkId, other.talkId);
		}
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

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
	public void writeTo(JceOutputStream os) {
		// Both fields are written without null checks. readFrom requires both tags, so session
		// must be set before encoding.
		os.write(session, 0);
		os.write(talkId, 1);
	}

	public UserSession session;
	public String talkId;

	/**
	 * Decoding fails if tag 0 or tag 1 is missing.
	 */
	public void readFrom(JceInputStream is) {
		session = (UserSession) is.read(sessionTemplate, 0, true);
		talkId = is.readString(1, true);
	}

	public void display(StringBuilder sb, int level) {
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.display(session, "session");
		ds.display(talkId, "talkId");
	}

	public void displaySimple(StringBuilder sb, int level) {
		JceDisplayer ds = new JceDisplayer(sb, level);
		ds.displaySimple(session, true);
		ds.displaySimple(talkId, false);
	}
}
