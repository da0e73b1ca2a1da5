/*
 * Carries a user card response: two user records for the target, a role, follow and fan counts, a
 * follow relation and the caller's role, all in JCE. Tags run 0, 1, 2, then 4 to 7; tag 3 is
 * neither written nor read, so any change to the numbering must keep both methods in step. Every
 * field is optional on read, and the two records are written only when non-null. equals compares
 * all seven fields, and clone copies them shallowly.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetUserCardRsp extends JceStruct implements Cloneable {

	static UserInformation defaultUserInformation = new UserInformation();
	static UserInfo defaultUserInfo = new UserInfo();
	static int defaultRoleValue = 0;
	static int defaultCountValue = 0;
	static int defaultRelationValue = 0;

	public UserInformation stToUserInformation = null;
	public UserInfo stToUserInfo = null;
	public int eToUserRole = 0;
	public int iFollowCount = 0;
	public int iFansCount = 0;
	public int eFollowRelation = 0;
	public int eUserRole = 0;

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		GetUserCardRsp t = (GetUserCardRsp) obj;
		return (JceUtil.equals(this.stToUserInformation, t.stToUserInformation))
				&& (JceUtil.equals(this.stToUserInfo, t.stToUserInfo))
				&& (JceUtil.equals(this.eToUserRole, t.eToUserRole))
				&& (JceUtil.equals(this.iFollowCount, t.iFollowCount))
				&& (JceUtil.equals(this.iFansCount, t.iFansCount))
				&& (JceUtil.equals(this.eFollowRelation, t.eFollowRelation))
				&& (JceUtil.equals(this.eUserRole, t.eUserRole));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	// 克隆对象的时候使用，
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
		// The records are skipped when null, so readFrom must accept their absence, which it does
		// with the false flag.
		if (null != stToUserInformation) {
			_os.write(stToUserInformation, 0);
		}
		if (null != stToUserInfo) {
			_os.write(stToUserInfo, 1);
		}
		_os.write(eToUserRole, 2);
		// The counts start at tag 4; tag 3 is left unused by both writeTo and readFrom.
		_os.write(iFollowCount, 4);
		_os.write(iFansCount, 5);
		_os.write(eFollowRelation, 6);
		_os.write(eUserRole, 7);
	}

	public void readFrom(JceInputStream _is) {
		this.stToUserInformation = (UserInformation) _is.read(
				defaultUserInformation, 0, false);
		this.stToUserInfo = (UserInfo) _is.read(defaultUserInfo, 1, false);
		// Each int read passes the field's current value, so a missing tag leaves the field as it
		// was, 0 on a fresh object.
		this.eToUserRole = _is.read(eToUserRole, 2, false);
		this.iFollowCount = _is.read(iFollowCount, 4, false);
		this.iFansCount = _is.read(iFansCount, 5, false);
		this.eFollowRelation = _is.read(eFollowRelation, 6, false);
		this.eUserRole = _is.read(eUserRole, 7, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stToUserInformation, "stToUserInformation");
		_ds.display(stToUserInfo, "stToUserInfo");
		_ds.display(eToUserRole, "eToUserRole");
		_ds.display(iFollowCount, "iFollowCount");
		_ds.display(iFansCount, "iFansCount");
		_ds.display(eFollowRelation, "eFollowRelation");
		_ds.display(eUserRole, "eUserRole");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stToUserInformation, true);
		_ds.displaySimple(stToUserInfo, true);
		_ds.displaySimple(eToUserRole, true);
		_ds.displaySimple(iFollowCount, true);
		_ds.displaySimple(iFansCount, true);
		_ds.displaySimple(eFollowRelation, true);
		_ds.displaySimple(eUserRole, false);
	}

}
