/*
 * A response listing RewardUserItem entries with a total reward, an end flag, a show flag and a
 * user count, serialized as JCE tags 0 to 4. writeTo emits every tag without null checks. readFrom
 * requires tags 0 and 1 and treats tags 2 to 4 as optional, keeping the current field values when
 * they are absent. The list at tag 1 is decoded using the one-item static list as its element-type
 * sample.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRewardUserListRsp extends JceStruct implements Cloneable {
	public long lTotalReward = 0L;
	public ArrayList<RewardUserItem> vRewardUserList = null;
	/**
	 * Both flags start false, so a fresh object read from a stream with only tags 0 and 1 reports
	 * bEnd false, bShowReward false and iRewardUserNum 0.
	 */
	public boolean bEnd = false;
	public boolean bShowReward = false;
	public int iRewardUserNum = 0;

	public GetRewardUserListRsp() {
	}

	public boolean equals(Object obj) {
		if (obj != null) {
			GetRewardUserListRsp t = (GetRewardUserListRsp) obj;
			return (JceUtil.equals(this.lTotalReward, t.lTotalReward))
					&& (JceUtil.equals(this.vRewardUserList, t.vRewardUserList))
					&& (JceUtil.equals(this.bEnd, t.bEnd))
					&& (JceUtil.equals(this.bShowReward, t.bShowReward))
					&& (JceUtil.equals(this.iRewardUserNum, t.iRewardUserNum));
		}
		return false;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.lTotalReward, 0);
		_os.write(this.vRewardUserList, 1);
		_os.write(this.bEnd, 2);
		_os.write(this.bShowReward, 3);
		_os.write(this.iRewardUserNum, 4);
	}

	/**
	 * The static block below fills this list with one default RewardUserItem, so the reader knows
	 * the struct type of each entry at tag 1.
	 */
	static ArrayList<RewardUserItem> cache_vRewardUserList = new ArrayList();

	static {
		RewardUserItem _tmp0 = new RewardUserItem();
		cache_vRewardUserList.add(_tmp0);
	}

	public void readFrom(JceInputStream _is) {
		this.lTotalReward = _is.read(this.lTotalReward, 0, true);

		this.vRewardUserList = ((ArrayList) _is.read(cache_vRewardUserList, 1,
				true));

		this.bEnd = _is.read(this.bEnd, 2, false);

		this.bShowReward = _is.read(this.bShowReward, 3, false);

		this.iRewardUserNum = _is.read(this.iRewardUserNum, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.lTotalReward, "lTotalReward");
		_ds.display(this.vRewardUserList, "vRewardUserList");
		_ds.display(this.bEnd, "bEnd");
		_ds.display(this.bShowReward, "bShowReward");
		_ds.display(this.iRewardUserNum, "iRewardUserNum");
	}

	/**
	 * Values follow tag order 0 to 4; every call but the last passes true, so a separator is
	 * appended after each value except iRewardUserNum.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.lTotalReward, true);
		_ds.displaySimple(this.vRewardUserList, true);
		_ds.displaySimple(this.bEnd, true);
		_ds.displaySimple(this.bShowReward, true);
		_ds.displaySimple(this.iRewardUserNum, false);
	}
}
