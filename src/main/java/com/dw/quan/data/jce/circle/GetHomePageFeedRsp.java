/*
 * Holds a home-page feed response as a JCE struct, with an allow-view flag at tag 0 and a list of
 * HomePageFeed entries at tag 1. writeTo and readFrom use the same tags in the same order.
 * readFrom marks both fields as required. display and displaySimple print the same two fields as
 * text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetHomePageFeedRsp extends JceStruct implements Cloneable {
	/**
	 * Starts as true until readFrom replaces it with the value decoded from tag 0.
	 */
	public boolean bAllowView = true;
	public ArrayList<HomePageFeed> vHomePageFeed = null;

	public GetHomePageFeedRsp() {
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (obj != null) {
			GetHomePageFeedRsp local = (GetHomePageFeedRsp) obj;
			if ((JceUtil.equals(bAllowView, local.bAllowView))
					&& (JceUtil.equals(vHomePageFeed, local.vHomePageFeed))) {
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
		// Both fields are written without null checks, matching readFrom, which reads them as
		// required.
		_os.write(bAllowView, 0);
		_os.write(vHomePageFeed, 1);
	}

	/**
	 * Static one-element list handed to read as a template; its single HomePageFeed tells the
	 * stream which element type to build for tag 1.
	 */
	static ArrayList<HomePageFeed> cache_vHomePageFeed;
	static {
		cache_vHomePageFeed = new ArrayList<HomePageFeed>();
		HomePageFeed v0 = new HomePageFeed();
		cache_vHomePageFeed.add(v0);
	}

	public void readFrom(JceInputStream _is) {
		// The third argument true marks the tag as required; tags here must stay equal to those in
		// writeTo.
		this.bAllowView = ((boolean) _is.read(bAllowView, 0, true));
		this.vHomePageFeed = ((ArrayList<HomePageFeed>) _is.read(
				cache_vHomePageFeed, 1, true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(bAllowView, "bAllowView");
		_ds.display(vHomePageFeed, "vHomePageFeed");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The flag is true for every field but the last, so a new trailing field should take false
		// and the one before it true.
		_ds.displaySimple(this.bAllowView, true);
		_ds.displaySimple(this.vHomePageFeed, false);
	}

}
