/*
 * Response struct that holds the requesting user's UserRelativeInfo at tag 0 and a list of related
 * users' UserRelativeInfo at tag 1, both required on decode. The list is decoded by passing the
 * stream a template list whose single element shows the element type. That template is built once,
 * in the static block at the end of the class. Both fields start null until readFrom or a caller
 * fills them.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserRelativeInfoRsp extends JceStruct implements Cloneable {

	public UserRelativeInfo stInfo;
	public ArrayList<UserRelativeInfo> vRelativeUsers;

	public UserRelativeInfoRsp() {
		this.stInfo = null;
		this.vRelativeUsers = null;
	}

	public boolean equals(Object o) {
		boolean ret = false;
		if (o != null) {
			UserRelativeInfoRsp oTmp = (UserRelativeInfoRsp) o;
			ret = JceUtil.equals(this.stInfo, oTmp.stInfo)
					&& JceUtil.equals(this.vRelativeUsers, oTmp.vRelativeUsers);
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

	static UserRelativeInfo defaultInfo = new UserRelativeInfo();

	/**
	 * Filled by the static block below rather than at declaration, because it needs an element
	 * added after the list is created.
	 */
	static ArrayList<UserRelativeInfo> defaultRelativeUsers;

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
		_os.write(this.stInfo, 0);
		_os.write(this.vRelativeUsers, 1);
	}

	public void readFrom(JceInputStream _is) {
		this.stInfo = (UserRelativeInfo) _is.read(defaultInfo, 0, true);
		// The cast is unchecked. The element type comes from the template's first entry, so the
		// template must keep at least one UserRelativeInfo in it.
		this.vRelativeUsers = (ArrayList<UserRelativeInfo>) _is.read(
				defaultRelativeUsers, 1, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stInfo, "stInfo");
		_ds.display(this.vRelativeUsers, "vRelativeUsers");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stInfo, true);
		_ds.displaySimple(this.vRelativeUsers, false);
	}

	static {
		// One default element is added because the list decoder takes the element type from the
		// first entry of the template list. An empty template would give it nothing to copy.
		defaultRelativeUsers = new ArrayList<UserRelativeInfo>();
		UserRelativeInfo v0 = new UserRelativeInfo();
		defaultRelativeUsers.add(v0);
	}
}
