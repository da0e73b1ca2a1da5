/*
 * Queries admin application records (查询申请记录) as a JCE struct: a session, a circle id and the
 * applicant account, at tags 0 to 2. writeTo and readFrom use the same tags in the same order, and
 * all three are required on read. The static templates give the decoder the classes for the two
 * nested objects.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 查询申请记录
 */
public final class GetAdminApplyReq extends JceStruct implements Cloneable {

	/**
	 * Templates for decoding tags 0 and 2.
	 */
	static UserSession sessionTemplate = new UserSession();
	static UserAccount applicantTemplate = new UserAccount();
	
	public UserSession stSession = null;
	/**
	 * Starts as an empty string rather than null.
	 */
	public String sCircleId = "";
	public UserAccount stApplicant = null;

	public GetAdminApplyReq() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetAdminApplyReq t = (GetAdminApplyReq) o;
		// Compares session, circle id and applicant in tag order through JceUtil.
		return (JceUtil.equals(this.stSession, t.stSession))
				&& (JceUtil.equals(this.sCircleId, t.sCircleId))
				&& (JceUtil.equals(this.stApplicant, t.stApplicant));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag order is session, circle id, applicant; the reader must use the same numbers.
		_os.write(stSession, 0);
		_os.write(sCircleId, 1);
		_os.write(stApplicant, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		stSession = (UserSession) _is.read(sessionTemplate, 0, true);
		// The circle id is read with readString, not a template, and is required like the other
		// two tags.
		sCircleId = _is.readString(1, true);
		stApplicant = (UserAccount) _is.read(applicantTemplate, 2, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(stApplicant, "stApplicant");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sCircleId, true);
		// Only the last field passes false, so a separator falls only between values.
		_ds.displaySimple(stApplicant, false);
	}

}
