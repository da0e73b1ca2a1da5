/*
 * Models a request with an optional UserSession at tag 0, a circle id at tag 1 and a count at tag
 * 2 for the JCE protocol. Every tag is optional on read, and writeTo skips a null session or id.
 * The count defaults to 4. readFrom passes the current value of each primitive field as the
 * fallback, so a fresh object keeps 4 when tag 2 is missing.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetHonorTopListReq extends JceStruct implements Cloneable {
	public UserSession stSession = null;
	public String sCircleId = "";
	/**
	 * Default count. Example: decoding a stream that has only tags 0 and 1 into a new object
	 * leaves iCount at 4, because read receives 4 as its fallback.
	 */
	public int iCount = 4;

	public GetHonorTopListReq() {
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			GetHonorTopListReq local = (GetHonorTopListReq) obj;
			if ((JceUtil.equals(stSession, local.stSession))
					&& (JceUtil.equals(sCircleId, local.sCircleId))
					&& (JceUtil.equals(iCount, local.iCount))) {
				result = true;
			}
		}
		return result;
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
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// Null object fields are left out of the stream, which is consistent with readFrom
		// treating tags 0 and 1 as optional.
		if (null != stSession) {
			_os.write(stSession, 0);
		}
		if (null != sCircleId) {
			_os.write(sCircleId, 1);
		}
		// A primitive field is never null, so it is always written.
		_os.write(iCount, 2);
	}

	static UserSession cache_stSession;
	static {
		cache_stSession = new UserSession();
	}

	/**
	 * Each read passes false, so any tag may be absent.
	 */
	public void readFrom(JceInputStream _is) {
		this.stSession = ((UserSession) _is
				.read(cache_stSession, 0, false));
		this.sCircleId = _is.readString(1, false);
		this.iCount = ((int) _is.read(iCount, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(iCount, "iCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.iCount, false);
	}
}
