/*
 * Holds a mute (禁言) request as a JCE struct: a session, the acting user account, an operation code
 * and a list of items. writeTo and readFrom use the same tags 0 to 3 in the same order, so any
 * change to one must be made in the other. readFrom decodes the nested objects and the list by
 * following the shape of the static templates. display and displaySimple print the same four
 * fields for logs.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 
 * 禁言请求
 */
public final class ForbiddenReq extends JceStruct implements Cloneable {

	/**
	 * Type templates for readFrom: the decoder reads tags 0 and 1 into objects of these classes.
	 */
	static UserSession sessionTemplate = new UserSession();
	static UserAccount userTemplate = new UserAccount();
	static int counter = 0;
	/**
	 * The list holds one sample ForbiddenItem, so the decoder knows what type to build for each
	 * element of vItems.
	 */
	static ArrayList<ForbiddenItem> itemTemplates = new ArrayList<ForbiddenItem>();
	static {
		ForbiddenItem item = new ForbiddenItem();
		itemTemplates.add(item);
	}
	
	public UserSession stSession = null;
	public UserAccount stUser = null;
	public int eOperate = 0;
	public ArrayList<ForbiddenItem> vItems = null;

	public ForbiddenReq() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		ForbiddenReq t = (ForbiddenReq) o;
		// Compares the four fields in tag order through JceUtil; because of &&, the first mismatch
		// ends the check.
		return (JceUtil.equals(this.stSession, t.stSession))
				&& (JceUtil.equals(this.stUser, t.stUser))
				&& (JceUtil.equals(this.eOperate, t.eOperate))
				&& (JceUtil.equals(this.vItems, t.vItems));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			// Object.clone makes a shallow copy, so the clone shares the same session, account and
			// item list objects with this one.
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tag numbers fix the wire layout; a peer reading these bytes must expect session at 0,
		// user at 1, operation at 2 and items at 3.
		_os.write(stSession, 0);
		_os.write(stUser, 1);
		_os.write(eOperate, 2);
		_os.write(vItems, 3);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// All four tags are read as required, so a stream missing any of them fails to decode
		// instead of falling back to the field defaults.
		stSession = (UserSession) _is.read(sessionTemplate, 0, true);
		stUser = (UserAccount) _is.read(userTemplate, 1, true);
		eOperate = _is.read(eOperate, 2, true);
		vItems = (ArrayList<ForbiddenItem>) _is.read(itemTemplates, 3, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(stUser, "stUser");
		_ds.display(eOperate, "eOperate");
		_ds.display(vItems, "vItems");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(stUser, true);
		_ds.displaySimple(eOperate, true);
		// Every field but the last passes true, so a separator falls only between values.
		_ds.displaySimple(vItems, false);
	}

}
