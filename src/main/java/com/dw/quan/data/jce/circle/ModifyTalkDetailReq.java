/*
 * Requests a change to a talk: a session at tag 0, a talk id at tag 1 and a map of integer keys to
 * string values at tag 2. Unlike ModifyCircleReq, every field here is optional. writeTo drops any
 * field that is null, and readFrom accepts a stream that has none of the tags. The static defaults
 * act only as type samples for the reader.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class ModifyTalkDetailReq extends JceStruct implements Cloneable {
	static UserSession sessionDefault = new UserSession();
	/**
	 * Holds one entry, 0 mapped to an empty string, so the reader can take the key and value types
	 * for tag 2 from it.
	 */
	static Map<Integer, String> fieldsDefault = new HashMap<Integer, String>();
	static {
		fieldsDefault.put(new Integer(0), "");
	}

	public UserSession session = null;
	public String talkId = "";
	public Map<Integer, String> talkFields = null;

	/**
	 * Compares session, talkId and talkFields with JceUtil.equals. Only null is rejected before
	 * the cast.
	 */
	public boolean equals(Object myClass) {
		if (null == myClass) {
			return false;
		}
		ModifyTalkDetailReq other = (ModifyTalkDetailReq) myClass;
		return JceUtil.equals(session, other.session)
				&& JceUtil.equals(talkId, other.talkId)
				&& JceUtil.equals(talkFields, other.talkFields);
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

	public void writeTo(JceOutputStream _os) {
		if (null != session) {
			_os.write(session, 0);
		}
		if (null != talkId) {
			_os.write(talkId, 1);
		}
		if (null != talkFields) {
			_os.write(talkFields, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.session = (UserSession) _is.read(sessionDefault, 0, false);
		this.talkId = _is.readString(1, false);
		this.talkFields = (Map) _is.read(fieldsDefault, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.session, "session");
		_ds.display(this.talkId, "talkId");
		_ds.display(this.talkFields, "talkFields");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.session, true);
		_ds.displaySimple(this.talkId, true);
		_ds.displaySimple(this.talkFields, false);
	}

}
