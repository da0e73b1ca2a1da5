/*
 * Response giving a new-message count, iRet and two URL strings under tags 0–3. Every tag is
 * optional on read, and writeTo leaves out a URL that is null, so a payload carrying only some
 * fields still decodes. The display methods print the fields in tag order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NewMsgNumberRsp extends JceStruct implements Cloneable {

	public int iNewMsgNumber = 0;
	public int iRet = 0;
	public String sIconUrl = "";
	public String sJumpUrl = "";
	
	public NewMsgNumberRsp() {
		
	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		NewMsgNumberRsp other = (NewMsgNumberRsp) o;

		return (
		        JceUtil.equals(this.iNewMsgNumber, other.iNewMsgNumber) &&
		        JceUtil.equals(this.iRet, other.iRet) &&
		        JceUtil.equals(this.sIconUrl, other.sIconUrl) &&
		        JceUtil.equals(this.sJumpUrl, other.sJumpUrl) 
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
		
		// Both ints are written every time; only the two strings are guarded against null.
		_os.write(this.iNewMsgNumber, 0);
		
		_os.write(this.iRet, 1);
		
		if (this.sIconUrl != null) {
			_os.write(this.sIconUrl, 2);
		}
		
		if (this.sJumpUrl != null) {
			_os.write(this.sJumpUrl, 3);
		}
		
	}

	public void readFrom(JceInputStream _is) {
		// Each primitive passes its current value as the fallback for a missing tag. For example,
		// a new instance decoding a payload without tag 1 ends with iRet at 0.
		this.iNewMsgNumber = _is.read(this.iNewMsgNumber, 0, false);
		this.iRet = _is.read(this.iRet, 1, false);
		// The URL strings take readString's result directly, with no prior value passed in.
		this.sIconUrl = _is.readString(2, false);
		this.sJumpUrl = _is.readString(3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iNewMsgNumber, "iNewMsgNumber");
		_ds.display(this.iRet, "iRet");
		_ds.display(this.sIconUrl, "sIconUrl");
		_ds.display(this.sJumpUrl, "sJumpUrl");

	}
	
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iNewMsgNumber, true);
		_ds.displaySimple(this.iRet, true);
		_ds.displaySimple(this.sIconUrl, true);
		// The last field passes false so no separator follows it.
		_ds.displaySimple(this.sJumpUrl, false);
		
	}

}
