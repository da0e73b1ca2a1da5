/*
 * Holds a request naming a session, a target account, a source code, and circle and live-channel
 * ids, encoded in JCE under tags 0 to 4 in field order. writeTo writes every field without null
 * checks, and readFrom marks every tag required, so both sides deal in all five. The static
 * session and account instances act as type samples for the reader. equals compares all five
 * fields, and clone copies them shallowly.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetUserCardReq extends JceStruct implements Cloneable {

	static UserSession defaultSession = new UserSession();
	static UserAccount defaultAccount = new UserAccount();
	static int defaultFrom = 0;

	public UserSession stSession = null;
	public UserAccount stToUser = null;
	public int eFrom = 0;
	public String sCircleId = "";
	public String sLiveChannelId = "";

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		GetUserCardReq t = (GetUserCardReq) obj;
		return (JceUtil.equals(this.stSession, t.stSession))
				&& (JceUtil.equals(this.stToUser, t.stToUser))
				&& (JceUtil.equals(this.eFrom, t.eFrom))
				&& (JceUtil.equals(this.sCircleId, t.sCircleId))
				&& (JceUtil.equals(this.sLiveChannelId, t.sLiveChannelId));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	// 克隆对象的时候使用，
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// No field is guarded here, so a null session or account is handed straight to the stream.
		_os.write(stSession, 0);
		_os.write(stToUser, 1);
		_os.write(eFrom, 2);
		_os.write(sCircleId, 3);
		_os.write(sLiveChannelId, 4);
	}

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(defaultSession, 0, true);
		this.stToUser = (UserAccount) _is.read(defaultAccount, 1, true);
		// eFrom is read as a plain int, passing its current value as the type for the read.
		this.eFrom = _is.read(eFrom, 2, true);
		this.sCircleId = _is.readString(3, true);
		this.sLiveChannelId = _is.readString(4, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(stToUser, "stToUser");
		_ds.display(eFrom, "eFrom");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sLiveChannelId, "sLiveChannelId");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is true for every field but the last, so no separator follows sLiveChannelId.
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(stToUser, true);
		_ds.displaySimple(eFrom, true);
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sLiveChannelId, false);
	}

}
