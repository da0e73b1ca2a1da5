package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * All three fields are optional. A new instance has them all null, so writeTo emits no field for
 * it.
 */
public final class TalkInfo extends JceStruct implements Cloneable {

	/**
	 * Two separate ImageInfo instances back tags 0 and 1. Each only marks the struct type to
	 * decode.
	 */
	static ImageInfo titleImageTemplate = new ImageInfo();
	static ImageInfo backImageTemplate = new ImageInfo();
	static UserInfo presiderTemplate = new UserInfo();

	public TalkInfo() {
		this.stTitleImage = null;
		this.stBackImage = null;
		this.stPresider = null;
	}

	public boolean equals(Object object) {
		if (object == null) {
			return false;
		}
		TalkInfo other = (TalkInfo) object;

		return (JceUtil.equals(this.stTitleImage, other.stTitleImage))
				&& (JceUtil.equals(this.stBackImage, other.stBackImage))
				&& (JceUtil.equals(this.stPresider, other.stPresider));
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
	 * Each null field is skipped. readFrom treats tags 0 to 2 as optional, so any subset may be
	 * sent.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.stTitleImage) {
			_os.write(this.stTitleImage, 0);
		}
		if (null != this.stBackImage) {
			_os.write(this.stBackImage, 1);
		}
		if (null != this.stPresider) {
			_os.write(this.stPresider, 2);
		}
	}

	public ImageInfo stTitleImage;
	public ImageInfo stBackImage;
	public UserInfo stPresider;

	public void readFrom(JceInputStream _is) {
		this.stTitleImage = ((ImageInfo) _is.read(titleImageTemplate, 0, false));

		this.stBackImage = ((ImageInfo) _is.read(backImageTemplate, 1, false));

		// Tag 2 holds a UserInfo, unlike the two ImageInfo tags before it.
		this.stPresider = ((UserInfo) _is.read(presiderTemplate, 2, false));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stTitleImage, "stTitleImage");
		_ds.display(this.stBackImage, "stBackImage");
		_ds.display(this.stPresider, "stPresider");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stTitleImage, true);
		_ds.displaySimple(this.stBackImage, true);
		_ds.displaySimple(this.stPresider, false);
	}
}
