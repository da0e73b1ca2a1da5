/*
 * Carries a list of RecommCircleItem entries as optional JCE tag 0: writeTo omits the tag when the
 * list is null, and readFrom decodes it with the one-item static list as its element-type sample.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetRecommCircleRsp extends JceStruct implements Cloneable {
	public ArrayList<RecommCircleItem> vCircles = null;

	public GetRecommCircleRsp() {
	}

	public boolean equals(Object obj) {
		if (obj != null) {
			GetRecommCircleRsp t = (GetRecommCircleRsp) obj;
			return JceUtil.equals(this.vCircles, t.vCircles);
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
		if (this.vCircles != null) {
			_os.write(this.vCircles, 0);
		}
	}

	/**
	 * The static block below builds this list once with a single default RecommCircleItem; the
	 * reader needs that element to know which struct type to decode for each entry.
	 */
	static ArrayList<RecommCircleItem> cache_vCircles = new ArrayList();

	static {
		RecommCircleItem _tmp0 = new RecommCircleItem();
		cache_vCircles.add(_tmp0);
	}

	public void readFrom(JceInputStream _is) {
		this.vCircles = ((ArrayList) _is.read(cache_vCircles, 0, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vCircles, "vCircles");
	}

	/**
	 * With only one field, displaySimple passes false, so no separator follows the only value.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vCircles, false);
	}
}
