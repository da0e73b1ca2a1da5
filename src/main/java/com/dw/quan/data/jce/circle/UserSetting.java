/*
 * Four on/off preferences, covering home-page visibility of circles, feeds and reads and whether
 * push notifications are received, stored as a JCE struct with tags 0 to 3. The constructor sets
 * every flag to true, and readFrom treats every tag as optional. A missing tag therefore leaves
 * its flag as it was before readFrom, which on a fresh instance means enabled. UserSettingRsp
 * decodes this struct using a shared default instance.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class UserSetting extends JceStruct implements Cloneable {

	public boolean bHomePageCircleVisible;
	public boolean bRecvPushNotifyOpen;
	public boolean bHomePageFeedVisible;
	public boolean bHomePageReadVisible;

	public UserSetting() {
		// All four flags start true, so a new setting shows everything on the home page and has
		// push notifications on.
		this.bHomePageCircleVisible = true;
		this.bRecvPushNotifyOpen = true;
		this.bHomePageFeedVisible = true;
		this.bHomePageReadVisible = true;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			UserSetting oTmp = (UserSetting) o;
			ret = JceUtil.equals(this.bHomePageCircleVisible,
					oTmp.bHomePageCircleVisible)
					&& JceUtil.equals(this.bRecvPushNotifyOpen,
							oTmp.bRecvPushNotifyOpen)
					&& JceUtil.equals(this.bHomePageFeedVisible,
							oTmp.bHomePageFeedVisible)
					&& JceUtil.equals(this.bHomePageReadVisible,
							oTmp.bHomePageReadVisible);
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
		// These tag numbers must match readFrom's. Since all four values are booleans, swapping
		// two tags would not cause an error; it would quietly move values between flags.
		_os.write(this.bHomePageCircleVisible, 0);
		_os.write(this.bRecvPushNotifyOpen, 1);
		_os.write(this.bHomePageFeedVisible, 2);
		_os.write(this.bHomePageReadVisible, 3);
	}

	public void readFrom(JceInputStream _is) {
		// Example: if the data holds only tag 0 set to false, the circle flag becomes false. The
		// other three keep their earlier values, which are true on a fresh instance.
		this.bHomePageCircleVisible = _is
				.read(this.bHomePageCircleVisible, 0, false);
		this.bRecvPushNotifyOpen = _is.read(this.bRecvPushNotifyOpen, 1, false);
		this.bHomePageFeedVisible = _is
				.read(this.bHomePageFeedVisible, 2, false);
		this.bHomePageReadVisible = _is
				.read(this.bHomePageReadVisible, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.bHomePageCircleVisible, "bHomePageCircleVisible");
		_ds.display(this.bRecvPushNotifyOpen, "bRecvPushNotifyOpen");
		_ds.display(this.bHomePageFeedVisible, "bHomePageFeedVisible");
		_ds.display(this.bHomePageReadVisible, "bHomePageReadVisible");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.bHomePageCircleVisible, true);
		_ds.displaySimple(this.bRecvPushNotifyOpen, true);
		_ds.displaySimple(this.bHomePageFeedVisible, true);
		_ds.displaySimple(this.bHomePageReadVisible, false);
	}

}
