/*
 * Response wrapping a single CircleStatInfo at JCE tag 0, which readFrom requires. The static
 * template instance gives the reader the struct type to decode, and the nested struct's own
 * writeTo and readFrom handle its eighteen fields. equals defers to JceUtil.equals on the nested
 * value.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleStatInfoRsp extends JceStruct implements Cloneable {

	/**
	 * Built once at class load and used only by readFrom as the type sample for tag 0.
	 */
	static CircleStatInfo statInfoTemplate = new CircleStatInfo();
	
	public CircleStatInfo stStatInfo = null;

	
	/**
	 * Returns the nested struct itself, so changes made through it show up in this response.
	 */
	public CircleStatInfo getStatInfo() {
		return stStatInfo;
	}

	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		CircleStatInfoRsp other = (CircleStatInfoRsp) obj;
		return 
			JceUtil.equals(stStatInfo, other.stStatInfo);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		}
		catch(CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(stStatInfo, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 is required, matching writeTo, which always writes it.
		stStatInfo = (CircleStatInfo)_is.read(statInfoTemplate, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stStatInfo, "stStatInfo");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stStatInfo, false);
	}

}
