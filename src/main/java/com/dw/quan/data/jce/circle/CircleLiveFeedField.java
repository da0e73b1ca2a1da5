/*
 * Describes one live-feed item as a tagged binary struct of seven fields under tags 0 to 6, with a
 * nested GiftDetail at tag 3. writeTo and readFrom use matching tags; dataType is the only field
 * read as required, and null strings or a null giftDetail are left out when writing. The static
 * GiftDetail instance is the template readFrom needs to decode the nested struct.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CircleLiveFeedField extends JceStruct implements Cloneable {

	static int reservedValueA = 0;
	static int reservedValueC = 0;
	static int reservedValueD = 0;

	static GiftDetail cache_giftDetail;
	static {
		cache_giftDetail = new GiftDetail();
	}

	public int dataType = 0;

	public String content = "";

	public String commentId = "";

	/**
	 * Stays null unless it is assigned or decoded from tag 3; while it is null, writeTo skips that
	 * tag.
	 */
	public GiftDetail giftDetail = null;

	public int role = 0;

	public int displayType = 0;

	public String honorName = "";

	public CircleLiveFeedField() {

	}

	public int getDisplayType() {
		return displayType;
	}

	/**
	 * Returns false for null; otherwise the argument is cast and all seven fields are compared in
	 * tag order.
	 */
	public boolean equals(Object o) {
		if (null == o) {
			return false;
		}
		CircleLiveFeedField t = (CircleLiveFeedField) o;

		return JceUtil.equals(dataType, t.dataType)
				&& JceUtil.equals(content, t.content)
				&& JceUtil.equals(commentId, t.commentId)
				&& JceUtil.equals(giftDetail, t.giftDetail)
				&& JceUtil.equals(role, t.role)
				&& JceUtil.equals(displayType, t.displayType)
				&& JceUtil.equals(honorName, t.honorName);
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
	 * dataType, role and displayType are always written; content, commentId, giftDetail and
	 * honorName are written only when non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(dataType, 0);
		if (null != content) {
			_os.write(content, 1);
		}
		if (null != commentId) {
			_os.write(commentId, 2);
		}
		if (null != giftDetail) {
			_os.write(giftDetail, 3);
		}
		_os.write(role, 4);
		_os.write(displayType, 5);
		if (honorName != null) {
			_os.write(honorName, 6);
		}
	}

	public void readFrom(JceInputStream _is) {
		// Tag 0 is the only read with the required flag set; every later tag is optional.
		dataType = _is.read(dataType, 0, true);

		content = _is.readString(1, false);

		commentId = _is.readString(2, false);

		// The shared GiftDetail template tells the stream which struct to build, and the cast is
		// needed because this read returns Object.
		giftDetail = (GiftDetail) _is.read(cache_giftDetail, 3, false);

		role = _is.read(role, 4, false);

		displayType = _is.read(displayType, 5, false);

		honorName = _is.readString(6, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(dataType, "dataType");
		_ds.display(content, "content");
		_ds.display(commentId, "commentId");
		_ds.display(giftDetail, "giftDetail");
		_ds.display(role, "role");
		_ds.display(displayType, "displayType");
		_ds.display(honorName, "honorName");

	}

	/**
	 * honorName is the last field and passes false, so no separator follows it.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(dataType, true);
		_ds.displaySimple(content, true);
		_ds.displaySimple(commentId, true);
		_ds.displaySimple(giftDetail, true);
		_ds.displaySimple(role, true);
		_ds.displaySimple(displayType, true);
		_ds.displaySimple(honorName, false);
	}
}
