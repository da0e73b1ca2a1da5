/*
 * Wraps a map from string keys to PraiseUserItem structs and moves it through JCE tag 0, which is
 * optional in both directions: writeTo skips the tag when the map is null, and readFrom does not
 * fail when the tag is missing.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetPraiseUserListBatchRsp extends JceStruct implements
		Cloneable {
	public Map<String, PraiseUserItem> mPraiseUser = null;

	public GetPraiseUserListBatchRsp() {
	}

	/**
	 * Two objects are equal when their maps match under JceUtil.equals; a null argument gives
	 * false.
	 */
	public boolean equals(Object obj) {
		if (obj != null) {
			GetPraiseUserListBatchRsp t = (GetPraiseUserListBatchRsp) obj;
			return JceUtil.equals(this.mPraiseUser, t.mPraiseUser);
		}
		return false;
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
		if (this.mPraiseUser != null) {
			_os.write(this.mPraiseUser, 0);
		}
	}

	/**
	 * The sample entry only tells the reader to decode tag 0 as a map of strings to
	 * PraiseUserItem; this static map is shared by all instances.
	 */
	static Map<String, PraiseUserItem> cache_mPraiseUser = new HashMap();

	static {
		PraiseUserItem _tmp0 = new PraiseUserItem();
		cache_mPraiseUser.put("", _tmp0);
	}

	public void readFrom(JceInputStream _is) {
		this.mPraiseUser = ((Map) _is.read(cache_mPraiseUser, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.mPraiseUser, "mPraiseUser");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.mPraiseUser, false);
	}
}
