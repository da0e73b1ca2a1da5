/*
 * Models a response with an optional StarInfo at tag 0 and three lists of HonorTopItem at tags 1
 * to 3. writeTo writes only the fields that are not null, and readFrom reads all four tags as
 * optional. Each list has its own static one-element template. Static blocks run in source order
 * when the class is initialised, so all four templates exist before any readFrom call.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHonorTopListRsp extends JceStruct implements Cloneable {
	/**
	 * All four fields start as null; after readFrom, each keeps whatever read returns for its
	 * absent tag.
	 */
	public StarInfo stStar = null;
	public ArrayList<HonorTopItem> vHonorTopPost = null;
	public ArrayList<HonorTopItem> vHonorTopCheckIn = null;
	public ArrayList<HonorTopItem> vHonorTopActive = null;

	public GetHonorTopListRsp() {
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			GetHonorTopListRsp local = (GetHonorTopListRsp) obj;
			if ((JceUtil.equals(stStar, local.stStar))
					&& (JceUtil.equals(vHonorTopPost, local.vHonorTopPost))
					&& (JceUtil.equals(vHonorTopCheckIn, local.vHonorTopCheckIn))
					&& (JceUtil.equals(vHonorTopActive, local.vHonorTopActive))) {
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
	 * Each field is guarded separately, so any subset of tags 0 to 3 can appear in the stream.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != stStar) {
			_os.write(stStar, 0);
		}
		if (null != vHonorTopPost) {
			_os.write(vHonorTopPost, 1);
		}
		if (null != vHonorTopCheckIn) {
			_os.write(vHonorTopCheckIn, 2);
		}
		if (null != vHonorTopActive) {
			_os.write(vHonorTopActive, 3);
		}
	}

	static StarInfo cache_stStar;

	/**
	 * One-element template list; its single HonorTopItem gives read the element type for tag 1.
	 */
	static ArrayList<HonorTopItem> cache_vHonorTopPost;
	static {
		cache_vHonorTopPost = new ArrayList<HonorTopItem>();
		HonorTopItem v0 = new HonorTopItem();
		cache_vHonorTopPost.add(v0);
	}

	/**
	 * A separate template with the same shape as the list above, for tag 2.
	 */
	static ArrayList<HonorTopItem> cache_vHonorTopCheckIn;
	static {
		cache_vHonorTopCheckIn = new ArrayList<HonorTopItem>();
		HonorTopItem v0 = new HonorTopItem();
		cache_vHonorTopCheckIn.add(v0);
	}

	/**
	 * A separate template for tag 3, built the same way.
	 */
	static ArrayList<HonorTopItem> cache_vHonorTopActive;
	static {
		cache_vHonorTopActive = new ArrayList<HonorTopItem>();
		HonorTopItem v0 = new HonorTopItem();
		cache_vHonorTopActive.add(v0);
	}

	static {
		// Although this block comes after the list templates, it still runs during class
		// initialisation, before readFrom can use cache_stStar.
		cache_stStar = new StarInfo();
	}

	/**
	 * Reads tags 0 to 3 in the same order writeTo writes them, each flagged as optional with
	 * false.
	 */
	public void readFrom(JceInputStream _is) {
		this.stStar = ((StarInfo) _is.read(cache_stStar, 0, false));
		this.vHonorTopPost = ((ArrayList<HonorTopItem>) _is.read(
				cache_vHonorTopPost, 1, false));
		this.vHonorTopCheckIn = ((ArrayList<HonorTopItem>) _is.read(
				cache_vHonorTopCheckIn, 2, false));
		this.vHonorTopActive = ((ArrayList<HonorTopItem>) _is.read(
				cache_vHonorTopActive, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stStar, "stStar");
		_ds.display(vHonorTopPost, "vHonorTopPost");
		_ds.display(vHonorTopCheckIn, "vHonorTopCheckIn");
		_ds.display(vHonorTopActive, "vHonorTopActive");
	}

	/**
	 * Only the last list gets false; the other three fields get true.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stStar, true);
		_ds.displaySimple(this.vHonorTopPost, true);
		_ds.displaySimple(this.vHonorTopCheckIn, true);
		_ds.displaySimple(this.vHonorTopActive, false);
	}

}
