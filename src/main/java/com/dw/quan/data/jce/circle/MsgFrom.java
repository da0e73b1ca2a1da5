/*
 * Identifies where a message came from. It holds an int source kind at tag 0, which is required on
 * read and always written, plus an optional CircleInfo at tag 1 and an optional UserInfo at tag 2.
 * The code does not link eMsgFrom to which of the two is set. writeTo omits whichever is null, and
 * readFrom reads both as optional, using the static defaults as type samples.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MsgFrom extends JceStruct implements Cloneable {
	static int defaultInt = 0;
	static CircleInfo circleDefault = new CircleInfo();
	static UserInfo userDefault = new UserInfo();

	public int eMsgFrom = 0;
	public CircleInfo stCircle = null;
	public UserInfo stMsgUser = null;

	public boolean equals(Object myClass) {
		if (null == myClass) {
			return false;
		}
		MsgFrom other = (MsgFrom) myClass;
		return JceUtil.equals(eMsgFrom, other.eMsgFrom)
				&& JceUtil.equals(stCircle, other.stCircle)
				&& JceUtil.equals(stMsgUser, other.stMsgUser);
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
	 * Writes in tag order 0, 1, 2, the same tags readFrom expects.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(eMsgFrom, 0);
		if (null != stCircle) {
			_os.write(stCircle, 1);
		}
		if (null != stMsgUser) {
			_os.write(stMsgUser, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.eMsgFrom = _is.read(this.eMsgFrom, 0, true);
		this.stCircle = (CircleInfo) _is.read(circleDefault, 1, false);
		this.stMsgUser = (UserInfo) _is.read(userDefault, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eMsgFrom, "eMsgFrom");
		_ds.display(this.stCircle, "stCircle");
		_ds.display(this.stMsgUser, "stMsgUser");
	}

	/**
	 * Only the last field passes false, so separators fall between fields and none follows
	 * stMsgUser.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.eMsgFrom, true);
		_ds.displaySimple(this.stCircle, true);
		_ds.displaySimple(this.stMsgUser, false);
	}

}
