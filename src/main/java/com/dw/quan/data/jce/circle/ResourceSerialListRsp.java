/*
 * Wraps the list of ResourceSerialItem entries for a serial list and moves it through a tagged
 * stream as a single list at tag 0, which readFrom reads with the flag true. vSerialItem starts as
 * null until readFrom fills it or a caller assigns it.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ResourceSerialListRsp extends JceStruct implements
		Cloneable {
	public ArrayList<ResourceSerialItem> vSerialItem;

	public ResourceSerialListRsp() {
		vSerialItem = null;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ResourceSerialListRsp r = (ResourceSerialListRsp) o;
		return (JceUtil.equals(vSerialItem, r.vSerialItem));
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
			assert false; // never happen
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(vSerialItem, 0);
	}

	/**
	 * Template list with one element, so the list read at tag 0 has a ResourceSerialItem to use as
	 * the element prototype. The element is built once, when the class loads.
	 */
	static ArrayList<ResourceSerialItem> itemListTemplate = new ArrayList<ResourceSerialItem>();
	static {
		ResourceSerialItem var = new ResourceSerialItem();
		itemListTemplate.add(var);
	}

	public void readFrom(JceInputStream _is) {
		this.vSerialItem = (ArrayList<ResourceSerialItem>) _is.read(
				itemListTemplate, 0, true);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vSerialItem, "vSerialItem");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vSerialItem, false);
	}

}
