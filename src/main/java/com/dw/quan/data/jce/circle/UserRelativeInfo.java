/*
 * Bundles one user's UserInfo with device and network identifiers (IMEI, GUID, IP), an active-day
 * count and two forbidden flags, as a JCE struct. Tags 0 to 4 are required on read, so decoding
 * fails if any of them is missing. The two flags at tags 5 and 6 are optional and fall back to
 * their current values, which are false after construction. UserRelativeInfoRsp decodes this type
 * both as a single struct and as the elements of a list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserRelativeInfo extends JceStruct implements Cloneable {

	public UserInfo stUserInfo;
	public String sImei;
	public String sGuid;
	public String sIp;
	public int iActiveDay;
	public boolean bGuidForbidden;
	public boolean bImeiForbidden;

	public UserRelativeInfo() {
		// No UserInfo is built here. The field stays null until readFrom or a caller assigns it.
		this.stUserInfo = null;
		this.sImei = "";
		this.sGuid = "";
		this.sIp = "";
		this.iActiveDay = 0;
		this.bGuidForbidden = false;
		this.bImeiForbidden = false;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			UserRelativeInfo oTmp = (UserRelativeInfo) o;
			ret = JceUtil.equals(this.stUserInfo, oTmp.stUserInfo)
					&& JceUtil.equals(this.sImei, oTmp.sImei)
					&& JceUtil.equals(this.sGuid, oTmp.sGuid)
					&& JceUtil.equals(this.sIp, oTmp.sIp)
					&& JceUtil.equals(this.iActiveDay, oTmp.iActiveDay)
					&& JceUtil.equals(this.bGuidForbidden, oTmp.bGuidForbidden)
					&& JceUtil.equals(this.bImeiForbidden, oTmp.bImeiForbidden);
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

	/**
	 * Shared type template that tells the decoder which struct to build for tag 0. A single
	 * instance serves every decode of this class.
	 */
	static UserInfo defaultUserInfo = new UserInfo();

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
		_os.write(this.stUserInfo, 0);
		_os.write(this.sImei, 1);
		_os.write(this.sGuid, 2);
		_os.write(this.sIp, 3);
		_os.write(this.iActiveDay, 4);
		_os.write(this.bGuidForbidden, 5);
		_os.write(this.bImeiForbidden, 6);
	}

	public void readFrom(JceInputStream _is) {
		// The true flag makes tags 0 to 4 mandatory, so data lacking any of them fails to decode
		// instead of leaving the constructor defaults.
		this.stUserInfo = (UserInfo) _is.read(defaultUserInfo, 0, true);
		this.sImei = _is.readString(1, true);
		this.sGuid = _is.readString(2, true);
		this.sIp = _is.readString(3, true);
		this.iActiveDay = _is.read(this.iActiveDay, 4, true);
		// The forbidden flags are optional. Older data without tags 5 and 6 still decodes, and
		// these fields keep the values they held before the call.
		this.bGuidForbidden = _is.read(this.bGuidForbidden, 5, false);
		this.bImeiForbidden = _is.read(this.bImeiForbidden, 6, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stUserInfo, "stUserInfo");
		_ds.display(this.sImei, "sImei");
		_ds.display(this.sGuid, "sGuid");
		_ds.display(this.sIp, "sIp");
		_ds.display(this.iActiveDay, "iActiveDay");
		_ds.display(this.bGuidForbidden, "bGuidForbidden");
		_ds.display(this.bImeiForbidden, "bImeiForbidden");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stUserInfo, true);
		_ds.displaySimple(this.sImei, true);
		_ds.displaySimple(this.sGuid, true);
		_ds.displaySimple(this.sIp, true);
		_ds.displaySimple(this.iActiveDay, true);
		_ds.displaySimple(this.bGuidForbidden, true);
		// Passes false because this is the final field, so no trailing separator is printed.
		_ds.displaySimple(this.bImeiForbidden, false);
	}

}
