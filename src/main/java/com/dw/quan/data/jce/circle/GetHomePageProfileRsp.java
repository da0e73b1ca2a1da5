/*
 * Models a profile response holding a NovelProfile at tag 0 and a CircleProfile at tag 1. writeTo
 * writes both unconditionally and readFrom reads both as required. The tags in writeTo and
 * readFrom must stay equal. Static template objects tell the input stream which nested struct
 * types to build. display labels each field by name, while displaySimple prints the values in the
 * same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetHomePageProfileRsp extends JceStruct implements
		Cloneable {
	public NovelProfile stNovelProfile = null;
	public CircleProfile stCircleProfile = null;

	public GetHomePageProfileRsp() {
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			GetHomePageProfileRsp local = (GetHomePageProfileRsp) obj;
			if ((JceUtil.equals(stNovelProfile, local.stNovelProfile))
					&& (JceUtil.equals(stCircleProfile, local.stCircleProfile))) {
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

	public void writeTo(JceOutputStream _os) {
		_os.write(stNovelProfile, 0);
		_os.write(stCircleProfile, 1);
	}

	/**
	 * Both templates are built in the static block below before any readFrom runs, and are shared
	 * by all instances.
	 */
	static NovelProfile cache_stNovelProfile;

	static CircleProfile cache_stCircleProfile;

	static {
		cache_stNovelProfile = new NovelProfile();
		cache_stCircleProfile = new CircleProfile();
	}

	public void readFrom(JceInputStream _is) {
		// The cast matches the template type, so each template has to be the same class as the
		// field it fills.
		this.stNovelProfile = ((NovelProfile) _is.read(cache_stNovelProfile, 0,
				true));
		this.stCircleProfile = ((CircleProfile) _is.read(cache_stCircleProfile,
				1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stNovelProfile, "stNovelProfile");
		_ds.display(stCircleProfile, "stCircleProfile");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Only the last field gets false.
		_ds.displaySimple(this.stNovelProfile, true);
		_ds.displaySimple(this.stCircleProfile, false);
	}

}
