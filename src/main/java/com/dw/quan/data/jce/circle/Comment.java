/*
 * Holds one comment on a circle post and converts it to and from the tag-numbered JCE binary
 * format. writeTo and readFrom must give each field the same tag, from 0 to 18 in ascending order.
 * The static default instances are templates that readFrom hands to the input stream so it knows
 * which type to build for struct and list fields. Replies nest: vRectChildCmt holds further
 * Comment objects, so reading or writing recurses through the whole reply tree. display and
 * displaySimple render every field as text.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class Comment extends JceStruct implements Cloneable
{
	/**
	 * Read templates shared by all instances; readFrom passes them to the stream only to name the
	 * type to decode at each tag, and the static blocks below fill them once at class load.
	 */
	static UserInfo postUserDefault;
	static PostFieldDetail postFieldDefault;
	static ReferComment	referCommentDefault;
	static ScoreLevelInfo scoreLevelDefault;
	static ArrayList<UserInfo> vAtFriendsDefault;
	static UserHonorInfo honorInfoDefault;
	static ArrayList<Comment> rectChildCmtDefault;
	static PostClassify postClassifyDefault;
	static CircleSimpleInfo circleSimpleInfoDefault;
	static int tagDefault;
	static int authorityDefault;

	//帖子id
	public String sPid = "";

	//评论的人
	public UserInfo stPostUser = null;

	//评论内容
	public PostFieldDetail stPostField = null;

	//评论是对哪条留言做出的评论
	public ReferComment stReferComment = null;

	//时间
	public long lTime = 0;

	//点赞数
	public int iPraiseNum = 0;

	//用户等级信息
	public ScoreLevelInfo stScoreLevelInfo = null;

	//圈子id
	public String sCircleId = "";

	//@的人列表
	public ArrayList<UserInfo> vAtFriends = null;

	//用户荣誉信息
	public UserHonorInfo stHonorInfo = null;

	//楼层信息
	public int iFloorIndex = 0;

	//楼中楼信息
	public ArrayList<Comment> vRectChildCmt = null;

	//评论数量
	public int iCommentNum = 0;

	//是否是精华帖
	public boolean bNicePost = false;

	//话题类型
	public PostClassify stPostClassify = null;

	//圈子简略信息
	public CircleSimpleInfo stCircleSimpleInfo = null;

	//组合TAG
	public int eTag = 0;

	//帖子权限
	public int eAuthority = EPostAuthority.authorityNormal.getValue();

	//帖子浏览量
	public int iViewNum = 0;

	public String getSPid() {
		return sPid;
	}

	public UserInfo getStPostUser() {
		return stPostUser;
	}

	public PostFieldDetail getStPostField() {
		return stPostField;
	}

	public long getLTime() {
		return lTime;
	}

	public int getIPraiseNum() {
		return iPraiseNum;
	}

	public int getIFloorIndex() {
		return iFloorIndex;
	}

	/**
	 * Leaves every field at its declared default, with struct and list fields null; tags 0 and 1
	 * are written by writeTo without a null check, so sPid and stPostUser are the fields to set
	 * before encoding.
	 */
	public Comment()
	{
	}

	/**
	 * Compares all 19 fields through JceUtil.equals, nested structs and lists included, so two
	 * comments match only when their whole reply trees match too.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		Comment t = (Comment) o;
		return (JceUtil.equals(sPid, t.sPid) && JceUtil.equals(stPostUser, t.stPostUser) && JceUtil.equals(stPostField, t.stPostField) && JceUtil.equals(stReferComment, t.stReferComment)
				&& JceUtil.equals(lTime, t.lTime) && JceUtil.equals(iPraiseNum, t.iPraiseNum) && JceUtil.equals(stScoreLevelInfo, t.stScoreLevelInfo) && JceUtil.equals(sCircleId, t.sCircleId)
				&& JceUtil.equals(vAtFriends, t.vAtFriends) && JceUtil.equals(stHonorInfo, t.stHonorInfo) && JceUtil.equals(iFloorIndex, t.iFloorIndex) && JceUtil.equals(vRectChildCmt, t.vRectChildCmt)
				&& JceUtil.equals(iCommentNum, t.iCommentNum) && JceUtil.equals(bNicePost, t.bNicePost) && JceUtil.equals(stPostClassify, t.stPostClassify)
				&& JceUtil.equals(stCircleSimpleInfo, t.stCircleSimpleInfo) && JceUtil.equals(eTag, t.eTag) && JceUtil.equals(eAuthority, t.eAuthority) && JceUtil.equals(iViewNum, t.iViewNum));
	}

	@Override
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to super.clone; because the class declares Cloneable, the catch is not expected to
	 * run, and o stays null only if it does.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// Tags 0 and 1 go out unconditionally because readFrom treats them as required; the
		// optional struct fields below are skipped when null and come back as null on read.
		_os.write(sPid, 0);
		_os.write(stPostUser, 1);
		if (null != stPostField)
		{
			_os.write(stPostField, 2);
		}
		if (null != stReferComment)
		{
			_os.write(stReferComment, 3);
		}
		// Primitive fields are written every time since they cannot be null; tag 4 is required on
		// read, while tags 5 onward are optional.
		_os.write(lTime, 4);
		_os.write(iPraiseNum, 5);
		if (null != stScoreLevelInfo)
		{
			_os.write(stScoreLevelInfo, 6);
		}
		// The string and the two lists are guarded like the structs, so a null sCircleId,
		// vAtFriends or vRectChildCmt simply omits its tag.
		if (null != sCircleId)
		{
			_os.write(sCircleId, 7);
		}
		if (null != vAtFriends)
		{
			_os.write(vAtFriends, 8);
		}
		if (null != stHonorInfo)
		{
			_os.write(stHonorInfo, 9);
		}
		_os.write(iFloorIndex, 10);
		if (null != vRectChildCmt)
		{
			// Each child is itself a Comment, so writing this list calls writeTo on every reply in
			// turn, recursing as deep as the replies nest.
			_os.write(vRectChildCmt, 11);
		}
		_os.write(iCommentNum, 12);
		_os.write(bNicePost, 13);
		if (null != stPostClassify)
		{
			_os.write(stPostClassify, 14);
		}
		if (null != stCircleSimpleInfo)
		{
			_os.write(stCircleSimpleInfo, 15);
		}
		_os.write(eTag, 16);
		_os.write(eAuthority, 17);
		_os.write(iViewNum, 18);
	}

	static
	{
		postUserDefault = new UserInfo();
	}

	static
	{
		postFieldDefault = new PostFieldDetail();
	}

	static
	{
		referCommentDefault = new ReferComment();
	}

	static
	{
		scoreLevelDefault = new ScoreLevelInfo();
	}

	/**
	 * The list template carries one UserInfo element, which tells the stream what type each entry
	 * of the list at tag 8 is decoded as.
	 */
	static
	{
		vAtFriendsDefault = new ArrayList<UserInfo>();
		UserInfo temp = new UserInfo();
		vAtFriendsDefault.add(temp);
	}

	static
	{
		honorInfoDefault = new UserHonorInfo();
	}

	static
	{
		// A Comment is built here while Comment's own static initialization is still running; this
		// works because the constructor reads none of Comment's static fields.
		rectChildCmtDefault = new ArrayList<Comment>();
		Comment temp = new Comment();
		rectChildCmtDefault.add(temp);
	}

	static
	{
		postClassifyDefault = new PostClassify();
	}

	static
	{
		circleSimpleInfoDefault = new CircleSimpleInfo();
	}

	static
	{
		tagDefault = 0;
		authorityDefault = 0;
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Tags 0, 1 and 4 are required, so a missing one makes the read fail. Each primitive read
		// passes the field's current value as its fallback, so an absent optional tag leaves that
		// field unchanged: a fresh object keeps iPraiseNum at 0, while a reused object keeps its
		// old count.
		sPid = _is.readString(0, true);
		stPostUser = (UserInfo) _is.read(postUserDefault, 1, true);
		// Optional struct reads yield null when the tag is absent, which is why writeTo checks
		// these fields for null before writing them.
		stPostField = (PostFieldDetail) _is.read(postFieldDefault, 2, false);
		stReferComment = (ReferComment) _is.read(referCommentDefault, 3, false);
		lTime = _is.read(lTime, 4, true);
		iPraiseNum = _is.read(iPraiseNum, 5, false);
		stScoreLevelInfo = (ScoreLevelInfo) _is.read(scoreLevelDefault, 6, false);
		sCircleId = _is.readString(7, false);
		vAtFriends = (ArrayList<UserInfo>) _is.read(vAtFriendsDefault, 8, false);
		stHonorInfo = (UserHonorInfo) _is.read(honorInfoDefault, 9, false);
		iFloorIndex = _is.read(iFloorIndex, 10, false);
		// Nested replies are decoded by running readFrom on new Comment instances, so decoding
		// recurses through the reply tree just as writeTo does.
		vRectChildCmt = (ArrayList<Comment>) _is.read(rectChildCmtDefault, 11, false);
		iCommentNum = _is.read(iCommentNum, 12, false);
		bNicePost = _is.read(bNicePost, 13, false);
		stPostClassify = (PostClassify) _is.read(postClassifyDefault, 14, false);
		stCircleSimpleInfo = (CircleSimpleInfo) _is.read(circleSimpleInfoDefault, 15, false);
		eTag = _is.read(eTag, 16, false);
		eAuthority = _is.read(eAuthority, 17, false);
		iViewNum = _is.read(iViewNum, 18, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		// Prints each field with its name at indent _level, in tag order.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sPid, "sPid");
		_ds.display(stPostUser, "stPostUser");
		_ds.display(stPostField, "stPostField");
		_ds.display(stReferComment, "stReferComment");
		_ds.display(lTime, "lTime");
		_ds.display(iPraiseNum, "iPraiseNum");
		_ds.display(stScoreLevelInfo, "stScoreLevelInfo");
		_ds.display(sCircleId, "sCircleId");
		_ds.display(vAtFriends, "vAtFriends");
		_ds.display(stHonorInfo, "stHonorInfo");
		_ds.display(iFloorIndex, "iFloorIndex");
		_ds.display(vRectChildCmt, "vRectChildCmt");
		_ds.display(iCommentNum, "iCommentNum");
		_ds.display(bNicePost, "bNicePost");
		_ds.display(stPostClassify, "stPostClassify");
		_ds.display(stCircleSimpleInfo, "stCircleSimpleInfo");
		_ds.display(eTag, "eTag");
		_ds.display(eAuthority, "eAuthority");
		_ds.display(iViewNum, "iViewNum");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		// Renders the values on one line; every call but the last passes true, which puts a
		// separator after that value.
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sPid, true);
		_ds.displaySimple(stPostUser, true);
		_ds.displaySimple(stPostField, true);
		_ds.displaySimple(stReferComment, true);
		_ds.displaySimple(lTime, true);
		_ds.displaySimple(iPraiseNum, true);
		_ds.displaySimple(stScoreLevelInfo, true);
		_ds.displaySimple(sCircleId, true);
		_ds.displaySimple(vAtFriends, true);
		_ds.displaySimple(stHonorInfo, true);
		_ds.displaySimple(iFloorIndex, true);
		_ds.displaySimple(vRectChildCmt, true);
		_ds.displaySimple(iCommentNum, true);
		_ds.displaySimple(bNicePost, true);
		_ds.displaySimple(stPostClassify, true);
		_ds.displaySimple(stCircleSimpleInfo, true);
		_ds.displaySimple(eTag, true);
		_ds.displaySimple(eAuthority, true);
		_ds.displaySimple(iViewNum, false);
	}
}
