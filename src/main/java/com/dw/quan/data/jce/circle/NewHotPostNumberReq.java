/*
 * Carries one user session as a Jce-encoded request. writeTo puts stSession under tag 0, and
 * readFrom requires that tag back, using the shared UserSession template to learn what to build.
 * display and displaySimple print the same single field as text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NewHotPostNumberReq extends JceStruct implements Cloneable {

	/**
	 * Shared by every instance and passed to JceInputStream.read only to name the struct class
	 * expected at tag 0.
	 */
	static UserSession sessionTemplate = new UserSession();

	public UserSession stSession = null;
	
	public NewHotPostNumberReq() {
	}
	
	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		NewHotPostNumberReq other = (NewHotPostNumberReq) o;

		return (
		        JceUtil.equals(this.stSession, other.stSession)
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
		_os.write(this.stSession, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The required flag is true, so the reader treats a stream lacking tag 0 as an error.
		this.stSession = (UserSession) _is.read(sessionTemplate, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
	}
	
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, false);
	}
}
