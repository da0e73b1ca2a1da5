/*
 * Response listing new private letters: a total count under tag 0, a list of NewLetterNumberInfo
 * entries under tag 1, and a flag under tag 2 that is true when the list is complete. readFrom
 * requires the count and the list but treats the flag as optional. The static one-element list
 * gives the reader the element type for tag 1.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NewLetterNumberRsp extends JceStruct implements Cloneable {

	static ArrayList<NewLetterNumberInfo> infoListTemplate;
	static {
		infoListTemplate = new ArrayList<NewLetterNumberInfo>();
		NewLetterNumberInfo info = new NewLetterNumberInfo();
		infoListTemplate.add(info);
	}

	//新私信总数
	public int iNewLetterNum = 0;

	//新私信详细列表
	public ArrayList<NewLetterNumberInfo> vNewLetterNum = null;

	//列表是否结束 true:结束 false:未结束
	public boolean isEnd = false;

	public NewLetterNumberRsp() {

		
	}

	public boolean equals(Object o)
	{
		if (null == o)
			return false;

		NewLetterNumberRsp other = (NewLetterNumberRsp) o;

		return (
		        JceUtil.equals(this.iNewLetterNum, other.iNewLetterNum) &&
		        JceUtil.equals(this.vNewLetterNum, other.vNewLetterNum) &&
		        JceUtil.equals(this.isEnd, other.isEnd) 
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
		
		_os.write(this.iNewLetterNum, 0);
		
		// Tag 1 is written with no null guard, matching readFrom, which requires it.
		_os.write(this.vNewLetterNum, 1);
		
		_os.write(this.isEnd, 2);	
	}

	public void readFrom(JceInputStream _is) {
		this.iNewLetterNum = _is.read(this.iNewLetterNum, 0, true);
		// The unchecked cast rests on the template, whose sample element makes each decoded entry
		// a NewLetterNumberInfo.
		this.vNewLetterNum = (ArrayList<NewLetterNumberInfo>) _is.read(infoListTemplate, 1, true);
		// isEnd is optional on read. A payload without tag 2 leaves it at its current value, which
		// is false on a new instance.
		this.isEnd = _is.read(this.isEnd, 2, false);		
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iNewLetterNum, "iNewLetterNum");
		_ds.display(this.vNewLetterNum, "vNewLetterNum");
		_ds.display(this.isEnd, "isEnd");

	}
	
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iNewLetterNum, true);
		_ds.displaySimple(this.vNewLetterNum, true);
		// Only the last field passes false, so no separator follows it.
		_ds.displaySimple(this.isEnd, false);

	}

}
