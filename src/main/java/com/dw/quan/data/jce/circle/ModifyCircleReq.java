/*
 * Requests a change to a circle: a user session at tag 0, a circle id at tag 1 and a map from
 * integer field keys to string values at tag 2. All three tags are read as required and are
 * written without null checks. stSession and mCircleFields start as null, so they must be set
 * before writeTo is called.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class ModifyCircleReq extends JceStruct implements Cloneable {
	static UserSession sessionDefault = new UserSession();
	/**
	 * Holds one entry, 0 mapped to an empty string, so the reader has a sample key type and value
	 * type for decoding tag 2.
	 */
	static Map<Integer, String> fieldsDefault = new HashMap<Integer, String>();
	static {
		fieldsDefault.put(new Integer(0), "");
	}

	public UserSession stSession = null;
	public String sCircleId = "";
	public Map<Integer, String> mCircleFields = null;

	public boolean equals(Object myClass) {
		if (null == myClass) {
			return false;
		}
		ModifyCircleReq other = (ModifyCircleReq) myClass;
		return JceUtil.equals(stSession, other.stSession)
				&& JceUtil.equals(sCircleId, other.sCircleId)
				&& JceUtil.equals(mCircleFields, other.mCircleFields);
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
	 * Writes tags in ascending order 0, 1, 2, matching the order readFrom reads them.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(sCircleId, 1);
		_os.write(mCircleFields, 2);
	}

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(sessionDefault, 0, true);
		this.sCircleId = _is.readString(1, true);
		this.mCircleFields = (Map) _is.read(fieldsDefault, 2, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.mCircleFields, "mCircleFields");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.mCircleFields, false);
	}

}
