/*
 * Describes one resource operation as a JCE struct: a CircleResourceModule at tag 0, an int
 * operation type at tag 1 and an optional list of strings at tag 2. Tags 0 and 1 are required on
 * read and always written. stCircleResourceModule starts as null, so it must be set before
 * writeTo. vFields may stay null, in which case tag 2 is omitted.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ModifyResourceInfo extends JceStruct implements Cloneable {
	static CircleResourceModule moduleDefault = new CircleResourceModule();
	static int defaultInt = 0;
	/**
	 * Holds one empty string so the reader has an element sample for decoding the list at tag 2.
	 */
	static ArrayList<String> fieldsDefault = new ArrayList<String>();
	static {
		fieldsDefault.add("");
	}

	public CircleResourceModule stCircleResourceModule = null;
	public int operateResourceType = 0;
	public ArrayList<String> vFields = null;

	public boolean equals(Object myClass) {
		if (null == myClass) {
			return false;
		}
		ModifyResourceInfo other = (ModifyResourceInfo) myClass;
		return JceUtil.equals(stCircleResourceModule,
				other.stCircleResourceModule)
				&& JceUtil.equals(operateResourceType,
						other.operateResourceType)
				&& JceUtil.equals(vFields, other.vFields);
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
		_os.write(stCircleResourceModule, 0);
		_os.write(operateResourceType, 1);
		if (null != vFields) {
			_os.write(vFields, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.stCircleResourceModule = (CircleResourceModule) _is.read(
				moduleDefault, 0, true);
		this.operateResourceType = _is.read(this.operateResourceType, 1, true);
		// The raw ArrayList cast relies on tag 2 holding the list of strings that writeTo emits.
		this.vFields = (ArrayList) _is.read(fieldsDefault, 2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stCircleResourceModule, "stCircleResourceModule");
		_ds.display(this.operateResourceType, "operateResourceType");
		_ds.display(this.vFields, "vFields");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stCircleResourceModule, true);
		_ds.displaySimple(this.operateResourceType, true);
		_ds.displaySimple(this.vFields, false);
	}

}
