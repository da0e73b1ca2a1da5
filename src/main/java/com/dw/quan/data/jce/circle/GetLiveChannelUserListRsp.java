/*
 * Carries one list of UserInfo entries at tag 0, with a getter for callers. The list is required
 * on read and replaces the field. Before any read, users is null, so getUsers returns null on a
 * fresh instance.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveChannelUserListRsp extends JceStruct implements Cloneable {

	/**
	 * Filled once in the static block with one blank UserInfo, which tells the decoder the element
	 * type of tag 0. It is shared by every instance.
	 */
	static ArrayList<UserInfo> cache_users;
	static {
		cache_users = new ArrayList<UserInfo>();
		UserInfo tmp = new UserInfo();
		cache_users.add(tmp);
	}

	public ArrayList<UserInfo> users = null;

	public GetLiveChannelUserListRsp() {
	}

	/**
	 * Returns the live list rather than a copy, so changes through it affect this struct.
	 */
	public ArrayList<UserInfo> getUsers() {
		return users;
	}

	@Override
	public boolean equals(Object o) {

		if (o == null) {
			return false;
		}
		GetLiveChannelUserListRsp rhs = (GetLiveChannelUserListRsp) o;
		return (JceUtil.equals(this.users, rhs.users));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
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
		_os.write(users, 0);
	}

	public void readFrom(JceInputStream _is) {
		// A payload without tag 0 fails decoding instead of leaving users null.
		this.users = (ArrayList<UserInfo>) _is.read(cache_users, 0, true);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(users, "users");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(users, false);
	}

}
