/*
 * Carries a post component request as JCE tags 0 to 4: session, post id, business id, tab id and
 * guide-post flag. writeTo and readFrom must give each field the same tag for a message to decode
 * on the other side.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PostComponentReq extends JceStruct implements Cloneable {
	/**
	 * Passed to the reader so it knows which struct type tag 0 holds; one static instance serves
	 * every request.
	 */
	static UserSession sessionTemplate = new UserSession();
	static int unusedInt = 0;

	public UserSession stSession = null;
	public String sPostId = "";
	/**
	 * Defaults to the circle business value; readFrom passes the current value as the fallback for
	 * tag 2, so a fresh instance keeps it when the tag is absent.
	 */
	public int eBusinessId = EResourceBusiness.RESOURCE_CIRCLE.value();
	public String sTabId = "";
	public boolean bNeedGuidePost = true;

	public PostComponentReq() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		PostComponentReq t = (PostComponentReq) o;
		return (JceUtil.equals(this.stSession, t.stSession))
				&& (JceUtil.equals(this.sPostId, t.sPostId))
				&& (JceUtil.equals(this.eBusinessId, t.eBusinessId))
				&& (JceUtil.equals(this.sTabId, t.sTabId))
				&& (JceUtil.equals(this.bNeedGuidePost, t.bNeedGuidePost));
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
		_os.write(this.stSession, 0);
		_os.write(this.sPostId, 1);
		_os.write(this.eBusinessId, 2);
		// A null tab id omits tag 3; readFrom reads tag 3 as optional, so the message still
		// decodes.
		if (this.sTabId != null) {
			_os.write(this.sTabId, 3);
		}
		_os.write(this.bNeedGuidePost, 4);
	}

	public void readFrom(JceInputStream _is) {
		// Tags 0 and 1 are required; for the optional primitives the current field value is the
		// fallback, so a reused instance keeps old values for missing tags.
		this.stSession = ((UserSession) _is.read(sessionTemplate, 0, true));
		this.sPostId = _is.readString(1, true);
		this.eBusinessId = _is.read(eBusinessId, 2, false);
		this.sTabId = _is.readString(3, false);
		this.bNeedGuidePost = _is.read(bNeedGuidePost, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stSession, "stSession");
		_ds.display(this.sPostId, "sPostId");
		_ds.display(this.eBusinessId, "eBusinessId");
		_ds.display(this.sTabId, "sTabId");
		_ds.display(this.bNeedGuidePost, "bNeedGuidePost");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stSession, true);
		_ds.displaySimple(this.sPostId, true);
		_ds.displaySimple(this.eBusinessId, true);
		_ds.displaySimple(this.sTabId, true);
		// Only the last field passes false, so no separator trails the output.
		_ds.displaySimple(this.bNeedGuidePost, false);
	}
}
