/*
 * Carries a list of ScoreLevelItem values as a JCE struct under tag 0. writeTo and readFrom use
 * the same tag, and readFrom marks it required. The static template list holds one empty item and
 * is handed to the reader so it knows what element type to decode. equals, display and
 * displaySimple all look only at vScores.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CircleScoreLevelListRsp extends JceStruct implements Cloneable {

	/**
	 * Built once when the class loads and referred to only by readFrom. Its single element serves
	 * as the type sample for the list's elements.
	 */
	static ArrayList<ScoreLevelItem> scoresTemplate = new ArrayList<ScoreLevelItem>();
	static {
		ScoreLevelItem _item = new ScoreLevelItem();
		scoresTemplate.add(_item);
	}
	
	/**
	 * Stays null until readFrom decodes a list or a caller assigns one.
	 */
	public ArrayList<ScoreLevelItem> vScores = null;

	@Override
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		// The cast is unchecked, so an argument of another class throws ClassCastException instead
		// of returning false.
		CircleScoreLevelListRsp other = (CircleScoreLevelListRsp) obj;
		return 
			JceUtil.equals(vScores, other.vScores);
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
		_os.write(vScores, 0);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		vScores = (ArrayList<ScoreLevelItem>)_is.read(scoresTemplate, 0, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vScores, "vScores");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// false marks this as the last and only field printed.
		_ds.displaySimple(vScores, false);
	}

}
