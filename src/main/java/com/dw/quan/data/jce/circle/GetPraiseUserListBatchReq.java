/*
 * Carries a list of post id strings and a count, encoded as JCE tags 0 and 1, both optional on
 * read. writeTo leaves tag 0 out when the list is null, and readFrom uses the one-string cache
 * list as the element-type sample for that list.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPraiseUserListBatchReq extends JceStruct implements
		Cloneable {
	public ArrayList<String> vPostId = null;
	/**
	 * Defaults to 10; because readFrom passes the current value as the default for optional tag 1,
	 * a stream without tag 1 leaves 10 on a fresh object.
	 */
	public int iCount = 10;

	public GetPraiseUserListBatchReq() {
	}

	public boolean equals(Object obj) {
		if (obj != null) {
			GetPraiseUserListBatchReq t = (GetPraiseUserListBatchReq) obj;
			return (JceUtil.equals(this.vPostId, t.vPostId))
					&& (JceUtil.equals(this.iCount, t.iCount));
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
		if (this.vPostId != null) {
			_os.write(this.vPostId, 0);
		}
		_os.write(this.iCount, 1);
	}

	/**
	 * Holds one empty string only as a sample, so that the reader decodes tag 0 as a list of
	 * strings.
	 */
	static ArrayList<String> cache_vPostId = new ArrayList();

	static {
		cache_vPostId.add("");
	}

	public void readFrom(JceInputStream _is) {
		this.vPostId = ((ArrayList) _is.read(cache_vPostId, 0, false));

		this.iCount = _is.read(this.iCount, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vPostId, "vPostId");
		_ds.display(this.iCount, "iCount");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vPostId, true);
		_ds.displaySimple(this.iCount, false);
	}
}
