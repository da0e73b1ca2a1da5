/*
 * Request whose only content is a user session at JCE tag 0. writeTo always writes it, and
 * readFrom requires it, using the static session template as the type sample. equals, display and
 * displaySimple each look at that one field.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleSubjectListReq extends JceStruct implements Cloneable {

	static UserSession sessionTemplate = new UserSession();
	
	/**
	 * Null until readFrom decodes one or a caller assigns it.
	 */
	public UserSession stSession = null;

	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		CircleSubjectListReq other = (CircleSubjectListReq) obj;
		return 
			JceUtil.equals(stSession, other.stSession);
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
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Decoding fails if tag 0 is absent.
		stSession = (UserSession)_is.read(sessionTemplate, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, false);
	}

}
