/*
 * Holds a user's profile (a sex code, age, region, job, signature and active-day count) as a JCE
 * struct that writeTo encodes, readFrom decodes and display or displaySimple print. Each field has
 * a fixed numeric tag from 0 to 5, and writeTo and readFrom must use the same tag for each field
 * or values will not round-trip. readFrom treats every tag as optional, so data from a peer that
 * sends only some fields still decodes.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserInformation extends JceStruct implements Cloneable {

	public int eSex;
	public int iAge;
	public String sRegion;
	public String sJob;
	public String sSign;
	public int iActiveDay;

	public UserInformation() {
		// Defaults to EUserSex's unknown value. Because readFrom passes the current field as its
		// fallback, data without tag 0 keeps this default.
		this.eSex = EUserSex.SEX_UNKNOWN.value();
		this.iAge = 0;
		this.sRegion = "";
		this.sJob = "";
		this.sSign = "";
		this.iActiveDay = 0;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			UserInformation oTmp = (UserInformation) o;
			ret = JceUtil.equals(this.eSex, oTmp.eSex)
					&& JceUtil.equals(this.iAge, oTmp.iAge)
					&& JceUtil.equals(this.sRegion, oTmp.sRegion)
					&& JceUtil.equals(this.sJob, oTmp.sJob)
					&& JceUtil.equals(this.sSign, oTmp.sSign)
					&& JceUtil.equals(this.iActiveDay, oTmp.iActiveDay);
		}
		return ret;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	static int reserved;

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public void setAge(int iAge) {
		this.iAge = iAge;
	}

	public void setRegion(String sRegion) {
		this.sRegion = sRegion;
	}

	public void setJob(String sJob) {
		this.sJob = sJob;
	}

	public void setSign(String sSign) {
		this.sSign = sSign;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.eSex, 0);
		_os.write(this.iAge, 1);
		// Null strings are not written at all, so their tag is absent from the output and a reader
		// treats that field as missing.
		if (null != this.sRegion) {
			_os.write(this.sRegion, 2);
		}
		if (null != this.sJob) {
			_os.write(this.sJob, 3);
		}
		if (null != this.sSign) {
			_os.write(this.sSign, 4);
		}
		_os.write(this.iActiveDay, 5);
	}

	public void readFrom(JceInputStream _is) {
		// Passing the field itself makes it the fallback, and false marks the tag as optional. So
		// if the data has no tag 1, iAge keeps whatever it held before the call, which is 0 on a
		// fresh instance.
		this.eSex = _is.read(this.eSex, 0, false);
		this.iAge = _is.read(this.iAge, 1, false);
		this.sRegion = _is.readString(2, false);
		this.sJob = _is.readString(3, false);
		this.sSign = _is.readString(4, false);
		this.iActiveDay = _is.read(this.iActiveDay, 5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eSex, "eSex");
		_ds.display(this.iAge, "iAge");
		_ds.display(this.sRegion, "sRegion");
		_ds.display(this.sJob, "sJob");
		_ds.display(this.sSign, "sSign");
		_ds.display(this.iActiveDay, "iActiveDay");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.eSex, true);
		_ds.displaySimple(this.iAge, true);
		_ds.displaySimple(this.sRegion, true);
		_ds.displaySimple(this.sJob, true);
		_ds.displaySimple(this.sSign, true);
		// The last field passes false so that no separator follows it. Every earlier field passes
		// true.
		_ds.displaySimple(this.iActiveDay, false);
	}

}
