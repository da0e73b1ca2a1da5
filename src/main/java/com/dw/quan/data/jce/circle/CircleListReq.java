/*
 * Requests a page of circles. It carries the caller's session, the circle types wanted, flags that
 * choose which extra data to return, an optional other user, and paging values: a count, the next
 * circle id and the next time. writeTo and readFrom handle these as Jce tags 0 to 14 in the same
 * ascending order. Only tags 0 and 1 are required on read. Static templates supply the nested
 * struct classes and the list element type to the decoder.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/*
 * 获取圈子列表
 */
public final class CircleListReq extends JceStruct implements Cloneable {
	/**
	 * These templates are shared by every request and are passed to the decoder for tags 0 and 11.
	 */
	static UserSession sessionTemplate = new UserSession();
	static ArrayList<Integer> typesTemplate = new ArrayList<Integer>();
	static {
		Integer integer = Integer.valueOf(0);
		typesTemplate.add(integer);
	}
	static int reservedCountC = 0;
	static UserAccount userAccountTemplate = new UserAccount();

	/**
	 * Tag 0, like vTypes at tag 1, is required on read and written without a null check. Set both
	 * before calling writeTo.
	 */
	public UserSession	stSession	= null;

	/**
	 * 圈子类型
	 */
	public ArrayList<Integer> vTypes	= null;

	/**
	 * 是否需要用户贡献值
	 */
	public boolean	bRequireScore	= false;

	/**
	 * 是否需要置顶圈子
	 */
	public boolean	bRequireTopCircle	= false;

	/**
	 * 是否需要好友动态
	 */
	public boolean	bRequireFriendFeed	= false;

	/**
	 * 是否需要话题
	 */
	public boolean	bRequireSubject	= false;

	/**
	 * 是否需要热门帖子
	 */
	public boolean	bRequireHotPost	= false;

	/**
	 * 圈子业务类型,默认为资源圈子
	 */
	public int	eBusinessId	= EResourceBusiness.RESOURCE_CIRCLE.value();

	/**
	 * 是否获取圈子分类
	 */
	public boolean	bRequireCategory	= false;

	/**
	 * 圈子分类id
	 */
	public int	iSubject	= 0;

	/**
	 * Tag 10. Like the other request flags it is always written, and it is false unless set.
	 */
	public boolean	bRequireTotalTopCircle	= false;

	/**
	 * 他人用户信息
	 */
	public UserAccount	stToUser	= null;

	/**
	 * 批量获取圈子个数，默认20
	 */
	public int	iCount	= 20;

	/**
	 * 下一页圈子ID
	 */
	public String	sNextCircleId	= "";

	/**
	 * 下一页圈子时间
	 */
	public long	lNextTime	= 0;

	/**
	 * Compares all 15 fields through JceUtil.equals, including the session, the type list and the
	 * other-user struct.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		CircleListReq other = (CircleListReq) obj;


		return JceUtil.equals(stSession, other.stSession) &&
				JceUtil.equals(vTypes, other.vTypes) &&
				JceUtil.equals(bRequireScore, other.bRequireScore) &&
				JceUtil.equals(bRequireTopCircle, other.bRequireTopCircle) &&
				JceUtil.equals(bRequireFriendFeed, other.bRequireFriendFeed) &&
				JceUtil.equals(bRequireSubject, other.bRequireSubject) &&
				JceUtil.equals(bRequireHotPost, other.bRequireHotPost) &&
				JceUtil.equals(eBusinessId, other.eBusinessId) &&
				JceUtil.equals(bRequireCategory, other.bRequireCategory) &&
				JceUtil.equals(iSubject, other.iSubject) &&
				JceUtil.equals(bRequireTotalTopCircle, other.bRequireTotalTopCircle) &&
				JceUtil.equals(stToUser, other.stToUser) &&
				JceUtil.equals(iCount, other.iCount) &&
				JceUtil.equals(sNextCircleId, other.sNextCircleId) &&
				JceUtil.equals(lNextTime, other.lNextTime);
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
	 * This is a shallow copy, so stSession, vTypes and stToUser are shared with the original.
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
	 * Only stToUser and sNextCircleId are null-checked. Every flag and number is written each
	 * time, so the receiver sees false flags explicitly rather than absent tags.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(stSession, 0);
		_os.write(vTypes, 1);
		_os.write(bRequireScore, 2);
		_os.write(bRequireTopCircle, 3);
		_os.write(bRequireFriendFeed, 4);
		_os.write(bRequireSubject, 5);
		_os.write(bRequireHotPost, 6);
		_os.write(eBusinessId, 7);
		_os.write(bRequireCategory, 8);
		_os.write(iSubject, 9);
		_os.write(bRequireTotalTopCircle, 10);
		if ( null != stToUser ) {
			_os.write(stToUser, 11);
		}
		_os.write(iCount, 12);
		if ( null != sNextCircleId ) {
			_os.write(sNextCircleId, 13);
		}
		_os.write(lNextTime, 14);
	}

	/**
	 * Tags 0 and 1 must be present; the rest are optional. An absent primitive keeps its current
	 * value; for example, a request without tag 12 read into a new object decodes with iCount 20.
	 */
	public void readFrom(JceInputStream _is) {
		stSession = (UserSession) _is.read(sessionTemplate, 0, true);
		vTypes = (ArrayList<Integer>) _is.read(typesTemplate, 1, true);
		bRequireScore = _is.read(bRequireScore, 2, false);
		bRequireTopCircle = _is.read(bRequireTopCircle, 3, false);
		bRequireFriendFeed = _is.read(bRequireFriendFeed, 4, false);
		bRequireSubject = _is.read(bRequireSubject, 5, false);
		bRequireHotPost = _is.read(bRequireHotPost, 6, false);
		eBusinessId = _is.read(eBusinessId, 7, false);
		bRequireCategory = _is.read(bRequireCategory, 8, false);
		iSubject = _is.read(iSubject, 9, false);
		bRequireTotalTopCircle = _is.read(bRequireTotalTopCircle, 10, false);
		// When tag 11 is absent, stToUser can come back null. writeTo's null check then leaves tag
		// 11 out again on re-encoding.
		stToUser = (UserAccount) _is.read(userAccountTemplate, 11, false);
		iCount = _is.read(iCount, 12, false);
		// readString returns null for a missing tag 13, not the empty initializer. writeTo then
		// omits tag 13.
		sNextCircleId = _is.readString(13, false);
		lNextTime = _is.read(lNextTime, 14, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stSession, "stSession");
		_ds.display(vTypes, "vTypes");
		_ds.display(bRequireScore, "bRequireScore");
		_ds.display(bRequireTopCircle, "bRequireTopCircle");
		_ds.display(bRequireFriendFeed, "bRequireFriendFeed");
		_ds.display(bRequireSubject, "bRequireSubject");
		_ds.display(bRequireHotPost, "bRequireHotPost");
		_ds.display(eBusinessId, "eBusinessId");
		_ds.display(bRequireCategory, "bRequireCategory");
		_ds.display(iSubject, "iSubject");
		_ds.display(bRequireTotalTopCircle, "bRequireTotalTopCircle");
		_ds.display(stToUser, "stToUser");
		_ds.display(iCount, "iCount");
		_ds.display(sNextCircleId, "sNextCircleId");
		_ds.display(lNextTime, "lNextTime");
	}

	/**
	 * The true flag after each field requests a separator. lNextTime is last, so it passes false.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stSession, true);
		_ds.displaySimple(vTypes, true);
		_ds.displaySimple(bRequireScore, true);
		_ds.displaySimple(bRequireTopCircle, true);
		_ds.displaySimple(bRequireFriendFeed, true);
		_ds.displaySimple(bRequireSubject, true);
		_ds.displaySimple(bRequireHotPost, true);
		_ds.displaySimple(eBusinessId, true);
		_ds.displaySimple(bRequireCategory, true);
		_ds.displaySimple(iSubject, true);
		_ds.displaySimple(bRequireTotalTopCircle, true);
		_ds.displaySimple(stToUser, true);
		_ds.displaySimple(iCount, true);
		_ds.displaySimple(sNextCircleId, true);
		_ds.displaySimple(lNextTime, false);
	}

}
