/*
 * Response struct that wraps one UserSetting at tag 0, required when decoding. The static default
 * instance tells readFrom which struct type to build.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserSettingRsp extends JceStruct implements Cloneable {

	public UserSetting stUserSetting;

	public UserSettingRsp() {
		// Remains null until the server side assigns a setting or readFrom decodes one.
		this.stUserSetting = null;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			UserSettingRsp oTmp = (UserSettingRsp) o;
			ret = JceUtil.equals(this.stUserSetting, oTmp.stUserSetting);
		}
		return ret;
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	static UserSetting defaultUserSetting = new UserSetting();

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
		_os.write(this.stUserSetting, 0);
	}

	public void readFrom(JceInputStream _is) {
		// A missing tag 0 fails the decode rather than yielding a null setting. The flags nested
		// inside are each optional and default to true.
		this.stUserSetting = (UserSetting) _is.read(defaultUserSetting, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stUserSetting, "stUserSetting");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stUserSetting, false);
	}

}
