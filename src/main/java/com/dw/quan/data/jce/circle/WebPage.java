/*
 * Describes a web page as a JCE struct. The URL and title sit at required tags 0 and 1, followed
 * by optional summary, image URL, tag list, topic id and id at tags 2 to 6. writeTo always writes
 * the first two strings and writes each later field only when it is non-null, matching readFrom's
 * optional reads of those tags. The three getters return the URL, title and image URL fields as
 * stored.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WebPage extends JceStruct implements Cloneable {

	/**
	 * Type prototype for the tag list. The static block adds one empty string so the input stream
	 * has a String sample element to decode into.
	 */
	static ArrayList<String> defaultTags = new ArrayList<String>();

	public String sUrl = "";

	public String sTitle = "";

	public String sSummary = "";

	public String sImageUrl = "";

	public ArrayList<String> vTags = null;

	public String sTopicId = "";

	public String sId = "";

	public WebPage() {
	}

	public String getUrl() {
		return sUrl;
	}

	public String getTitle() {
		return sTitle;
	}

	public String getImageUrl() {
		return sImageUrl;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		WebPage t = (WebPage) o;
		return (JceUtil.equals(this.sUrl, t.sUrl)
				&& JceUtil.equals(this.sTitle, t.sTitle)
				&& JceUtil.equals(this.sSummary, t.sSummary)
				&& JceUtil.equals(this.sImageUrl, t.sImageUrl)
				&& JceUtil.equals(this.vTags, t.vTags)
				&& JceUtil.equals(this.sTopicId, t.sTopicId) && JceUtil
					.equals(this.sId, t.sId));
	}

	@SuppressWarnings("all")
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@SuppressWarnings("all")
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(this.sUrl, 0);

		_os.write(this.sTitle, 1);

		// Each optional field is written only when non-null. A field set to null is omitted from
		// the stream and is then handled by the optional path in readFrom.
		if (this.sSummary != null)
			_os.write(this.sSummary, 2);

		if (this.sImageUrl != null)
			_os.write(this.sImageUrl, 3);

		if (this.vTags != null)
			_os.write(this.vTags, 4);

		if (this.sTopicId != null)
			_os.write(this.sTopicId, 5);

		if (this.sId != null)
			_os.write(this.sId, 6);

	}

	static {
		defaultTags.add("");
	}

	public void readFrom(JceInputStream _is) {
		// Tags 0 and 1 are required, so a stream missing the URL or title fails to decode. The
		// remaining reads tolerate absent tags.
		this.sUrl = _is.readString(0, true);

		this.sTitle = _is.readString(1, true);

		this.sSummary = _is.readString(2, false);

		this.sImageUrl = _is.readString(3, false);

		this.vTags = (ArrayList<String>) _is.read(defaultTags, 4, false);

		this.sTopicId = _is.readString(5, false);

		this.sId = _is.readString(6, false);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sUrl, "sUrl");
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sSummary, "sSummary");
		_ds.display(this.sImageUrl, "sImageUrl");
		_ds.display(this.vTags, "vTags");
		_ds.display(this.sTopicId, "sTopicId");
		_ds.display(this.sId, "sId");
	}

	/**
	 * Prints values only, in tag order, passing true for every field except the last.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sUrl, true);
		_ds.displaySimple(this.sTitle, true);
		_ds.displaySimple(this.sSummary, true);
		_ds.displaySimple(this.sImageUrl, true);
		_ds.displaySimple(this.vTags, true);
		_ds.displaySimple(this.sTopicId, true);
		_ds.displaySimple(this.sId, false);
	}

}
