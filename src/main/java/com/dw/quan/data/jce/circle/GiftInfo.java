/*
 * Gift record with an id at tag 0, a type at tag 1, a name at tag 2, content at tag 3 and a
 * claimed flag at tag 4. Every tag is optional when read. writeTo writes each string only when it
 * is non-null, but always writes the type and the flag.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GiftInfo extends JceStruct implements Cloneable {

	// Id
	public String sGiftId = "";

	// 类型
	public int eGiftType = 0;

	// 礼品名称
	public String sName = "";

	// 礼品内容
	public String sContent = "";

	// 是否领取
	public boolean bGetted = true;

	public boolean equals(Object o) {
		boolean result = false;
		if (o != null) {
			GiftInfo t = (GiftInfo) o;
			// True only when o is non-null and all five fields match pairwise under
			// JceUtil.equals.
			result = JceUtil.equals(this.sGiftId, t.sGiftId)
					&& JceUtil.equals(this.eGiftType, t.eGiftType)
					&& JceUtil.equals(this.sName, t.sName)
					&& JceUtil.equals(this.sContent, t.sContent)
					&& JceUtil.equals(this.bGetted, t.bGetted);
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

	@Override
	public void writeTo(JceOutputStream _os) {
		// A null string skips its tag entirely; readFrom tolerates the absence because every read
		// is optional.
		if (sGiftId != null) {
			_os.write(sGiftId, 0);
		}
		_os.write(eGiftType, 1);
		if (sName != null) {
			_os.write(sName, 2);
		}
		if (sContent != null) {
			_os.write(sContent, 3);
		}
		_os.write(bGetted, 4);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		sGiftId = _is.readString(0, false);
		// eGiftType is passed as the fallback, so a missing tag 1 keeps the current value, 0 on a
		// new instance.
		eGiftType = _is.read(eGiftType, 1, false);
		sName = _is.readString(2, false);
		sContent = _is.readString(3, false);
		// Same fallback rule as for the type: a missing tag 4 keeps bGetted as it was, which is
		// true on a fresh instance.
		bGetted = _is.read(bGetted, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sGiftId, "sGiftId");
		_ds.display(eGiftType, "eGiftType");
		_ds.display(sName, "sName");
		_ds.display(sContent, "sContent");
		_ds.display(bGetted, "bGetted");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sGiftId, true);
		_ds.displaySimple(eGiftType, true);
		_ds.displaySimple(sName, true);
		_ds.displaySimple(sContent, true);
		// Only the last field passes false, so the simple output ends without a separator.
		_ds.displaySimple(bGetted, false);
	}

}
