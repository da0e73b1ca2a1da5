/*
 * Carries a session, a flag asking for the live-coin balance, a platform code and optional login
 * parameters, at tags 0 to 3 in that order. writeTo omits tag 3 when stLoginParam is null, and
 * readFrom treats tags 2 and 3 as optional, so requests without login parameters still round-trip.
 * Static sample objects tell the decoder which struct types to build for tags 0 and 3.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 获取直播账户余额
 */
public final class GetLiveAccountBalanceReq extends JceStruct implements Cloneable {

	static int zero = 0;
	static LoginParam cache_stLoginParam = new LoginParam();

	/**
	 * 用户会话
	 */
	public UserSession stSession = null;
	/**
	 * 是否需要查询直播币余额
	 */
	public boolean bNeedLiveCoin = false;
	/**
	 * A plain int written as-is at tag 2. It is 0 by default and keeps its current value when tag
	 * 2 is absent on read.
	 */
	public int ePlatform = 0;
	public LoginParam stLoginParam = null;

	public GetLiveAccountBalanceReq() {
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}
		GetLiveAccountBalanceReq rhs = (GetLiveAccountBalanceReq) o;
		return (JceUtil.equals(this.stSession, rhs.stSession)) && (JceUtil.equals(this.bNeedLiveCoin, rhs.bNeedLiveCoin)) && (JceUtil.equals(this.ePlatform, rhs.ePlatform)) && (JceUtil.equals(this.stLoginParam, rhs.stLoginParam) )
				;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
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
		_os.write(stSession, 0);
		_os.write(bNeedLiveCoin, 1);
		_os.write(ePlatform, 2);
		// Skipping the write leaves tag 3 out of the payload entirely, which the optional read of
		// tag 3 allows for.
		if(null != stLoginParam) {
			_os.write(this.stLoginParam, 3);
		}
	}

	/**
	 * Declared after writeTo, but as a static field it is set when the class loads, so it is ready
	 * before any readFrom call.
	 */
	static UserSession cache_stSession = new UserSession();

	public void readFrom(JceInputStream _is) {
		this.stSession = (UserSession) _is.read(cache_stSession, 0, true);
		// Required: a payload without tag 1 fails decoding even though the field defaults to
		// false.
		this.bNeedLiveCoin = _is.read(this.bNeedLiveCoin, 1, true);
		this.ePlatform = _is.read(this.ePlatform, 2, false);
		// The shared sample is passed instead of the current stLoginParam, so the previous value
		// is not kept when tag 3 is absent.
		this.stLoginParam = (LoginParam) _is.read(cache_stLoginParam, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.bNeedLiveCoin, "bNeedLiveCoin");
		_ds.display(this.ePlatform, "ePlatform");
		_ds.display(this.stLoginParam, "stLoginParam");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.bNeedLiveCoin, true);
		_ds.displaySimple(this.ePlatform, true);
		_ds.displaySimple(this.stLoginParam, false);
	}

}
