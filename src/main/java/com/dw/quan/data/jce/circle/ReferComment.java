/*
 * Models a comment that another item refers to: a post id string, the author's user record, the
 * comment's field content and honor info, stored under tags 0 to 3. writeTo emits only non-null
 * fields and readFrom reads every tag as optional, so a partly filled comment can be encoded and
 * decoded. getPid is the sole accessor; the other fields are used directly.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReferComment extends JceStruct implements Cloneable {
	public String sPid = "";
	public UserInfo stUserInfo = null;
	public PostFieldDetail stCommentField = null;
	public UserHonorInfo stHonorInfo = null;

	public ReferComment() {
	}

	/**
	 * Returns the id as stored, with no default substituted here.
	 */
	public String getPid() {
		return sPid;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ReferComment other = (ReferComment) o;
		// Compares all four fields in tag order through JceUtil.equals.
		return (JceUtil.equals(this.sPid, other.sPid))
				&& (JceUtil.equals(this.stUserInfo, other.stUserInfo))
				&& (JceUtil.equals(this.stCommentField, other.stCommentField))
				&& (JceUtil.equals(this.stHonorInfo, other.stHonorInfo));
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
		// Each field is guarded on its own, so any subset of the four may be sent; the tag numbers
		// must match readFrom.
		if (sPid != null) {
			_os.write(this.sPid, 0);
		}
		if (stUserInfo != null) {
			_os.write(this.stUserInfo, 1);
		}
		if (stCommentField != null) {
			_os.write(this.stCommentField, 2);
		}

		if (stHonorInfo != null) {
			_os.write(this.stHonorInfo, 3);
		}
	}

	/**
	 * One prototype per nested struct tag, shared statically and used only to tell the stream
	 * which class to build.
	 */
	static UserInfo userInfoTemplate = new UserInfo();
	static PostFieldDetail commentFieldTemplate = new PostFieldDetail();
	static UserHonorInfo honorInfoTemplate = new UserHonorInfo();

	public void readFrom(JceInputStream _is) {
		// Reads run in ascending tag order, the same order writeTo uses, and all pass false for
		// the required flag.
		this.sPid = _is.readString(0, false);
		this.stUserInfo = ((UserInfo) _is.read(userInfoTemplate, 1, false));
		this.stCommentField = ((PostFieldDetail) _is.read(commentFieldTemplate,
				2, false));
		this.stHonorInfo = ((UserHonorInfo) _is.read(honorInfoTemplate, 3,
				false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sPid, "sPid");
		_ds.display(this.stUserInfo, "stUserInfo");
		_ds.display(this.stCommentField, "stCommentField");
		_ds.display(this.stHonorInfo, "stHonorInfo");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sPid, true);
		_ds.displaySimple(this.stUserInfo, true);
		_ds.displaySimple(this.stCommentField, true);
		// Only the last field gets the false flag.
		_ds.displaySimple(this.stHonorInfo, false);
	}
}
