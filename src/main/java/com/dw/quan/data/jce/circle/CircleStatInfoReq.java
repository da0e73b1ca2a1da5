/*
 * Request carrying a user session, a circle id and a date at JCE tags 0, 1 and 2. writeTo writes
 * all three without null checks, and readFrom requires all three, so a decodable message always
 * holds every field. The static session template tells the reader what struct type to decode at
 * tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleStatInfoReq extends JceStruct implements Cloneable {

	/**
	 * Created once at class load and shared by every read; readFrom uses it only as the type
	 * sample.
	 */
	static UserSession sessionTemplate = new UserSession();
	
	/**
	 * Null until readFrom decodes one or a caller assigns it, unlike the two strings, which start
	 * empty.
	 */
	public UserSession stSession = null;
	public String sCircleId = "";
	public String sDate = "";

	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		// The cast is unchecked, so an argument of another class throws ClassCastException instead
		// of returning false.
		CircleStatInfoReq other = (CircleStatInfoReq) obj;
		return 
			JceUtil.equals(stSession, other.stSession) &&
			JceUtil.equals(sCircleId, other.sCircleId) &&
			JceUtil.equals(sDate, other.sDate);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(sCircleId, 1);
		_os.write(sDate, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// All three tags are required. A stream missing one fails at that tag, with fields read
		// before it already assigned.
		stSession = (UserSession)_is.read(sessionTemplate, 0, true);
		sCircleId = _is.readString(1, true);
		sDate = _is.readString(2, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sDate, "sDate");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// false is passed only for sDate, the last field.
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sDate, false);
	}

}
