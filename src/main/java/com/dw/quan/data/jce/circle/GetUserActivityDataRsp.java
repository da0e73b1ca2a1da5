/*
 * Carries a response with a post id, activity text, a user record, an activity history list and a
 * score, encoded in the JCE tagged format. writeTo and readFrom must use the same tag numbers, 0
 * to 4, so that a message written by one side decodes field for field on the other. The static
 * default instances are passed to the reader as type samples. equals compares all five fields,
 * clone gives a shallow field copy, and display and displaySimple print the fields.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserActivityDataRsp extends JceStruct implements Cloneable {

	static UserInfo defaultUserInfo = new UserInfo();
	/**
	 * The list holds one sample element, added in the static block, so the reader can tell what
	 * element type to build for tag 3.
	 */
	static ArrayList<ActivityHistoryData> defaultActHisDataList = new ArrayList<ActivityHistoryData>();
	static UserActivityScore defaultUserActiveScore;
	static {
		ActivityHistoryData data = new ActivityHistoryData();
		defaultActHisDataList.add(data);
		defaultUserActiveScore = new UserActivityScore();
	}

	public String sPostId = "";
	public String sActivityData = "";
	public UserInfo stUserInfo = null;
	public ArrayList<ActivityHistoryData> vActHisData = null;
	public UserActivityScore stUserActiveScore = null;

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		GetUserActivityDataRsp t = (GetUserActivityDataRsp) obj;
		return (JceUtil.equals(this.sPostId, t.sPostId))
				&& (JceUtil.equals(this.sActivityData, t.sActivityData))
				&& (JceUtil.equals(this.stUserInfo, t.stUserInfo))
				&& (JceUtil.equals(this.vActHisData, t.vActHisData))
				&& (JceUtil.equals(this.stUserActiveScore, t.stUserActiveScore));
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
			// super.clone copies field references, so the clone shares the user record, history
			// list and score with the original.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(sPostId, 0);
		_os.write(sActivityData, 1);
		_os.write(stUserInfo, 2);
		// Tags 3 and 4 are written only when set, matching readFrom, which reads them as optional;
		// tags 0 to 2 are always written.
		if (null != vActHisData) {
			_os.write(vActHisData, 3);
		}
		if (null != stUserActiveScore) {
			_os.write(stUserActiveScore, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The true flag marks tags 0, 1 and 2 as required; tags 3 and 4 are read with false, as
		// optional.
		this.sPostId = _is.readString(0, true);
		this.sActivityData = _is.readString(1, true);
		this.stUserInfo = (UserInfo) _is.read(defaultUserInfo, 2, true);
		this.vActHisData = (ArrayList<ActivityHistoryData>) _is.read(
				defaultActHisDataList, 3, false);
		this.stUserActiveScore = (UserActivityScore) _is.read(
				defaultUserActiveScore, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sPostId, "sPostId");
		_ds.display(sActivityData, "sActivityData");
		_ds.display(stUserInfo, "stUserInfo");
		_ds.display(vActHisData, "vActHisData");
		_ds.display(stUserActiveScore, "stUserActiveScore");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sPostId, true);
		_ds.displaySimple(sActivityData, true);
		_ds.displaySimple(stUserInfo, true);
		_ds.displaySimple(vActHisData, true);
		_ds.displaySimple(stUserActiveScore, false);
	}

}
