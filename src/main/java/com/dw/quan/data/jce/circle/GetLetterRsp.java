/*
 * Holds a list of LetterInfo entries, a time and an id that the field comments describe as the
 * start point of the next query, and three flags for end of list, shield and blacklist state. The
 * fields travel at tags 0 to 5 in declaration order. readFrom requires the list, the time and the
 * id, and treats the three flags as optional. The two getters expose the time and id to callers.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取私信列表的结果
 */
public final class GetLetterRsp extends JceStruct implements Cloneable {

	/**
	 * Filled once in the static block with one blank LetterInfo, which is used only to tell the
	 * decoder the element type of tag 0. It is shared by all instances.
	 */
	static ArrayList<LetterInfo> cache_vLetterInfo;
	static {
		cache_vLetterInfo = new ArrayList<LetterInfo>();
		LetterInfo tmp = new LetterInfo();
		cache_vLetterInfo.add(tmp);
	}

	/**
	 * 私信列表
	 */
	public ArrayList<LetterInfo> vLetterInfo = null;
	/**
	 * 下次查询开始时间
	 */
	public long lNextStartTime = 0L;

	/**
	 * 下次查询的startId
	 */
	public String		sNextStartId			= "";

	/**
	 * 是否结束
	 */
	public boolean		isEnd					= false;

	/**
	 * 是否屏蔽
	 */
	public boolean		bShield					= false;

	/**
	 * 是否黑名单
	 */
	public boolean		bBlackUser				= false;

	public GetLetterRsp() {
	}

	public long getNextStartTime() {
		return lNextStartTime;
	}

	public String getNextStartId() {
		return sNextStartId;
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}
		GetLetterRsp rhs = (GetLetterRsp) o;
		// Compares all six fields, including the nested list through JceUtil.equals.
		return (JceUtil.equals(this.vLetterInfo, rhs.vLetterInfo)) &&
										(JceUtil.equals(this.lNextStartTime		, rhs.lNextStartTime))	
									&& (JceUtil.equals(this.sNextStartId				, rhs.sNextStartId)) 
									&& (JceUtil.equals(this.isEnd								, rhs.isEnd)						) &&
										(JceUtil.equals(this.bShield								, rhs.bShield)						)
									&& (JceUtil.equals(this.bBlackUser							, rhs.bBlackUser)					) 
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
		_os.write(vLetterInfo, 0);
		_os.write(lNextStartTime, 1);
		_os.write(sNextStartId		, 2);
		_os.write(isEnd				, 3);
		_os.write(bShield			, 4);
		_os.write(bBlackUser		, 5);
	}

	public void readFrom(JceInputStream _is) {
		// The decoded list replaces vLetterInfo outright, and the single element in the sample
		// list only supplies the type.
		this.vLetterInfo = 		(ArrayList<LetterInfo>) _is.read(cache_vLetterInfo, 0, true);
		// Required, so a missing tag 1 fails decoding. The current lNextStartTime only selects the
		// long overload and is never used as a fallback.
		this.lNextStartTime = 	_is.read(lNextStartTime	, 1, true);
		// Tag 2 is also required, so a decoded response always carries a next start id, possibly
		// empty.
		this.sNextStartId 	=	_is.readString(2, true);
		// The three flags are optional and keep their current values (false on a new object) when
		// their tags are absent.
		this.isEnd					= 	_is.read(isEnd					, 3, false);
		this.bShield				= 	_is.read(bShield				, 4, false);
		this.bBlackUser			= 	_is.read(bBlackUser			, 5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vLetterInfo		, "vLetterInfo");
		_ds.display(lNextStartTime, "lNextStartTime");
		_ds.display(sNextStartId				, "sNextStartId");
		_ds.display(isEnd								, "isEnd");
		_ds.display(bShield							, "bShield");
		_ds.display(bBlackUser					, "bBlackUser");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vLetterInfo			, true);
		_ds.displaySimple(lNextStartTime, true);
		_ds.displaySimple(sNextStartId			, true);
		_ds.displaySimple(isEnd							, true);
		_ds.displaySimple(bShield						, true);
		// The last field passes false so that no separator follows it.
		_ds.displaySimple(bBlackUser				, false);
	}

}
