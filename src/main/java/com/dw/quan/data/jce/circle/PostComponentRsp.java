/*
 * Carries the reply to a post component request: post summary, circle info, display style and an
 * optional guide feed. writeTo and readFrom both use tags 0, 1, 3 and 4, and neither uses tag 2,
 * so the tags are not contiguous and both methods must keep the same numbering.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PostComponentRsp extends JceStruct implements Cloneable {
	/**
	 * These templates tell the reader which struct type tags 0, 1 and 4 hold; each is a single
	 * static instance shared by every reply.
	 */
	static PostSummary postSummaryTemplate = new PostSummary();
	static CircleInfo circleInfoTemplate = new CircleInfo();
	static GuideFeed guideFeedTemplate = new GuideFeed();

	public PostSummary stPostSummary = null;
	public CircleInfo stCircleInfo = null;
	public int iDisplayStyle = 0;
	public GuideFeed stGuideFeed = null;

	public PostComponentRsp() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		PostComponentRsp t = (PostComponentRsp) o;
		return (JceUtil.equals(this.stPostSummary, t.stPostSummary))
				&& (JceUtil.equals(this.stCircleInfo, t.stCircleInfo))
				&& (JceUtil.equals(this.iDisplayStyle, t.iDisplayStyle))
				&& (JceUtil.equals(this.stGuideFeed, t.stGuideFeed));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ee) {
			ee.printStackTrace();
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
		_os.write(this.stPostSummary, 0);
		_os.write(this.stCircleInfo, 1);
		_os.write(this.iDisplayStyle, 3);
		// A null guide feed omits tag 4, which readFrom treats as optional.
		if (this.stGuideFeed != null) {
			_os.write(this.stGuideFeed, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Summary and circle info are required; iDisplayStyle falls back to its current value when
		// tag 3 is missing.
		this.stPostSummary = ((PostSummary) _is.read(postSummaryTemplate, 0,
				true));
		this.stCircleInfo = ((CircleInfo) _is.read(circleInfoTemplate, 1, true));
		this.iDisplayStyle = _is.read(iDisplayStyle, 3, false);
		this.stGuideFeed = ((GuideFeed) _is.read(guideFeedTemplate, 4, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stPostSummary, "stPostSummary");
		_ds.display(this.stCircleInfo, "stCircleInfo");
		_ds.display(this.iDisplayStyle, "iDisplayStyle");
		_ds.display(this.stGuideFeed, "stGuideFeed");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stPostSummary, true);
		_ds.displaySimple(this.stCircleInfo, true);
		_ds.displaySimple(this.iDisplayStyle, true);
		// Only the final field passes false, so no separator follows the last value.
		_ds.displaySimple(this.stGuideFeed, false);
	}
}
