/*
 * Models a paged request with a session, a circle id, a type code, a start offset and a count at
 * tags 0 to 4. writeTo skips a null session or id but always writes the three ints. readFrom reads
 * every tag as optional and passes each int's current value as the fallback. As a result, a fresh
 * object keeps iStart 0 and iCount 20 when those tags are absent.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetHonorTopReq extends JceStruct implements Cloneable {
	public UserSession stSession = null;
	public String sCircleId = "";
	/**
	 * Stored as a plain int; neither writeTo nor readFrom applies any range check to it.
	 */
	public int iHonorTopType = 0;
	public int iStart = 0;
	/**
	 * Default page size. Example: a new object decoded from a stream without tag 4 keeps 20,
	 * because read returns its fallback argument for that tag.
	 */
	public int iCount = 20;

	public GetHonorTopReq() {
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			GetHonorTopReq local = (GetHonorTopReq) obj;
			if ((JceUtil.equals(stSession, local.stSession))
					&& (JceUtil.equals(sCircleId, local.sCircleId))
					&& (JceUtil.equals(iHonorTopType, local.iHonorTopType))
					&& (JceUtil.equals(iStart, local.iStart))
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

	/**
	 * Tags 0 and 1 are written only when set; tags 2 to 4 are always present in the output.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != stSession) {
			_os.write(stSession, 0);
		}
		if (null != sCircleId) {
			_os.write(sCircleId, 1);
		}
		_os.write(iHonorTopType, 2);
		_os.write(iStart, 3);
		_os.write(iCount, 4);
	}

	/**
	 * Template instance passed to read so that tag 0 decodes as a UserSession.
	 */
	static UserSession cache_stSession;
	static {
		cache_stSession = new UserSession();
	}

	/**
	 * The tag numbers must match writeTo one for one; renumbering a tag on one side only would
	 * shift values into the wrong fields.
	 */
	public void readFrom(JceInputStream _is) {
		this.stSession = ((UserSession) _is
				.read(cache_stSession, 0, false));
		this.sCircleId = _is.readString(1, false);
		this.iHonorTopType = ((int) _is.read(iHonorTopType, 2, false));
		this.iStart = ((int) _is.read(iStart, 3, false));
		this.iCount = ((int) _is.read(iCount, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(iHonorTopType, "iHonorTopType");
		_ds.display(iStart, "iStart");
		_ds.display(iCount, "iCount");
	}

	/**
	 * The flag is true for every field except iCount, which is last.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.iHonorTopType, true);
		_ds.displaySimple(this.iStart, true);
		_ds.displaySimple(this.iCount, false);
	}

}
