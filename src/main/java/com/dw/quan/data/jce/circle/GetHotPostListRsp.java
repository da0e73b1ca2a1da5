/*
 * Models a page of post summaries at tag 0, an end flag at tag 1, a next-start value at tag 2 and
 * an optional CircleInfo at tag 3. writeTo always writes the first three fields and writes the
 * CircleInfo only when it is non-null. readFrom requires only the summary list. The other tags
 * fall back to the current values, which for a new object are false and 0, or are treated as
 * optional.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHotPostListRsp extends JceStruct implements Cloneable {
	public ArrayList<PostSummary> vPostSummary = null;
	/**
	 * Defaults to false here, unlike the end flag in GetHonorTopRsp, which defaults to true.
	 */
	public boolean bEnd = false;
	public int iNextBegin = 0;
	public CircleInfo stSquareCircleInfo = null;

	public GetHotPostListRsp() {
	}
	
	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			GetHotPostListRsp local = (GetHotPostListRsp) obj;
			if ((JceUtil.equals(vPostSummary, local.vPostSummary))
					&& (JceUtil.equals(bEnd, local.bEnd))
					&& (JceUtil.equals(iNextBegin, local.iNextBegin))
					&& (JceUtil.equals(stSquareCircleInfo,
							local.stSquareCircleInfo))) {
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
		// The list is written without a null check, matching readFrom, which reads tag 0 as
		// required.
		_os.write(vPostSummary, 0);
		_os.write(bEnd, 1);
		_os.write(iNextBegin, 2);
		if (null != stSquareCircleInfo) {
			_os.write(stSquareCircleInfo, 3);
		}
	}

	/**
	 * Static one-element template list; its PostSummary gives read the element type for tag 0.
	 */
	static ArrayList<PostSummary> cache_vPostSummary;
	static {
		cache_vPostSummary = new ArrayList<PostSummary>();
		PostSummary v0 = new PostSummary();
		cache_vPostSummary.add(v0);
	}

	/**
	 * Template so that tag 3 decodes as a CircleInfo. Like the list template, it is built once
	 * during class initialisation.
	 */
	static CircleInfo cache_stSquareCircleInfo;

	static {
		cache_stSquareCircleInfo = new CircleInfo();
	}

	/**
	 * Only tag 0 is flagged true; tags 1 to 3 may be absent from the stream.
	 */
	public void readFrom(JceInputStream _is) {
		this.vPostSummary = ((ArrayList<PostSummary>) _is.read(
				cache_vPostSummary, 0, true));
		this.bEnd = ((boolean) _is.read(bEnd, 1, false));
		// Passes the current value as the fallback. Example: a new object decoded without tag 2
		// keeps iNextBegin at 0.
		this.iNextBegin = ((int) _is.read(iNextBegin, 2, false));
		this.stSquareCircleInfo = ((CircleInfo) _is.read(
				cache_stSquareCircleInfo, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vPostSummary, "vPostSummary");
		_ds.display(bEnd, "bEnd");
		_ds.display(iNextBegin, "iNextBegin");
		_ds.display(stSquareCircleInfo, "stSquareCircleInfo");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vPostSummary, true);
		_ds.displaySimple(this.bEnd, true);
		_ds.displaySimple(this.iNextBegin, true);
		// The last field takes false, and every earlier field takes true.
		_ds.displaySimple(this.stSquareCircleInfo, false);
	}

}
