/*
 * Describes a friend circle (好友圈) as a JCE struct: the circle's detail item at tag 0 and its
 * friend list at tag 1. writeTo and readFrom share these tags and must stay in step. The static
 * templates tell the decoder which classes to build for the nested item and for each list element.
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
 * 好友圈信息
 */
public final class FriendCircleInfo extends JceStruct implements Cloneable {

	static CircleDetailItem circleDetailTemplate = new CircleDetailItem();
	/**
	 * The one UserInfo in this list tells the decoder the element type of vFriend.
	 */
	static ArrayList<UserInfo> friendTemplates = new ArrayList<UserInfo>();
	static {
		UserInfo i = new UserInfo();
		friendTemplates.add(i);
	}
	
	public CircleDetailItem stCircleDetail = null;
	
	/// 好友列表
	public ArrayList<UserInfo> vFriend = null;
	
	public FriendCircleInfo() {
	}

	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		FriendCircleInfo t = (FriendCircleInfo) o;
		// Equal only when both the circle detail and the friend list match under JceUtil.equals.
		return (JceUtil.equals(this.stCircleDetail, t.stCircleDetail))
				&& (JceUtil.equals(this.vFriend, t.vFriend));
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
			// Shallow copy: the clone and this object share the same detail item and friend list.
			o = super.clone();
		} catch(CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(stCircleDetail, 0);
		_os.write(vFriend, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		stCircleDetail = (CircleDetailItem) _is.read(circleDetailTemplate, 0, true);
		// Both tags are required, so a stream without the detail or the friend list fails to
		// decode.
		vFriend = (ArrayList<UserInfo>) _is.read(friendTemplates, 1, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stCircleDetail, "stCircleDetail");
		_ds.display(vFriend, "vFriend");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stCircleDetail, true);
		// false on the last field keeps a trailing separator off the end.
		_ds.displaySimple(vFriend, false);
	}

}
