/*
 * Holds one circle's statistics for a date: three strings at JCE tags 0 to 2 and fifteen int
 * counters at tags 3 to 17, in declaration order. writeTo and readFrom walk the fields in the same
 * tag order. Only sCircleId is required on read, and writeTo does not null-check it. The other two
 * strings are skipped when null, and every counter is always written. Getters return each field as
 * stored, and display and displaySimple print the same eighteen fields in that order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleStatInfo extends JceStruct implements Cloneable {

	
	/**
	 * Tag 0 is the one tag readFrom requires, so a stream without it fails to decode rather than
	 * leaving this default in place.
	 */
	public String sCircleId = "";
	public String sCircleName = "";
	/**
	 * Kept as a string exactly as assigned or received; nothing here parses or checks its format.
	 */
	public String sDate = "";
	/**
	 * Counters start at 0. On a fresh instance they stay 0 after readFrom when their tags are
	 * absent, because each read falls back to the current value.
	 */
	public int iUserNum = 0;
	public int iNewUserNum = 0;
	public int iUv = 0;
	public int iPv = 0;
	public int iVisitPostUv = 0;
	public int iVisitPostPv = 0;
	public int iPostUv = 0;
	public int iPostPv = 0;
	public int iCommentUv = 0;
	public int iCommentPv = 0;
	public int iPraiseUv = 0;
	public int iPraisePv = 0;
	public int iFollowNum = 0;
	public int iUnfollowNum = 0;
	public int iCheckinUv = 0;	


	/**
	 * Getters add no copying or defaults; a string getter returns null if null was assigned to the
	 * public field.
	 */
	public String getCircleId() {
		return sCircleId;
	}

	public String getCircleName() {
		return sCircleName;
	}

	public String getDate() {
		return sDate;
	}

	public int getUserNum() {
		return iUserNum;
	}

	public int getNewUserNum() {
		return iNewUserNum;
	}

	public int getUv() {
		return iUv;
	}

	public int getPv() {
		return iPv;
	}

	public int getVisitPostUv() {
		return iVisitPostUv;
	}

	public int getVisitPostPv() {
		return iVisitPostPv;
	}

	public int getPostUv() {
		return iPostUv;
	}

	public int getPostPv() {
		return iPostPv;
	}

	public int getCommentUv() {
		return iCommentUv;
	}

	public int getCommentPv() {
		return iCommentPv;
	}

	public int getPraiseUv() {
		return iPraiseUv;
	}

	public int getPraisePv() {
		return iPraisePv;
	}

	public int getFollowNum() {
		return iFollowNum;
	}

	public int getUnfollowNum() {
		return iUnfollowNum;
	}

	public int getCheckinUv() {
		return iCheckinUv;
	}
	
	
	/**
	 * Compares all eighteen fields in tag order and stops at the first difference. Ints go through
	 * JceUtil.equals the same way as strings.
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		// The cast is unchecked, so an argument of another class throws ClassCastException instead
		// of returning false.
		CircleStatInfo other = (CircleStatInfo) obj;
		return 
			JceUtil.equals(sCircleId, other.sCircleId) &&
			JceUtil.equals(sCircleName, other.sCircleName) &&
			JceUtil.equals(sDate, other.sDate) &&
			JceUtil.equals(iUserNum, other.iUserNum) &&
			JceUtil.equals(iNewUserNum, other.iNewUserNum) &&
			JceUtil.equals(iUv, other.iUv) &&
			JceUtil.equals(iPv, other.iPv) &&
			JceUtil.equals(iVisitPostUv, other.iVisitPostUv) &&
			JceUtil.equals(iVisitPostPv, other.iVisitPostPv) &&
			JceUtil.equals(iPostUv, other.iPostUv) &&
			JceUtil.equals(iPostPv, other.iPostPv) &&
			JceUtil.equals(iCommentUv, other.iCommentUv) &&
			JceUtil.equals(iCommentPv, other.iCommentPv) &&
			JceUtil.equals(iPraiseUv, other.iPraiseUv) &&
			JceUtil.equals(iPraisePv, other.iPraisePv) &&
			JceUtil.equals(iFollowNum, other.iFollowNum) &&
			JceUtil.equals(iUnfollowNum, other.iUnfollowNum) &&
			JceUtil.equals(iCheckinUv, other.iCheckinUv);
	}

	@Override
	public int hashCode() {
		// Prints a stack trace on every call and returns 0, so all instances share one hash code
		// whatever their field values.
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// The class implements Cloneable, so the catch is not expected to run; if it did, null
			// would be returned.
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Written unconditionally, matching readFrom, which requires tag 0. A null here is not
		// screened out the way it is for tags 1 and 2.
		_os.write(sCircleId, 0);
		if (null != sCircleName) {
			_os.write(sCircleName, 1);
		}
		if (null != sDate) {
			_os.write(sDate, 2);
		}
		// Counters are primitives, so they need no null check, and a zero is written and read back
		// as zero.
		_os.write(iUserNum, 3);
		_os.write(iNewUserNum, 4);
		_os.write(iUv, 5);
		_os.write(iPv, 6);
		_os.write(iVisitPostUv, 7);
		_os.write(iVisitPostPv, 8);
		_os.write(iPostUv, 9);
		_os.write(iPostPv, 10);
		_os.write(iCommentUv, 11);
		_os.write(iCommentPv, 12);
		_os.write(iPraiseUv, 13);
		_os.write(iPraisePv, 14);
		_os.write(iFollowNum, 15);
		_os.write(iUnfollowNum, 16);
		_os.write(iCheckinUv, 17);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Required: decoding fails if tag 0 is missing. Every later tag is optional.
		sCircleId = _is.readString(0, true);
		sCircleName = _is.readString(1, false);
		sDate = _is.readString(2, false);
		// Each counter passes its current value as the fallback. Decoding into a reused instance
		// therefore keeps old counts where tags are missing, while a fresh instance keeps 0.
		iUserNum = _is.read(iUserNum, 3, false);
		iNewUserNum = _is.read(iNewUserNum, 4, false);
		iUv = _is.read(iUv, 5, false);
		iPv = _is.read(iPv, 6, false);
		iVisitPostUv = _is.read(iVisitPostUv, 7, false);
		iVisitPostPv = _is.read(iVisitPostPv, 8, false);
		iPostUv = _is.read(iPostUv, 9, false);
		iPostPv = _is.read(iPostPv, 10, false);
		iCommentUv = _is.read(iCommentUv, 11, false);
		iCommentPv = _is.read(iCommentPv, 12, false);
		iPraiseUv = _is.read(iPraiseUv, 13, false);
		iPraisePv = _is.read(iPraisePv, 14, false);
		iFollowNum = _is.read(iFollowNum, 15, false);
		iUnfollowNum = _is.read(iUnfollowNum, 16, false);
		iCheckinUv = _is.read(iCheckinUv, 17, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		// Prints each field under its own name, one entry per field, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sCircleName, "sCircleName");
		_ds.display(sDate, "sDate");
		_ds.display(iUserNum, "iUserNum");
		_ds.display(iNewUserNum, "iNewUserNum");
		_ds.display(iUv, "iUv");
		_ds.display(iPv, "iPv");
		_ds.display(iVisitPostUv, "iVisitPostUv");
		_ds.display(iVisitPostPv, "iVisitPostPv");
		_ds.display(iPostUv, "iPostUv");
		_ds.display(iPostPv, "iPostPv");
		_ds.display(iCommentUv, "iCommentUv");
		_ds.display(iCommentPv, "iCommentPv");
		_ds.display(iPraiseUv, "iPraiseUv");
		_ds.display(iPraisePv, "iPraisePv");
		_ds.display(iFollowNum, "iFollowNum");
		_ds.display(iUnfollowNum, "iUnfollowNum");
		_ds.display(iCheckinUv, "iCheckinUv");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// true follows every field except iCheckinUv, the last one, which gets false.
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sCircleName, true);
		_ds.displaySimple(sDate, true);
		_ds.displaySimple(iUserNum, true);
		_ds.displaySimple(iNewUserNum, true);
		_ds.displaySimple(iUv, true);
		_ds.displaySimple(iPv, true);
		_ds.displaySimple(iVisitPostUv, true);
		_ds.displaySimple(iVisitPostPv, true);
		_ds.displaySimple(iPostUv, true);
		_ds.displaySimple(iPostPv, true);
		_ds.displaySimple(iCommentUv, true);
		_ds.displaySimple(iCommentPv, true);
		_ds.displaySimple(iPraiseUv, true);
		_ds.displaySimple(iPraisePv, true);
		_ds.displaySimple(iFollowNum, true);
		_ds.displaySimple(iUnfollowNum, true);
		_ds.displaySimple(iCheckinUv, false);
	}

}
