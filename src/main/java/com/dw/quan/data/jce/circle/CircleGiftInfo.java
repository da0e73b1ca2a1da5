/*
 * Describes one gift offered in a circle: its id, type, name, content, claimed flag and tip text,
 * carried as Jce tags 0 to 5. Every tag is optional on read, and writeTo leaves out any string
 * that is null. Because of this, a stream holding any subset of the six tags decodes without
 * error.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 圈子礼物信息
 */
public final class CircleGiftInfo extends JceStruct implements Cloneable {
	static int reservedFlagA = 0;

	/**
	 * 礼物ID
	 */
	public String	sGiftId	= "";

	/**
	 * 礼物类型
	 */
	public int	eGiftType	= 0;

	/**
	 * 礼物名字
	 */
	public String	sName	= "";

	/**
	 * 礼物内容，例如xx账号
	 */
	public String	sContent	= "";

	/**
	 * 是否已领取
	 */
	public boolean	bGetted	= true;

	/**
	 * 礼物未激活时或领取时成功操作的提示文案
	 */
	public String	sActiveTips	= "";

	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		CircleGiftInfo other = (CircleGiftInfo) obj;


		return JceUtil.equals(sGiftId, other.sGiftId) &&
				JceUtil.equals(eGiftType, other.eGiftType) &&
				JceUtil.equals(sName, other.sName) &&
				JceUtil.equals(sContent, other.sContent) &&
				JceUtil.equals(bGetted, other.bGetted) &&
				JceUtil.equals(sActiveTips, other.sActiveTips);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch ( Exception ex ) {
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * This is a shallow copy, but every field is a primitive or an immutable String, so the copy
	 * does not change when the original does.
	 */
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch ( CloneNotSupportedException ex ) {
			assert false;
		}
		return o;
	}

	/**
	 * A null string is skipped rather than written, so its tag is simply missing from the stream.
	 * The reader then treats that tag as absent, which is allowed because every tag here is
	 * optional.
	 */
	public void writeTo(JceOutputStream _os) {
		if ( null != sGiftId ) {
			_os.write(sGiftId, 0);
		}
		_os.write(eGiftType, 1);
		if ( null != sName ) {
			_os.write(sName, 2);
		}
		if ( null != sContent ) {
			_os.write(sContent, 3);
		}
		_os.write(bGetted, 4);
		if ( null != sActiveTips ) {
			_os.write(sActiveTips, 5);
		}

	}

	/**
	 * readString returns null for an absent tag, not the empty-string initializer, so code that
	 * reads these fields after decoding should allow null. For the absent primitive tags 1 and 4
	 * the current value is kept; for example, bGetted stays true on a new object.
	 */
	public void readFrom(JceInputStream _is) {
		sGiftId = _is.readString(0, false);
		eGiftType = _is.read(eGiftType, 1, false);
		sName = _is.readString(2, false);
		sContent = _is.readString(3, false);
		bGetted = _is.read(bGetted, 4, false);
		sActiveTips = _is.readString(5, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sGiftId, "sGiftId");
		_ds.display(eGiftType, "eGiftType");
		_ds.display(sName, "sName");
		_ds.display(sContent, "sContent");
		_ds.display(bGetted, "bGetted");
		_ds.display(sActiveTips, "sActiveTips");
	}

	/**
	 * The true flag after each field asks JceDisplayer for a separator. The last field passes
	 * false so the line ends without one.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sGiftId, true);
		_ds.displaySimple(eGiftType, true);
		_ds.displaySimple(sName, true);
		_ds.displaySimple(sContent, true);
		_ds.displaySimple(bGetted, true);
		_ds.displaySimple(sActiveTips, false);
	}

}
