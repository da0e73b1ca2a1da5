/*
 * Response reporting a new post count, a list of new post ids, a new letter count and a jump URL
 * under tags 0–3. Only the post count is required on read. The id list, letter count and URL are
 * optional, and writeTo skips a null list or URL. The static one-element string list tells the
 * reader the element type for tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NewMsgRsp extends JceStruct implements Cloneable {

	/**
	 * The single sample entry makes the reader decode each element of tag 1 as a String.
	 */
	static ArrayList<String> msgIdListTemplate;
	static {
		msgIdListTemplate = new ArrayList<String>();
		msgIdListTemplate.add("");
	}
	
	//新帖子数量
	public int iNewMsgNum = 0;

	//新帖子ID列表
	public ArrayList<String> vMsgId = null;

	//新私信数量
	public int iNewLetterNum = 0;

	//消息跳转URL
	public String sMsgUrl = "";

	public NewMsgRsp() {
		
	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		NewMsgRsp other = (NewMsgRsp) o;

		return (
		        JceUtil.equals(this.iNewMsgNum, other.iNewMsgNum) &&
		        JceUtil.equals(this.vMsgId, other.vMsgId) &&
		        JceUtil.equals(this.iNewLetterNum, other.iNewLetterNum) &&
		        JceUtil.equals(this.sMsgUrl, other.sMsgUrl) 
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
		
		_os.write(this.iNewMsgNum, 0);
		
		// A null vMsgId is left out of the stream, which matches readFrom reading tag 1 as
		// optional.
		if (this.vMsgId != null) {
			_os.write(this.vMsgId, 1);
		}
		
		_os.write(this.iNewLetterNum, 2);
		
		if (this.sMsgUrl != null) {
			_os.write(this.sMsgUrl, 3);
		}
		
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 is the only required tag here, so a stream without it is an error for the reader,
		// while any of tags 1–3 may be missing.
		this.iNewMsgNum = _is.read(this.iNewMsgNum, 0, true);
		this.vMsgId = (ArrayList<String>) _is.read(msgIdListTemplate, 1, false);
		// The current iNewLetterNum is the fallback, so a new instance decodes a missing tag 2 as
		// 0.
		this.iNewLetterNum = _is.read(this.iNewLetterNum, 2, false);
		this.sMsgUrl = _is.readString(3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iNewMsgNum, "iNewMsgNum");
		_ds.display(this.vMsgId, "vMsgId");
		_ds.display(this.iNewLetterNum, "iNewLetterNum");
		_ds.display(this.sMsgUrl, "sMsgUrl");

	}
	
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iNewMsgNum, true);
		_ds.displaySimple(this.vMsgId, true);
		_ds.displaySimple(this.iNewLetterNum, true);
		// sMsgUrl passes false as the last field, so no separator follows it.
		_ds.displaySimple(this.sMsgUrl, false);

	}

}
