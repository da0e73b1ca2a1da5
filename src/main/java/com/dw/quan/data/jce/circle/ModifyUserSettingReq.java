/*
 * Requests changes to a user's settings: a session at tag 0 and a map of integer setting keys to
 * string values at tag 1. Both tags are read as required and written without null checks. Both
 * fields start as null, so they must be set before writeTo.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class ModifyUserSettingReq extends JceStruct implements Cloneable {
	static UserSession sessionDefault = new UserSession();
	/**
	 * Holds one entry, 0 mapped to an empty string, which gives the reader key and value type
	 * samples for the map at tag 1.
	 */
	static Map<Integer, String> fieldsDefault = new HashMap<Integer, String>();
	static {
		fieldsDefault.put(new Integer(0), "");
	}

	public UserSession stSession = null;
	public Map<Integer, String> mFields = null;

	public boolean equals(Object myClass) {
		if (null == myClass) {
			return false;
		}
		ModifyUserSettingReq other = (ModifyUserSettingReq) myClass;
		return JceUtil.equals(stSession, other.stSession)
				&& JceUtil.equals(mFields, other.mFields);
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
		_os.write(stSession, 0);
		_os.write(mFields, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(sessionDefault, 0, true);
		// The raw Map cast relies on tag 1 holding the Integer-to-String map that writeTo emits.
		this.mFields = (Map) _is.read(fieldsDefault, 1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.mFields, "mFields");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.mFields, false);
	}

}
