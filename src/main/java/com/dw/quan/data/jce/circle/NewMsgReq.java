/*
 * Request naming a session, a business id, a circle id and a string map under tags 0–3. The
 * session is required on read while the other three are optional, and writeTo leaves out a null
 * circle id or map. eBusinessId starts at the numeric value of EResourceBusiness.RESOURCE_CIRCLE,
 * so a caller that never sets it sends that value, and decoding without tag 1 keeps it. Static
 * templates give the reader the struct and map types.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class NewMsgReq extends JceStruct implements Cloneable {

	static UserSession sessionTemplate = new UserSession();

	static int defaultInt = 0;
	
	
	/**
	 * Holds one key/value pair so the reader has a sample entry from which to take the key and
	 * value types for tag 3.
	 */
	static Map<String, String> extInfoTemplate;
	static {
		extInfoTemplate = new HashMap<String, String>();
		extInfoTemplate.put("", "");
	}

	public UserSession stSession = null;
	
	/**
	 * Stores the enum's int value rather than the enum itself, because tag 1 is encoded as a plain
	 * int.
	 */
	public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
	
	public String sCircleId = "";
	
	public Map<String, String> extInfo = null;
	
	public NewMsgReq() {
		
	}
	
	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		NewMsgReq other = (NewMsgReq) o;

		return (
		        JceUtil.equals(this.stSession, other.stSession) &&
		        JceUtil.equals(this.eBusinessId, other.eBusinessId) &&
		        JceUtil.equals(this.sCircleId, other.sCircleId) &&
		        JceUtil.equals(this.extInfo, other.extInfo)
		);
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
	
	public void writeTo(JceOutputStream _os) {
		// The session is written unguarded and is the only tag readFrom requires.
		_os.write(this.stSession, 0);
		_os.write(this.eBusinessId, 1);
		if (this.sCircleId != null) {
			_os.write(this.sCircleId, 2);
		}
		if (this.extInfo != null) {
			_os.write(this.extInfo, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(sessionTemplate, 0, true);
		// The current value is the fallback, so on a new instance a missing tag 1 leaves
		// RESOURCE_CIRCLE's value in place.
		this.eBusinessId = _is.read(this.eBusinessId, 1, false);
		this.sCircleId = _is.readString(2, false);
		// The unchecked cast relies on the template's String-to-String sample entry.
		this.extInfo = (Map<String, String>) _is.read(extInfoTemplate, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.eBusinessId, "eBusinessId");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.extInfo, "extInfo");
	}
	
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.eBusinessId, true);
		_ds.displaySimple(this.sCircleId, true);
		// Only the last field, extInfo, passes false, so no separator follows it.
		_ds.displaySimple(this.extInfo, false);
		
	}

}
