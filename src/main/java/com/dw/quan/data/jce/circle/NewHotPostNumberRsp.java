/*
 * Response holding one boolean, bUpdate, under Jce tag 0. writeTo and readFrom must use the same
 * tag as the peer that produces or consumes it, and the display methods print that one value.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class NewHotPostNumberRsp extends JceStruct implements Cloneable {

	public boolean bUpdate = false;
	
	public NewHotPostNumberRsp() {	
	}
	
	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		NewHotPostNumberRsp other = (NewHotPostNumberRsp) o;

		return (
		        JceUtil.equals(this.bUpdate, other.bUpdate)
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
		_os.write(this.bUpdate, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The current value goes in as the type hint and fallback, but because the tag is
		// required, a missing tag 0 is an error rather than a quiet false.
		this.bUpdate = _is.read(this.bUpdate, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bUpdate, "bUpdate");
	}
	
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// false as the second argument adds no separator after the value, since this is the last
		// and only field.
		_ds.displaySimple(this.bUpdate, false);

	}

}
