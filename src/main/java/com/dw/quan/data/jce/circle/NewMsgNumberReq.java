/*
 * Request identifying a user by id, login token, token type and app id, plus sQbid, under tags
 * 0–4. Every field is optional on both sides: writeTo skips any null string and readFrom reads
 * each tag with required false, so any subset may be sent. Unlike the session-based requests
 * alongside it, this one carries its credentials as flat fields rather than a UserSession.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NewMsgNumberReq extends JceStruct implements Cloneable {

	
	//用户ID
	public String sUid = "";
	
	//用户登录凭证
	public String sToken = "";
	
	//凭证类型
	public int iTokenType = 0;
	
	//请求的APPID
	public String sAppID = "";
		
	public String sQbid = "";

	
	
	public NewMsgNumberReq() {
		
	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		NewMsgNumberReq other = (NewMsgNumberReq) o;

		return (
		        JceUtil.equals(this.sUid, other.sUid) &&
		        JceUtil.equals(this.sToken, other.sToken) &&
		        JceUtil.equals(this.iTokenType, other.iTokenType) &&
		        JceUtil.equals(this.sAppID, other.sAppID) &&
		        JceUtil.equals(this.sQbid, other.sQbid) 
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
		
		// Only an explicit null leaves a tag out. The empty-string defaults are still written, so
		// a new instance sends all five tags.
		if (this.sUid != null) {
			_os.write(this.sUid, 0);
		}
		
		if (this.sToken != null) {
			_os.write(this.sToken, 1);
		}
		
		// The int always goes out, since a primitive cannot be null.
		_os.write(this.iTokenType, 2);
		
		if (this.sAppID != null) {
			_os.write(this.sAppID, 3);
		}
		
		if (this.sQbid != null) {
			_os.write(this.sQbid, 4);
		}
		
	}
	
	public void readFrom(JceInputStream _is) {
		// Each string is replaced outright by whatever readString returns, because the old value
		// is not passed in. iTokenType, by contrast, passes its current value as the fallback for
		// a missing tag.
		this.sUid = _is.readString(0, false);
		this.sToken = _is.readString(1, false);
		this.iTokenType = _is.read(this.iTokenType, 2, false);
		this.sAppID = _is.readString(3, false);
		this.sQbid = _is.readString(4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sUid, "sUid");
		_ds.display(this.sToken, "sToken");
		_ds.display(this.iTokenType, "iTokenType");
		_ds.display(this.sAppID, "sAppID");
		_ds.display(this.sQbid, "sQbid");

	}
	
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// true adds a separator after each value; the last field, sQbid, passes false.
		_ds.displaySimple(this.sUid, true);
		_ds.displaySimple(this.sToken, true);
		_ds.displaySimple(this.iTokenType, true);
		_ds.displaySimple(this.sAppID, true);
		_ds.displaySimple(this.sQbid, false);
		
	}

}
