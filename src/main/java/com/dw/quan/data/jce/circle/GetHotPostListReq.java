/*
 * Models a paged request with a session and paging ints at tags 0 to 2, which readFrom requires,
 * followed by a business id, a subject and a last-post id at tags 3 to 5, which it treats as
 * optional. writeTo writes the first five fields unconditionally and skips sLastPostId when it is
 * null. The optional ints fall back to their current values on read. For a new object, that means
 * eBusinessId keeps the value of EResourceBusiness.RESOURCE_CIRCLE.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetHotPostListReq extends JceStruct implements Cloneable {
	public UserSession stSession = null;
	public int iStart = 0;
	/**
	 * Default page size of 20. It is required on read, so a decoded value always replaces it.
	 */
	public int iReqCount = 20;
	/**
	 * The default comes from the enum constant when the object is built. readFrom keeps it when
	 * tag 3 is absent, because the current value is passed as the fallback.
	 */
	public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
	public int iSubject = 0;
	public String sLastPostId = "";

	public GetHotPostListReq() {
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			GetHotPostListReq local = (GetHotPostListReq) obj;
			if ((JceUtil.equals(stSession, local.stSession))
					&& (JceUtil.equals(iStart, local.iStart))
					&& (JceUtil.equals(iReqCount, local.iReqCount))
					&& (JceUtil.equals(eBusinessId, local.eBusinessId))
					&& (JceUtil.equals(iSubject, local.iSubject))
					&& (JceUtil.equals(sLastPostId, local.sLastPostId))) {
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

	/**
	 * stSession has no null check here, unlike sLastPostId, and readFrom marks tag 0 as required.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(iStart, 1);
		_os.write(iReqCount, 2);
		_os.write(eBusinessId, 3);
		_os.write(iSubject, 4);
		// Only the string at tag 5 is optional on write; the five fields before it are always
		// emitted.
		if (null != sLastPostId) {
			_os.write(sLastPostId, 5);
		}
	}

	static UserSession cache_stSession;

	static int cache_eBusinessId = 0;

	static {
		cache_stSession = new UserSession();
	}

	/**
	 * Tags 0 to 2 are flagged true, meaning required, and tags 3 to 5 are flagged false, meaning
	 * optional. Any new field should take tag 6 in both writeTo and readFrom.
	 */
	public void readFrom(JceInputStream _is) {
		this.stSession = ((UserSession) _is.read(cache_stSession, 0, true));
		this.iStart = ((int) _is.read(iStart, 1, true));
		this.iReqCount = ((int) _is.read(iReqCount, 2, true));
		this.eBusinessId = ((int) _is.read(eBusinessId, 3, false));
		this.iSubject = ((int) _is.read(iSubject, 4, false));
		this.sLastPostId = _is.readString(5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(iStart, "iStart");
		_ds.display(iReqCount, "iReqCount");
		_ds.display(eBusinessId, "eBusinessId");
		_ds.display(iSubject, "iSubject");
		_ds.display(sLastPostId, "sLastPostId");
	}

	/**
	 * The flag is true for each field but sLastPostId, which comes last.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.iStart, true);
		_ds.displaySimple(this.iReqCount, true);
		_ds.displaySimple(this.eBusinessId, true);
		_ds.displaySimple(this.iSubject, true);
		_ds.displaySimple(this.sLastPostId, false);
	}

}
