/*
 * Describes one sender's unread private letters: who sent them, how many there are, when the
 * newest arrived, that newest letter's details and whether the sender is blocked. writeTo and
 * readFrom walk tags 0–4 in the same order. Tags 0–2 are required on read and tags 3–4 are
 * optional, so a payload that stops after the time still decodes. The two static templates tell
 * the reader which struct classes to build for tags 0 and 3. NewLetterNumberRsp carries a list of
 * these.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NewLetterNumberInfo extends JceStruct implements Cloneable {

	/**
	 * Shared by all instances and passed to the reader only to name the struct classes expected at
	 * tags 0 and 3.
	 */
	static UserInfo senderTemplate = new UserInfo();
	static LetterInfo letterTemplate = new LetterInfo();

	//私信发自哪个好友
	public UserInfo stSender = null;

	//私信数量
	public int iNumber = 0;
	
	//接收到最新一条私信的时间
	public long lNewTime = 0;
	
	//最新消息详细信息
	public LetterInfo stNewLetter = null;

	//是否被屏蔽
	public boolean bShield = false;

	public UserInfo getSender() {
		return this.stSender;
	}
	
	public int getNumber() {
		return this.iNumber;
	}
	
	public long getNewTime() {
		return this.lNewTime;
	}


	public LetterInfo getNewLetter() {
		return this.stNewLetter;
	}

	public NewLetterNumberInfo() {
		
	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		// Compares all five fields in tag order with JceUtil.equals and stops at the first
		// mismatch.
		NewLetterNumberInfo other = (NewLetterNumberInfo) o;

		return (
		        JceUtil.equals(this.stSender, other.stSender) &&
		        JceUtil.equals(this.iNumber, other.iNumber) &&
		        JceUtil.equals(this.lNewTime, other.lNewTime) &&
		        JceUtil.equals(this.stNewLetter, other.stNewLetter) &&
		        JceUtil.equals(this.bShield, other.bShield) 
		);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os) {
		_os.write(this.stSender, 0);
		_os.write(this.iNumber, 1);
		_os.write(this.lNewTime, 2);
		// A null letter is left out of the stream instead of being written, which matches readFrom
		// reading tag 3 as optional.
		if (this.stNewLetter != null) {
			_os.write(this.stNewLetter, 3);
		}
		_os.write(this.bShield, 4);	
	}

	public void readFrom(JceInputStream _is) {
		this.stSender = (UserInfo) _is.read(senderTemplate, 0, true);
		this.iNumber = _is.read(this.iNumber, 1, true);
		this.lNewTime = _is.read(this.lNewTime, 2, true);
		// Tags 3 and 4 are read with required false. For bShield, the value passed in comes back
		// when the tag is absent, so a new instance decodes a missing flag as false.
		this.stNewLetter = (LetterInfo) _is.read(letterTemplate, 3, false);
		this.bShield = _is.read(this.bShield, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSender, "stSender");
		_ds.display(this.iNumber, "iNumber");
		_ds.display(this.lNewTime, "lNewTime");
		_ds.display(this.stNewLetter, "stNewLetter");
		_ds.display(this.bShield, "bShield");
	}
	
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// true adds a separator after each value; only the last field, bShield, gets false.
		_ds.displaySimple(this.stSender, true);
		_ds.displaySimple(this.iNumber, true);
		_ds.displaySimple(this.lNewTime, true);
		_ds.displaySimple(this.stNewLetter, true);
		_ds.displaySimple(this.bShield, false);
		
	}

}
