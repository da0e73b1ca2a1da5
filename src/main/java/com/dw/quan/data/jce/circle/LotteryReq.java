/*
 * A JCE request made of a UserSession and three ints, id, times and totalTimes, under tags 0–3.
 * All four tags are required: writeTo writes each one unconditionally and readFrom reads them back
 * in the same order. cache_session is the template for the tag 0 struct read.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LotteryReq extends JceStruct implements Cloneable {

	/**
	 * Template that tells readFrom to build a UserSession for tag 0. The decoded value is cast to
	 * that type.
	 */
	static UserSession cache_session = new UserSession();
	static int cache_id = 0;
	public UserSession session = null;
	public int id = 0;
	public int times = 0;
	public int totalTimes = 0;

	public boolean equals(Object paramObject) {
		if (paramObject == null)
			return false;
		LotteryReq localLotteryReq = (LotteryReq) paramObject;
		// Compares session and the three ints through JceUtil.equals and returns false for null.
		return (JceUtil.equals(this.session, localLotteryReq.session)) && (JceUtil.equals(this.id, localLotteryReq.id))
				&& (JceUtil.equals(this.times, localLotteryReq.times))
				&& (JceUtil.equals(this.totalTimes, localLotteryReq.totalTimes));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return 0;
	}

	/**
	 * Returns super.clone(), or null when CloneNotSupportedException is thrown and assertions are
	 * disabled.
	 */
	public Object clone() {
		Object localObject = null;
		try {
			localObject = super.clone();
		} catch (CloneNotSupportedException localCloneNotSupportedException) {
			assert (false);
		}
		return localObject;
	}

	/**
	 * session starts null and is written without a check, like the three int tags, to match the
	 * required reads.
	 */
	public void writeTo(JceOutputStream paramJceOutputStream) {
		paramJceOutputStream.write(this.session, 0);
		paramJceOutputStream.write(this.id, 1);
		paramJceOutputStream.write(this.times, 2);
		paramJceOutputStream.write(this.totalTimes, 3);
	}

	/**
	 * Each int read passes the field's current value as the default, and all four tags are
	 * required.
	 */
	public void readFrom(JceInputStream paramJceInputStream) {
		this.session = ((UserSession) paramJceInputStream.read(cache_session, 0, true));
		this.id = paramJceInputStream.read(this.id, 1, true);
		this.times = paramJceInputStream.read(this.times, 2, true);
		this.totalTimes = paramJceInputStream.read(this.totalTimes, 3, true);
	}

	public void display(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.display(this.session, "session");
		localJceDisplayer.display(this.id, "id");
		localJceDisplayer.display(this.times, "times");
		localJceDisplayer.display(this.totalTimes, "totalTimes");
	}

	/**
	 * totalTimes is the last field, so it alone passes false.
	 */
	public void displaySimple(StringBuilder paramStringBuilder, int paramInt) {
		JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
		localJceDisplayer.displaySimple(this.session, true);
		localJceDisplayer.displaySimple(this.id, true);
		localJceDisplayer.displaySimple(this.times, true);
		localJceDisplayer.displaySimple(this.totalTimes, false);
	}
}
