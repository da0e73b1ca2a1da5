/*
 * Describes one circle subject: an int id, a name, a long subject id and an icon string at JCE
 * tags 0 to 3. writeTo always writes the two numbers and skips either string when null. readFrom
 * treats all four tags as optional. Getters and setters cover only eId and sName, so lSubjectId
 * and sIcon are reached through the public fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 圈子主题
 */
public final class CircleSubject extends JceStruct implements Cloneable {

	static int defaultValue = 0;
	
	/**
	 * Tag 0; getId and setId read and write this field, not lSubjectId.
	 */
	public int eId = 0;
	public String sName = "";
	/**
	 * A separate long id alongside eId; equals, writeTo and readFrom handle the two independently.
	 */
	public long lSubjectId = 0;
	public String sIcon = "";

	public int getId() {
		return eId;
	}

	public void setId(int eId) {
		this.eId = eId;
	}

	public String getName() {
		return sName;
	}

	public void setName(String sName) {
		this.sName = sName;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		// The cast is unchecked, so an argument of another class throws ClassCastException instead
		// of returning false.
		CircleSubject other = (CircleSubject) obj;
		return 
			JceUtil.equals(eId, other.eId) &&
			JceUtil.equals(sName, other.sName) &&
			JceUtil.equals(lSubjectId, other.lSubjectId) &&
			JceUtil.equals(sIcon, other.sIcon);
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
		_os.write(eId, 0);
		// Null strings are skipped. readFrom accepts the gap because tags 1 and 3 are optional.
		if (null != sName) {
			_os.write(sName, 1);
		}
		_os.write(lSubjectId, 2);
		if (null != sIcon) {
			_os.write(sIcon, 3);
		}

	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Every tag is optional. When a numeric tag is absent, that number keeps its current
		// value, because the current value is passed as the fallback.
		eId = _is.read(eId, 0, false);
		sName = _is.readString(1, false);
		lSubjectId = _is.read(lSubjectId, 2, false);
		sIcon = _is.readString(3, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(eId, "eId");
		_ds.display(sName, "sName");
		_ds.display(lSubjectId, "lSubjectId");
		_ds.display(sIcon, "sIcon");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(eId, true);
		_ds.displaySimple(sName, true);
		_ds.displaySimple(lSubjectId, true);
		// false is passed only for sIcon, the last field.
		_ds.displaySimple(sIcon, false);
	}
}
