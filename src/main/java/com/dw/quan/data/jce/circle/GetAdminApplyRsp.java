/*
 * Holds the reply to an admin application query as a JCE struct: user info, score level, honor
 * info, the application record and a status code, at tags 0 to 4. writeTo and readFrom share these
 * tags and their order. readFrom needs every tag and uses the static templates to choose the
 * classes for the four nested objects. display and displaySimple print all five fields in the same
 * order for logs.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 
 * 查询申请记录响应
 */
public final class GetAdminApplyRsp extends JceStruct implements Cloneable {

	/**
	 * One template per nested tag (0 to 3); the decoder reads each tag into an object of the
	 * template's class.
	 */
	static UserInfo userTemplate = new UserInfo();
	static ScoreLevelInfo scoreLevelTemplate = new ScoreLevelInfo();
	static UserHonorInfo honorTemplate = new UserHonorInfo();
	static ApplyCircleAdminInfo applyInfoTemplate = new ApplyCircleAdminInfo();
	static int counter = 0;
	
	public UserInfo stUser = null;
	public ScoreLevelInfo stScoreLevelInfo = null;
	public UserHonorInfo stHonorInfo = null;
	public ApplyCircleAdminInfo stApplyInfo = null;
	public int eStatus = 0;

	public GetAdminApplyRsp() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetAdminApplyRsp t = (GetAdminApplyRsp) o;
		// Equal only when all five fields match, compared in tag order; the first mismatch ends
		// the check.
		return (JceUtil.equals(this.stUser, t.stUser))
				&& (JceUtil.equals(this.stScoreLevelInfo, t.stScoreLevelInfo))
				&& (JceUtil.equals(this.stHonorInfo, t.stHonorInfo))
				&& (JceUtil.equals(this.stApplyInfo, t.stApplyInfo))
				&& (JceUtil.equals(this.eStatus, t.eStatus));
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
			// Shallow copy: the clone shares the four nested objects with this one.
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 4 fix the wire layout; inserting a field between them would shift every later
		// tag and break peers.
		_os.write(stUser, 0);
		_os.write(stScoreLevelInfo, 1);
		_os.write(stHonorInfo, 2);
		_os.write(stApplyInfo, 3);
		_os.write(eStatus, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		stUser = (UserInfo) _is.read(userTemplate, 0, true);
		stScoreLevelInfo = (ScoreLevelInfo) _is.read(scoreLevelTemplate, 1, true);
		stHonorInfo = (UserHonorInfo) _is.read(honorTemplate, 2, true);
		stApplyInfo = (ApplyCircleAdminInfo) _is.read(applyInfoTemplate, 3, true);
		// eStatus is also required, so a reply without a status fails to decode instead of keeping
		// 0.
		eStatus = _is.read(eStatus, 4, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stUser, "stUser");
		_ds.display(stScoreLevelInfo, "stScoreLevelInfo");
		_ds.display(stHonorInfo, "stHonorInfo");
		_ds.display(stApplyInfo, "stApplyInfo");
		_ds.display(eStatus, "eStatus");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stUser, true);
		_ds.displaySimple(stScoreLevelInfo, true);
		_ds.displaySimple(stHonorInfo, true);
		_ds.displaySimple(stApplyInfo, true);
		// false only on the last field, so a separator falls only between values.
		_ds.displaySimple(eStatus, false);
	}

}
