package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request with a session, sPid and an optional account. The tags 0 to 2 used in writeTo must match
 * the ones in readFrom.
 */
public final class SubscribeLiveReq extends JceStruct implements Cloneable {

	/**
	 * These shared instances only tell readFrom which struct type to decode at each tag.
	 */
	static UserSession sessionTemplate = new UserSession();
	static UserAccount accountTemplate = new UserAccount();

	public SubscribeLiveReq() {
		this.stSession = null;
		this.sPid = "";
		this.stAccount = null;
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		SubscribeLiveReq other = (SubscribeLiveReq) object;

		return (JceUtil.equals(this.stSession, other.stSession))
				&& (JceUtil.equals(this.sPid, other.sPid))
				&& (JceUtil.equals(this.stAccount, other.stAccount));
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
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	/**
	 * stSession and sPid are always written, so both must be set, because readFrom requires tags 0
	 * and 1. A null stAccount is skipped.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stSession, 0);
		_os.write(this.sPid, 1);
		if (null != this.stAccount) {
			_os.write(this.stAccount, 2);
		}
	}

	public UserSession stSession;
	public String sPid;
	public UserAccount stAccount;

	public void readFrom(JceInputStream _is) {
		this.stSession = ((UserSession) _is.read(sessionTemplate, 0, true));

		this.sPid = _is.readString(1, true);

		// Tag 2 is optional, so stAccount may be absent from the stream.
		this.stAccount = ((UserAccount) _is.read(accountTemplate, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sPid, "sPid");
		_ds.display(this.stAccount, "stAccount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sPid, true);
		// The flag is false only for the last field, so no separator trails it.
		_ds.displaySimple(this.stAccount, false);
	}
}
