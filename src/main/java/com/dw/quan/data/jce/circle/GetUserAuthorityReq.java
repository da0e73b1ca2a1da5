/*
 * Wraps a single user session as a JCE request with one required field under tag 0. writeTo puts
 * the session out at tag 0, and readFrom reads it back from the same tag using the static default
 * session as the type sample. equals compares the session, and clone gives a shallow copy that
 * shares it.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetUserAuthorityReq extends JceStruct implements Cloneable {

	static UserSession defaultSession = new UserSession();

	public UserSession session = null;

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		GetUserAuthorityReq t = (GetUserAuthorityReq) obj;
		return (JceUtil.equals(this.session, t.session));
	}
	
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	//克隆对象的时候使用，
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

	public void writeTo(JceOutputStream _os) {
		_os.write(session, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The default session only tells the reader which type to build; the value read replaces
		// the field.
		this.session = (UserSession) _is.read(defaultSession, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(session, "session");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(session, false);
	}

}
