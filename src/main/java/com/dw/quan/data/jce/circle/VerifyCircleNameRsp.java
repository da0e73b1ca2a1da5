/*
 * Response struct holding a single integer result code at tag 0, which is required when decoding.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VerifyCircleNameRsp extends JceStruct implements Cloneable {

	public int eResult;

	public VerifyCircleNameRsp() {
		// Starts at 0 and is overwritten by readFrom or by the code that builds the response.
		this.eResult = 0;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			VerifyCircleNameRsp oTmp = (VerifyCircleNameRsp) o;
			ret = JceUtil.equals(this.eResult, oTmp.eResult);
		}
		return ret;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	static int reserved;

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
		_os.write(this.eResult, 0);
	}

	public void readFrom(JceInputStream _is) {
		// The current value is passed as the read fallback. Because the tag is required, data
		// without tag 0 fails to decode instead of leaving 0.
		this.eResult = _is.read(this.eResult, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.eResult, "eResult");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The result code is the only field, so false is passed and no separator follows it.
		_ds.displaySimple(this.eResult, false);
	}

}
