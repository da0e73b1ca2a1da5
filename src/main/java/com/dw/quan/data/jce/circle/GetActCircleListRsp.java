/*
 * Carries the reply to an activity circle list request as a JCE struct: the circles at tag 0 and a
 * follow flag at tag 1. writeTo and readFrom use the same two tags, and readFrom builds each
 * circle from the one-element template list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 
 * 获取活动圈响应
 */
public final class GetActCircleListRsp extends JceStruct implements Cloneable {

	/**
	 * The single CircleDetailItem here gives the decoder the element type of circleList.
	 */
	static ArrayList<CircleDetailItem> circleDetailTemplates = new ArrayList<CircleDetailItem>();
	static {
		CircleDetailItem item = new CircleDetailItem();
		circleDetailTemplates.add(item);
	}
	
	public ArrayList<CircleDetailItem> circleList = null;
	
	/// 是否有关注
	public boolean hasFollow = true;

	public GetActCircleListRsp() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		GetActCircleListRsp t = (GetActCircleListRsp) o;
		// Equal when both the circle list and the follow flag match.
		return (JceUtil.equals(this.circleList, t.circleList))
				&& (JceUtil.equals(this.hasFollow, t.hasFollow));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Shallow copy: the clone shares the same circleList with this object.
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(circleList, 0);
		_os.write(hasFollow, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		circleList = (ArrayList<CircleDetailItem>) _is.read(circleDetailTemplates, 0, true);
		// hasFollow is required on read, so its initial true only holds for objects built locally,
		// never for decoded ones.
		hasFollow = _is.read(hasFollow, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(circleList, "circleList");
		_ds.display(hasFollow, "hasFollow");
	}
	
	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(circleList, true);
		// false on the last field keeps the separator off the end.
		_ds.displaySimple(hasFollow, false);
	}

}
