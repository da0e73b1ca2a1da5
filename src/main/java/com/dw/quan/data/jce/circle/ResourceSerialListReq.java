/*
 * Request for a list of a resource's serials. It carries the user session, business id and
 * resource id, plus the paging fields sLastSerialId, lLastSerialTime, iIndexOrder and iReqCount.
 * writeTo and readFrom map the fields to tags 0 to 6 in declaration order, with the session
 * encoded as a nested UserSession struct. On read the session, business id and resource id are the
 * tags with the flag true; the paging fields are read with false.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ResourceSerialListReq extends JceStruct implements
		Cloneable {
	public UserSession stSession;
	public int eBusinessId;
	public String sResourceId;
	public String sLastSerialId;
	public long lLastSerialTime;
	public int iIndexOrder;
	public int iReqCount;

	/**
	 * iReqCount defaults to 20, so a caller that never sets it sends 20 at tag 6. stSession stays
	 * null until the caller assigns one.
	 */
	public ResourceSerialListReq() {
		stSession = null;
		eBusinessId = 0;
		sResourceId = "";
		sLastSerialId = "";
		lLastSerialTime = 0L;
		iIndexOrder = 0;
		iReqCount = 20;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ResourceSerialListReq r = (ResourceSerialListReq) o;
		return (JceUtil.equals(stSession, r.stSession))
				&& (JceUtil.equals(eBusinessId, r.eBusinessId))
				&& (JceUtil.equals(sResourceId, r.sResourceId))
				&& (JceUtil.equals(sLastSerialId, r.sLastSerialId))
				&& (JceUtil.equals(lLastSerialTime, r.lLastSerialTime))
				&& (JceUtil.equals(iIndexOrder, r.iIndexOrder))
				&& (JceUtil.equals(iReqCount, r.iReqCount));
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
			assert false; // never happen
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		// stSession and sResourceId are written unconditionally. Only sLastSerialId is skipped
		// when null, and readFrom reads tag 3 with the flag false.
		_os.write(stSession, 0);
		_os.write(eBusinessId, 1);
		_os.write(sResourceId, 2);
		if (null != sLastSerialId) {
			_os.write(sLastSerialId, 3);
		}
		_os.write(lLastSerialTime, 4);
		_os.write(iIndexOrder, 5);
		_os.write(iReqCount, 6);
	}

	/**
	 * Prototype passed to the read so that tag 0 is decoded as a UserSession; it is shared by
	 * every call to readFrom.
	 */
	static UserSession sessionTemplate = new UserSession();
	static int placeholderIntItem = 0;

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(sessionTemplate, 0, true);

		this.eBusinessId = _is.read(eBusinessId, 1, true);

		this.sResourceId = _is.readString(2, true);

		this.sLastSerialId = _is.readString(3, false);

		this.lLastSerialTime = _is.read(lLastSerialTime, 4, false);

		this.iIndexOrder = _is.read(iIndexOrder, 5, false);

		// Because the current iReqCount is passed as the fallback, a stream without tag 6 keeps
		// whatever this instance already held, which is 20 on a new one.
		this.iReqCount = _is.read(iReqCount, 6, false);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(eBusinessId, "eBusinessId");
		_ds.display(sResourceId, "sResourceId");
		_ds.display(sLastSerialId, "sLastSerialId");
		_ds.display(lLastSerialTime, "lLastSerialTime");
		_ds.display(iIndexOrder, "iIndexOrder");
		_ds.display(iReqCount, "iReqCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(eBusinessId, true);
		_ds.displaySimple(sResourceId, true);
		_ds.displaySimple(sLastSerialId, true);
		_ds.displaySimple(lLastSerialTime, true);
		_ds.displaySimple(iIndexOrder, true);
		_ds.displaySimple(iReqCount, false);
	}

}
