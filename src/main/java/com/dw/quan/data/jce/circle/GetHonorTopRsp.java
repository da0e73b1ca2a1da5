/*
 * Models a ranked-list response with a list of HonorTopItem at tag 0, a single HonorTopItem at tag
 * 1 and an end flag at tag 2. writeTo writes the two object fields only when they are non-null and
 * always writes the flag. readFrom reads all three tags as optional. Static templates give read
 * the list element type and the struct type to build.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHonorTopRsp extends JceStruct implements Cloneable {
	public ArrayList<HonorTopItem> vHonorTop = null;
	public HonorTopItem stSelf = null;
	/**
	 * Defaults to true, and readFrom passes this value as its fallback, so a stream without tag 2
	 * leaves a new object reporting true.
	 */
	public boolean bEnd = true;

	public GetHonorTopRsp() {
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			GetHonorTopRsp local = (GetHonorTopRsp) obj;
			if ((JceUtil.equals(vHonorTop, local.vHonorTop))
					&& (JceUtil.equals(stSelf, local.stSelf))
					&& (JceUtil.equals(bEnd, local.bEnd))) {
				result = true;
			}
		}
		return result;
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
			assert (false);
		}
		return o;
	}

	/**
	 * bEnd is a primitive, so it is written unconditionally after the guarded object fields.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != vHonorTop) {
			_os.write(vHonorTop, 0);
		}
		if (null != stSelf) {
			_os.write(stSelf, 1);
		}
		_os.write(bEnd, 2);
	}

	/**
	 * One-element template list; the HonorTopItem inside only tells read what each element's type
	 * is.
	 */
	static ArrayList<HonorTopItem> cache_vHonorTop;
	static {
		cache_vHonorTop = new ArrayList<HonorTopItem>();
		HonorTopItem v0 = new HonorTopItem();
		cache_vHonorTop.add(v0);
	}

	/**
	 * A separate HonorTopItem template for the single-item field at tag 1. It is a distinct object
	 * from the list element above.
	 */
	static HonorTopItem cache_stSelf;

	static {
		cache_stSelf = new HonorTopItem();
	}

	/**
	 * Reads the tags in writeTo's order, 0, 1 then 2, each flagged as optional.
	 */
	public void readFrom(JceInputStream _is) {
		this.vHonorTop = ((ArrayList<HonorTopItem>) _is.read(cache_vHonorTop, 0,
				false));
		this.stSelf = ((HonorTopItem) _is.read(cache_stSelf, 1, false));
		this.bEnd = ((boolean) _is.read(bEnd, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vHonorTop, "vHonorTop");
		_ds.display(stSelf, "stSelf");
		_ds.display(bEnd, "bEnd");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vHonorTop, true);
		_ds.displaySimple(this.stSelf, true);
		_ds.displaySimple(this.bEnd, false);
	}

}
