/*
 * Holds a page of post summaries with a count, a position, a time and an end flag, plus optional
 * guide and toast structs, and moves them to and from the tag-numbered JCE binary form. writeTo
 * emits tags 0 to 6 in order, and readFrom reads the same tags back, using the static cache
 * objects as type samples for the list and the nested structs. Tags 0 to 2 are required on read
 * and tags 3 to 6 are optional; tags 5 and 6 are written only when non-null. display and
 * displaySimple render the same seven fields as text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPostListRsp extends JceStruct implements Cloneable {
	public ArrayList<PostSummary> vPostSummary = null;
	public int iTotalNum = 0;
	public int iPostPos = 0;
	public long lLastTime = 0L;
	/**
	 * Starts true, and readFrom passes the current value as the default for optional tag 4, so a
	 * fresh object read from a stream without tag 4 reports true.
	 */
	public boolean bEnd = true;
	public GuideFeed stGuide = null;
	public CircleToast stToast = null;

	public GetPostListRsp() {
	}

	/**
	 * Returns the value read from optional tag 3, or the value set by a caller; on a fresh object
	 * read from a stream without tag 3 it stays 0.
	 */
	public long getLastTime() {
		return this.lLastTime;
	}

	public boolean equals(Object obj) {
		if (obj != null) {
			GetPostListRsp t = (GetPostListRsp) obj;
			return (JceUtil.equals(this.vPostSummary, t.vPostSummary))
					&& (JceUtil.equals(this.iTotalNum, t.iTotalNum))
					&& (JceUtil.equals(this.iPostPos, t.iPostPos))
					&& (JceUtil.equals(this.lLastTime, t.lLastTime))
					&& (JceUtil.equals(this.bEnd, t.bEnd))
					&& (JceUtil.equals(this.stGuide, t.stGuide))
					&& (JceUtil.equals(this.stToast, t.stToast));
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

	/**
	 * Tag numbers here must match readFrom and the peer's schema; renumbering a field makes the
	 * other side read it under a different tag.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.vPostSummary, 0);
		_os.write(this.iTotalNum, 1);
		_os.write(this.iPostPos, 2);
		_os.write(this.lLastTime, 3);
		_os.write(this.bEnd, 4);
		if (this.stGuide != null) {
			_os.write(this.stGuide, 5);
		}
		if (this.stToast != null) {
			_os.write(this.stToast, 6);
		}
	}

	/**
	 * A single-element list whose sample PostSummary tells the reader which element type to decode
	 * for tag 0; it is static and shared by every instance.
	 */
	static ArrayList<PostSummary> cache_vPostSummary = new ArrayList();
	static GuideFeed cache_stGuide;
	static CircleToast cache_stToast;

	static {
		PostSummary _tmp0 = new PostSummary();
		cache_vPostSummary.add(_tmp0);

		cache_stGuide = new GuideFeed();

		cache_stToast = new CircleToast();
	}

	/**
	 * Each optional primitive read passes the field's current value as its default, so on a reused
	 * object an absent tag keeps the previous value, not the initializer's.
	 */
	public void readFrom(JceInputStream _is) {
		this.vPostSummary = ((ArrayList) _is.read(cache_vPostSummary, 0, true));

		this.iTotalNum = _is.read(this.iTotalNum, 1, true);

		this.iPostPos = _is.read(this.iPostPos, 2, true);

		this.lLastTime = _is.read(this.lLastTime, 3, false);

		this.bEnd = _is.read(this.bEnd, 4, false);

		this.stGuide = ((GuideFeed) _is.read(cache_stGuide, 5, false));

		this.stToast = ((CircleToast) _is.read(cache_stToast, 6, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vPostSummary, "vPostSummary");
		_ds.display(this.iTotalNum, "iTotalNum");
		_ds.display(this.iPostPos, "iPostPos");
		_ds.display(this.lLastTime, "lLastTime");
		_ds.display(this.bEnd, "bEnd");
		_ds.display(this.stGuide, "stGuide");
		_ds.display(this.stToast, "stToast");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vPostSummary, true);
		_ds.displaySimple(this.iTotalNum, true);
		_ds.displaySimple(this.iPostPos, true);
		_ds.displaySimple(this.lLastTime, true);
		_ds.displaySimple(this.bEnd, true);
		_ds.displaySimple(this.stGuide, true);
		_ds.displaySimple(this.stToast, false);
	}
}
