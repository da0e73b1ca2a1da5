/*
 * Holds one circle's full record: identity, owner, counts, text, linked tags, visibility and
 * permission flags, enum-coded type and status values, and attached resource modules, serialized
 * as Jce tags 0 to 24. The static prototypes and single-element lists are passed to the decoder as
 * templates for nested structs and list elements. Tags 0 to 4 are required on read and written
 * without null checks. The later tags are optional, and writeTo skips their object-typed fields
 * when null. CircleDetailRsp embeds this type as its tag 0.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CircleInfo extends JceStruct implements Cloneable {
	/**
	 * This template for the owner at tag 3 is static, so every CircleInfo passes the same instance
	 * to the decoder.
	 */
	static UserInfo ownerInfoTemplate = new UserInfo();
	static ArrayList<TagInfo> tagInfoListTemplate = new ArrayList<TagInfo>();
	static {
		TagInfo localTagInfo = new TagInfo();
		tagInfoListTemplate.add(localTagInfo);
	}
	static int reservedCountC = 0;
	static int reservedCountD = 0;
	static int reservedCountE = 0;
	static int reservedCountF = 0;
	/**
	 * Template for the single resource module at tag 19; it is shared by every instance.
	 */
	static CircleResourceModule resourceModelTemplate = new CircleResourceModule();
	static int reservedCountH = 0;
	static int reservedCountI = 0;
	static ArrayList<CircleResourceModule> resourceModelListTemplate = new ArrayList<CircleResourceModule>();
	static {
		CircleResourceModule circleResourceModule = new CircleResourceModule();
		resourceModelListTemplate.add(circleResourceModule);
	}
	static int reservedCountK = 0;
	static int reservedCountL = 0;

	public String	sCircleId	= "";

	public String	sCircleName	= "";

	public String	sImage	= "";

	/**
	 * Tag 3 is required on read and written without a null check, so it must be non-null before
	 * writeTo.
	 */
	public UserInfo	stOwner	= null;

	public int	iFollowCount	= 0;

	public long	lCreateTime	= 0;

	public String	sBrief	= "";

	public String	sBackGroundImage	= "";

	/**
	 * Tag 8. When this is null, writeTo leaves tag 8 out of the stream entirely.
	 */
	public ArrayList<TagInfo> vLinkTagInfo	= null;

	/**
	 * Defaults to true, as bVisible does. An absent tag 9 leaves a new object with true, not
	 * false.
	 */
	public boolean	bFriendVisible	= true;

	public boolean	bFollowApprove	= false;

	public boolean	bRecommArticle	= false;

	public boolean	bAuth	= false;

	/**
	 * The e-prefixed fields hold plain int codes whose defaults come from enum constants. readFrom
	 * assigns whatever int the stream carries, with no check against those enums.
	 */
	public int	ePermission	= ECirclePermission.FRIEND.getValue();

	public int	eCreateType	= ECircleCreateType.USER.getValue();

	public int	eAccountType	= 0;

	public int	iLevel	= 0;

	public int	eStatus	= ECircleStatus.USE.getValue();

	public boolean	bVisible	= true;

	public CircleResourceModule	stCircleResourceModel = null;

	public int	eSubject	= ECircleSubject.UNKNOWN.getValue();

	public int	eBusinessId	= EResourceBusiness.RESOURCE_CIRCLE.value();

	public ArrayList<CircleResourceModule> vecResource	= null;

	public int	eBizId	= ECircleBusiness.SELF.getValue();

	public int	eCheckInType	= ECheckInType.NORMAL.getValue();

	/**
	 * Compares all 25 fields in order, including the nested structs and both lists, through
	 * JceUtil.equals.
	 */
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		CircleInfo other = (CircleInfo) obj;


		return JceUtil.equals(sCircleId, other.sCircleId) &&
				JceUtil.equals(sCircleName, other.sCircleName) &&
				JceUtil.equals(sImage, other.sImage) &&
				JceUtil.equals(stOwner, other.stOwner) &&
				JceUtil.equals(iFollowCount, other.iFollowCount) &&
				JceUtil.equals(lCreateTime, other.lCreateTime) &&
				JceUtil.equals(sBrief, other.sBrief) &&
				JceUtil.equals(sBackGroundImage, other.sBackGroundImage) &&
				JceUtil.equals(vLinkTagInfo, other.vLinkTagInfo) &&
				JceUtil.equals(bFriendVisible, other.bFriendVisible) &&
				JceUtil.equals(bFollowApprove, other.bFollowApprove) &&
				JceUtil.equals(bRecommArticle, other.bRecommArticle) &&
				JceUtil.equals(bAuth, other.bAuth) &&
				JceUtil.equals(ePermission, other.ePermission) &&
				JceUtil.equals(eCreateType, other.eCreateType) &&
				JceUtil.equals(eAccountType, other.eAccountType) &&
				JceUtil.equals(iLevel, other.iLevel) &&
				JceUtil.equals(eStatus, other.eStatus) &&
				JceUtil.equals(bVisible, other.bVisible) &&
				JceUtil.equals(stCircleResourceModel, other.stCircleResourceModel) &&
				JceUtil.equals(eSubject, other.eSubject) &&
				JceUtil.equals(eBusinessId, other.eBusinessId) &&
				JceUtil.equals(vecResource, other.vecResource) &&
				JceUtil.equals(eBizId, other.eBizId) &&
				JceUtil.equals(eCheckInType, other.eCheckInType);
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
	 * This is a shallow copy: stOwner, stCircleResourceModel and both lists are the same objects
	 * in the copy and the original. Changing one of them through the copy also changes the
	 * original.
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
	 * Tags are written in ascending order from 0 to 24, matching readFrom. A new field takes tag
	 * 25, and writeTo and readFrom must use the same number for it.
	 */
	public void writeTo(JceOutputStream _os) {
		// Tags 0 to 4 have no null check, matching their required status in readFrom. A null value
		// here is written as-is, not skipped.
		_os.write(sCircleId, 0);
		_os.write(sCircleName, 1);
		_os.write(sImage, 2);
		_os.write(stOwner, 3);
		_os.write(iFollowCount, 4);
		_os.write(lCreateTime, 5);
		if ( null != sBrief ) {
			_os.write(sBrief, 6);
		}
		if ( null != sBackGroundImage ) {
			_os.write(sBackGroundImage, 7);
		}
		if ( null != vLinkTagInfo ) {
			_os.write(vLinkTagInfo, 8);
		}
		_os.write(bFriendVisible, 9);
		_os.write(bFollowApprove, 10);
		_os.write(bRecommArticle, 11);
		_os.write(bAuth, 12);
		_os.write(ePermission, 13);
		_os.write(eCreateType, 14);
		_os.write(eAccountType, 15);
		_os.write(iLevel, 16);
		_os.write(eStatus, 17);
		_os.write(bVisible, 18);
		if ( null != stCircleResourceModel ) {
			_os.write(stCircleResourceModel, 19);
		}
		_os.write(eSubject, 20);
		_os.write(eBusinessId, 21);
		if ( null != vecResource ) {
			_os.write(vecResource, 22);
		}
		_os.write(eBizId, 23);
		_os.write(eCheckInType, 24);
	}

	/**
	 * Decoding fails if any of tags 0 to 4 is missing. For optional primitives the current value
	 * is passed as the default; for example, an absent tag 17 leaves eStatus at the
	 * ECircleStatus.USE value on a new object.
	 */
	public void readFrom(JceInputStream _is) {
		sCircleId = _is.readString(0, true);
		sCircleName = _is.readString(1, true);
		sImage = _is.readString(2, true);
		stOwner = (UserInfo) _is.read(ownerInfoTemplate, 3, true);
		iFollowCount = _is.read(iFollowCount, 4, true);
		lCreateTime = _is.read(lCreateTime, 5, false);
		sBrief = _is.readString(6, false);
		sBackGroundImage = _is.readString(7, false);
		// The unchecked cast depends on tagInfoListTemplate holding TagInfo. When tag 8 is absent,
		// vLinkTagInfo may be null after decoding.
		vLinkTagInfo = (ArrayList<TagInfo>) _is.read(tagInfoListTemplate, 8, false);
		bFriendVisible = _is.read(bFriendVisible, 9, false);
		bFollowApprove = _is.read(bFollowApprove, 10, false);
		bRecommArticle = _is.read(bRecommArticle, 11, false);
		bAuth = _is.read(bAuth, 12, false);
		ePermission = _is.read(ePermission, 13, false);
		eCreateType = _is.read(eCreateType, 14, false);
		eAccountType = _is.read(eAccountType, 15, false);
		iLevel = _is.read(iLevel, 16, false);
		eStatus = _is.read(eStatus, 17, false);
		bVisible = _is.read(bVisible, 18, false);
		stCircleResourceModel = (CircleResourceModule) _is.read(resourceModelTemplate, 19, false);
		eSubject = _is.read(eSubject, 20, false);
		eBusinessId = _is.read(eBusinessId, 21, false);
		// As with tag 8, the cast depends on the template's element type, and vecResource may be
		// null when tag 22 is absent.
		vecResource = (ArrayList<CircleResourceModule>) _is.read(resourceModelListTemplate, 22, false);
		eBizId = _is.read(eBizId, 23, false);
		eCheckInType = _is.read(eCheckInType, 24, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sCircleId, "sCircleId");
		_ds.display(sCircleName, "sCircleName");
		_ds.display(sImage, "sImage");
		_ds.display(stOwner, "stOwner");
		_ds.display(iFollowCount, "iFollowCount");
		_ds.display(lCreateTime, "lCreateTime");
		_ds.display(sBrief, "sBrief");
		_ds.display(sBackGroundImage, "sBackGroundImage");
		_ds.display(vLinkTagInfo, "vLinkTagInfo");
		_ds.display(bFriendVisible, "bFriendVisible");
		_ds.display(bFollowApprove, "bFollowApprove");
		_ds.display(bRecommArticle, "bRecommArticle");
		_ds.display(bAuth, "bAuth");
		_ds.display(ePermission, "ePermission");
		_ds.display(eCreateType, "eCreateType");
		_ds.display(eAccountType, "eAccountType");
		_ds.display(iLevel, "iLevel");
		_ds.display(eStatus, "eStatus");
		_ds.display(bVisible, "bVisible");
		_ds.display(stCircleResourceModel, "stCircleResourceModel");
		_ds.display(eSubject, "eSubject");
		_ds.display(eBusinessId, "eBusinessId");
		_ds.display(vecResource, "vecResource");
		_ds.display(eBizId, "eBizId");
		_ds.display(eCheckInType, "eCheckInType");
	}

	/**
	 * Each field passes true to request a separator after it. Only the last field, eCheckInType,
	 * passes false.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(sCircleName, true);
		_ds.displaySimple(sImage, true);
		_ds.displaySimple(stOwner, true);
		_ds.displaySimple(iFollowCount, true);
		_ds.displaySimple(lCreateTime, true);
		_ds.displaySimple(sBrief, true);
		_ds.displaySimple(sBackGroundImage, true);
		_ds.displaySimple(vLinkTagInfo, true);
		_ds.displaySimple(bFriendVisible, true);
		_ds.displaySimple(bFollowApprove, true);
		_ds.displaySimple(bRecommArticle, true);
		_ds.displaySimple(bAuth, true);
		_ds.displaySimple(ePermission, true);
		_ds.displaySimple(eCreateType, true);
		_ds.displaySimple(eAccountType, true);
		_ds.displaySimple(iLevel, true);
		_ds.displaySimple(eStatus, true);
		_ds.displaySimple(bVisible, true);
		_ds.displaySimple(stCircleResourceModel, true);
		_ds.displaySimple(eSubject, true);
		_ds.displaySimple(eBusinessId, true);
		_ds.displaySimple(vecResource, true);
		_ds.displaySimple(eBizId, true);
		_ds.displaySimple(eCheckInType, false);
	}

    /**
     * Only sCircleId and sCircleName have accessors; every other field is read directly.
     */
    public String getCircleId() {
        return sCircleId;
    }

	public String getCircleName() {
		return sCircleName;
	}
}
