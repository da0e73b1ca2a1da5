/*
 * Response holding the list of CircleSubject entries at JCE tag 0. The static template list gets
 * one empty CircleSubject when the class loads and tells readFrom the element type. Each decoded
 * element then goes through CircleSubject's own optional-tag readFrom. writeTo writes the list as
 * is, and equals compares lists through JceUtil.equals.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CircleSubjectListRsp extends JceStruct implements Cloneable {

	/**
	 * Holds exactly one CircleSubject from class load on; the reader takes the list's element type
	 * from it.
	 */
	static ArrayList<CircleSubject> subjectTemplate = new ArrayList<CircleSubject>();
	static {
		CircleSubject _item = new CircleSubject();
		subjectTemplate.add(_item);
	}
	
	/**
	 * Null until readFrom decodes a list or a caller assigns one.
	 */
	public ArrayList<CircleSubject> vSubjectList = null;

	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		CircleSubjectListRsp other = (CircleSubjectListRsp) obj;
		return 
			JceUtil.equals(vSubjectList, other.vSubjectList);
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
		_os.write(vSubjectList, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 is required, so the list has to be present in the stream, even when it is empty.
		vSubjectList = (ArrayList<CircleSubject>)_is.read(subjectTemplate, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vSubjectList, "vSubjectList");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vSubjectList, false);
	}

}
