/*
 * Asks to remove a list of member accounts from a circle on behalf of an owner session: the owner
 * goes under tag 0, the circle id under tag 1 and the members under tag 2. Unlike the
 * optional-field structs nearby, all three are written unconditionally and read with the required
 * flag set, so a peer must send every one of them.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RemoveCircleMemberReq extends JceStruct implements
		Cloneable {
	public UserSession stOwner = null;
	public String sCircleId = "";
	public ArrayList<UserAccount> vMembers = null;

	public RemoveCircleMemberReq() {
		
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		RemoveCircleMemberReq other = (RemoveCircleMemberReq) o;
		return (JceUtil.equals(this.stOwner, other.stOwner))
				&& (JceUtil.equals(this.sCircleId, other.sCircleId))
				&& (JceUtil.equals(this.vMembers, other.vMembers));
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
		// No null guards: each field must be set before encoding, matching the required reads in
		// readFrom.
		_os.write(this.stOwner, 0);
		_os.write(this.sCircleId, 1);
		_os.write(this.vMembers, 2);
	}

	static UserSession ownerTemplate = new UserSession();
	/**
	 * A one-element list, filled in the static block below, so the stream can tell the member
	 * element type despite generic erasure.
	 */
	static ArrayList<UserAccount> membersTemplate = new ArrayList<UserAccount>();
	static {
		UserAccount tmp = new UserAccount();
		membersTemplate.add(tmp);
	}

	public void readFrom(JceInputStream _is) {
		this.stOwner = ((UserSession) _is.read(ownerTemplate, 0, true));
		// The circle id is required as well; its empty-string default only ever appears on objects
		// that were never decoded.
		this.sCircleId = _is.readString(1, true);
		// Unchecked cast; the element type comes from membersTemplate.
		this.vMembers = ((ArrayList<UserAccount>) _is.read(membersTemplate, 2,
				true));
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.stOwner, "stOwner");
		_ds.display(this.sCircleId, "sCircleId");
		_ds.display(this.vMembers, "vMembers");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.stOwner, true);
		_ds.displaySimple(this.sCircleId, true);
		_ds.displaySimple(this.vMembers, false);
	}
}
