/*
 * Sends a live gift request and converts it to and from the Jce tagged format at tags 0 to 8, in
 * this order: the sender's session, the channel and post, the receiving account, the gift id and
 * count, an optional combo id, a platform code and optional login data. Tags 0 to 4 are required
 * on read and tags 5 to 8 are optional. writeTo skips tags 6 and 8 when their fields are null,
 * which readFrom tolerates because it reads both as optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 发送直播礼物请求
 * @param stSession 用户会话信息
 * @param sChannelId 频道号
 * @param sPostId 帖子号
 * @param stReceiver 主播信息
 * @param iGiftId 礼物ID
 * @param iGiftNum 礼物数量
 * @param sComboId 连送标识（可选）
 * @param ePlatform 手机平台
 * @param stLoginParam 登录信息(可选)
 */
public final class SendLiveGiftReq extends JceStruct
		implements Cloneable {

	/**
	 * The static structs are handed to the stream as type templates for the structs decoded at
	 * tags 0, 3 and 8.
	 */
	static UserSession defaultSession = new UserSession();
	static UserAccount defaultReceiver = new UserAccount();
	static int defaultInt = 0;
	static LoginParam defaultLoginParam = new LoginParam();

	public UserSession stSession = null;
	public String sChannelId = "";
	public String sPostId = "";
	public UserAccount stReceiver = null;
	public int iGiftId = 0;
	/**
	 * Default count of one. When tag 5 is absent, readFrom passes this value as the fallback, so a
	 * new object read from a message without a count keeps a count of 1.
	 */
	public int iGiftNum = 1;
	public String sComboId = "";
	public int ePlatform = 0;
	public LoginParam stLoginParam = null;

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;

		SendLiveGiftReq other = (SendLiveGiftReq) o;

		return (
				JceUtil.equals(this.stSession, other.stSession)
				&& JceUtil.equals(this.sChannelId, other.sChannelId)
				&& JceUtil.equals(this.sPostId, other.sPostId)
				&& JceUtil.equals(this.stReceiver, other.stReceiver)
				&& JceUtil.equals(this.iGiftId, other.iGiftId)
				&& JceUtil.equals(this.iGiftNum, other.iGiftNum)
				&& JceUtil.equals(this.sComboId, other.sComboId)
				&& JceUtil.equals(this.ePlatform, other.ePlatform)
				&& JceUtil.equals(this.stLoginParam, other.stLoginParam)
				);
	}

	@Override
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
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(sChannelId, 1);
		_os.write(sPostId, 2);
		_os.write(stReceiver, 3);
		_os.write(iGiftId, 4);
		_os.write(iGiftNum, 5);
		// Guarded so a null combo id is left out of the message instead of being written. readFrom
		// here reads tag 6 as optional, so such a message still decodes.
		if (null != sComboId) {
			_os.write(sComboId, 6);
		}
		_os.write(ePlatform, 7);
		// Same rule for the login data at tag 8: it is written only when set and read as optional.
		if (stLoginParam != null) {
			_os.write(stLoginParam, 8);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		stSession = (UserSession) _is.read(defaultSession, 0, true);
		sChannelId = _is.readString(1, true);
		sPostId = _is.readString(2, true);
		stReceiver = (UserAccount) _is.read(defaultReceiver, 3, true);
		iGiftId = _is.read(iGiftId, 4, true);
		iGiftNum = _is.read(iGiftNum, 5, false);
		sComboId = _is.readString(6, false);
		ePlatform = _is.read(ePlatform, 7, false);
		stLoginParam = (LoginParam) _is.read(defaultLoginParam, 8, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(sChannelId, "sChannelId");
		_ds.display(sPostId, "sPostId");
		_ds.display(stReceiver, "stReceiver");
		_ds.display(iGiftId, "iGiftId");
		_ds.display(iGiftNum, "iGiftNum");
		_ds.display(sComboId, "sComboId");
		_ds.display(ePlatform, "ePlatform");
		_ds.display(stLoginParam, "stLoginParam");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(sChannelId, true);
		_ds.displaySimple(sPostId, true);
		_ds.displaySimple(stReceiver, true);
		_ds.displaySimple(iGiftId, true);
		_ds.displaySimple(iGiftNum, true);
		_ds.displaySimple(sComboId, true);
		_ds.displaySimple(ePlatform, true);
		_ds.displaySimple(stLoginParam, false);
	}
}
