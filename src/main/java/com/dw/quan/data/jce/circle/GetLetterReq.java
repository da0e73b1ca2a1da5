/*
 * Carries a session, a sender account, a direction code, a start time, a start id and a count for
 * a letter query. writeTo emits tags 0 to 5 in field order and skips tag 4 when sStartId is null.
 * readFrom requires tags 0 to 2 and treats tags 3 to 5 as optional. Static sample objects tell the
 * decoder which struct types to build for tags 0 and 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取私信列表
 */
public final class GetLetterReq extends JceStruct implements Cloneable {

	static UserSession	cache_stSession = new UserSession ();

	static UserAccount	cache_stFromUser = new UserAccount ();

	static int			zero = 0;

	/**
	 * 用户SESSION
	 */
	public UserSession	stSession = null;

	/**
	 * 查询哪个发信人
	 */
	public UserAccount	stFromUser = null;

	/**
	 * 查询时间方向,参见ELetterDirectType
	 */
	public int			eDirectType = com.dw.quan.data.jce.circle.ELetterDirectType.letterDirectAgo.getValue ();				// default:ELetterDirectType.letterDirectAgo;

	/**
	 * 开始查询时间
	 */
	public long			lStartTime = 0L;

	/**
	 * 本地库最新信息ID
	 */
	public String		sStartId = "";

	/**
	 * 希望查询的条数
	 */
	public int			iCount = 10;											// default:10

	public GetLetterReq () {
	}

	@Override
	public boolean equals (Object o) {

		if (o == null) {
			return false;
		}

		GetLetterReq rhs = (GetLetterReq) o;
		// Compares all six fields, with the nested session and account compared through
		// JceUtil.equals.
		return (JceUtil.equals (this.stSession, rhs.stSession)) && (JceUtil.equals (this.stFromUser, rhs.stFromUser)) && (JceUtil.equals (this.eDirectType, rhs.eDirectType)) && (JceUtil.equals (this.lStartTime, rhs.lStartTime))
				&& (JceUtil.equals (this.sStartId, rhs.sStartId)) && (JceUtil.equals (this.iCount, rhs.iCount));
	}

	@Override
	public int hashCode () {
		try {
			throw new Exception ("Need define key first!");
		}
		catch (Exception e) {
			e.printStackTrace ();
		}
		return 0;
	}

	@Override
	public Object clone () {
		Object o = null;
		try {
			o = super.clone ();
		}
		catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	@Override
	public void writeTo (JceOutputStream _os) {
		_os.write (stSession, 0);
		_os.write (stFromUser, 1);
		// The direction travels as a plain int, which is the getValue() result of the
		// ELetterDirectType constant.
		_os.write (eDirectType, 2);
		_os.write (lStartTime, 3);
		// With a null sStartId nothing is written at tag 4. The receiver still decodes because
		// readFrom marks tag 4 as optional.
		if (null != sStartId) {
			_os.write (sStartId, 4);
		}
		_os.write (iCount, 5);
	}

	@Override
	public void readFrom (JceInputStream _is) {
		this.stSession = (com.dw.quan.data.jce.circle.UserSession ) _is.read (cache_stSession, 0, true);
		this.stFromUser = (com.dw.quan.data.jce.circle.UserAccount ) _is.read (cache_stFromUser, 1, true);
		// Required on read even though the field has a default, so a missing tag 2 fails decoding
		// instead of falling back to letterDirectAgo.
		this.eDirectType = _is.read (eDirectType, 2, true);
		this.lStartTime = _is.read (lStartTime, 3, false);
		// Unlike the neighbouring reads, readString is not handed the current value, so a previous
		// sStartId is not carried over when tag 4 is absent.
		this.sStartId = _is.readString (4, false);
		// Falls back to the current value, which is 10 on a new object, when tag 5 is missing.
		this.iCount = _is.read (iCount, 5, false);
	}

	@Override
	public void display (StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer (_os, _level);
		_ds.display (stSession, "stSession");
		_ds.display (stFromUser, "stFromUser");
		_ds.display (eDirectType, "eDirectType");
		_ds.display (lStartTime, "lStartTime");
		_ds.display (sStartId, "sStartId");
		_ds.display (iCount, "iCount");
	}

	@Override
	public void displaySimple (StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer (_os, _level);
		_ds.displaySimple (stSession, true);
		_ds.displaySimple (stFromUser, true);
		_ds.displaySimple (eDirectType, true);
		_ds.displaySimple (lStartTime, true);
		_ds.displaySimple (sStartId, true);
		_ds.displaySimple (iCount, false);
	}

}
