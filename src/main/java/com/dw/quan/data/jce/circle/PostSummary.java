/*
 * Summary record for one post, carried in the JCE tagged binary format. It holds the post id, the
 * posting user, the time, the type, counts for pictures, praises, comments and views, circle and
 * recommendation details, and an authority value. writeTo writes the fields at tags 0 to 20 in
 * ascending order, and readFrom reads the same tags back, using static template instances to tell
 * the stream which struct type to decode at each tag. Tags 0 to 3 are required on read and the
 * rest are optional, so writeTo omits nullable strings and structs when they are null. A few
 * getters and setters sit next to the fields they touch.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class PostSummary extends JceStruct implements Cloneable
{
	/**
	 * Template objects used only as type hints in readFrom; one set is shared by every PostSummary
	 * and none is reassigned after class loading.
	 */
	static UserInfo userInfoTemplate = new UserInfo();
	static int defaultIntValue = 0;
	static PostFieldSummary postFieldSummaryTemplate = new PostFieldSummary();
	static CircleSimpleInfo circleSimpleInfoTemplate = new CircleSimpleInfo();
	/**
	 * A separate template of the same type as circleSimpleInfoTemplate, used for tag 10 while that
	 * one serves tag 8.
	 */
	static CircleSimpleInfo fromCircleInfoTemplate = new CircleSimpleInfo();
	static ScoreLevelInfo scoreLevelInfoTemplate = new ScoreLevelInfo();
	static RecommInfo recommInfoTemplate = new RecommInfo();
	static UserHonorInfo userHonorInfoTemplate = new UserHonorInfo();
	static CommentSummary commentSummaryTemplate = new CommentSummary();
	static PostClassify postClassifyTemplate = new PostClassify();
	static RedirectInfo redirectInfoTemplate = new RedirectInfo();
	/**
	 * Zero starting value for the picture, praise, comment and view counts.
	 */
	static int secondDefaultIntValue = 0;
	public String sPid = "";
	
    public String getPid()
    {
        return sPid;
    }

	public UserInfo stPostUser = null;
	
    public UserInfo getPostUser()
    {
        return stPostUser;
    }

    public void setPostUser(UserInfo postUser)
    {
        stPostUser = postUser;
    }

	/**
	 * 发帖时间
	 */
	public long lTime = 0L;
	/**
	 * 帖子类型
	 */
	public int ePostType = 0;
	public PostFieldSummary stPostField = null;
	
    public int getPostType()
    {
        return ePostType;
    }

    public void setPostType(int postType)
    {
        ePostType = postType;
    }

    public PostFieldSummary getPostField()
    {
        return stPostField;
    }

    /**
     * Sets the comment count, which writeTo sends at tag 7.
     */
    public void setCommentNum(int commentNum)
    {
        iCommentNum = commentNum;
    }

    /**
	 * 帖子图片数
	 */
	public int iPicNum = secondDefaultIntValue;
	/**
	 * 帖子点赞数
	 */
	public int iPraiseNum = secondDefaultIntValue;
	/**
	 * 帖子评论数
	 */
	public int iCommentNum = secondDefaultIntValue;
	public CircleSimpleInfo stCircleSimpleInfo = null;
	/**
	 * 是否是精品帖
	 */
	public boolean bNicePost = false;
	/**
	 * 来源圈子信息
	 */
	public CircleSimpleInfo stFromCircleInfo = null;
	/**
	 * 用户等级信息
	 */
	public ScoreLevelInfo stScoreLevelInfo = null;
	/**
	 * 浏览数
	 */
	public int iViewNum = secondDefaultIntValue;
	public RecommInfo stRecommInfo = null;
	/**
	 * 推荐理由
	 */
	public String sReason = "";
	/**
	 * 推荐模型id
	 */
	public String sRecommModelId = "";
	/**
	 * 用户荣誉
	 */
	public UserHonorInfo stHonorInfo = null;
	/**
	 * 精品评论
	 */
	public CommentSummary stNiceComment = null;
	/**
	 * 帖子分类
	 */
	public PostClassify stPostClassify = null;
	/**
	 * 目的信息
	 */
	public RedirectInfo stRedirectInfo = null;
	/**
	 * <p>帖子权限,具体含义参考EPostAuthority,默认为普通帖子</p>
	 */
	public int eAuthority = EPostAuthority.authorityNormal.getValue();
	
	public PostSummary()
	{

	}
	
	/**
	 * Compares all 21 serialized fields in tag order through JceUtil and returns true only when
	 * every one matches; a null argument returns false.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		PostSummary other = (PostSummary) o;
		return 
			JceUtil.equals(this.sPid, other.sPid) &&
			JceUtil.equals(this.stPostUser, other.stPostUser) &&
			JceUtil.equals(this.lTime, other.lTime) &&
			JceUtil.equals(this.ePostType, other.ePostType) &&
			JceUtil.equals(this.stPostField, other.stPostField) &&
			JceUtil.equals(this.iPicNum, other.iPicNum) &&
			JceUtil.equals(this.iPraiseNum, other.iPraiseNum) &&
			JceUtil.equals(this.iCommentNum, other.iCommentNum) &&
			JceUtil.equals(this.stCircleSimpleInfo, other.stCircleSimpleInfo) &&
			JceUtil.equals(this.bNicePost, other.bNicePost) &&
			JceUtil.equals(this.stFromCircleInfo, other.stFromCircleInfo) &&
			JceUtil.equals(this.stScoreLevelInfo, other.stScoreLevelInfo) &&
			JceUtil.equals(this.iViewNum, other.iViewNum) &&
			JceUtil.equals(this.stRecommInfo, other.stRecommInfo) &&
			JceUtil.equals(this.sReason, other.sReason) &&
			JceUtil.equals(this.sRecommModelId, other.sRecommModelId) &&
			JceUtil.equals(this.stHonorInfo, other.stHonorInfo) &&
			JceUtil.equals(this.stNiceComment, other.stNiceComment) &&
			JceUtil.equals(this.stPostClassify, other.stPostClassify) &&
			JceUtil.equals(this.stRedirectInfo, other.stRedirectInfo) &&
			JceUtil.equals(this.eAuthority, other.eAuthority);
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ee)
		{
			ee.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * Delegates to the superclass clone; null comes back only if that call throws
	 * CloneNotSupportedException.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	/**
	 * Primitive fields are always written; a string or struct field is written only when it is
	 * non-null, except the tag 0 to 3 fields, which have no check.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.sPid, 0);
		_os.write(this.stPostUser, 1);
		_os.write(this.lTime, 2);
		_os.write(this.ePostType, 3);
		// The null check pairs with readFrom reading tag 4 as optional, so an absent stPostField
		// decodes back as whatever the template read returns for a missing tag.
		if (null != this.stPostField)
			_os.write(this.stPostField, 4);
		_os.write(this.iPicNum, 5);
		_os.write(this.iPraiseNum, 6);
		_os.write(this.iCommentNum, 7);
		if (null != this.stCircleSimpleInfo)
			_os.write(this.stCircleSimpleInfo, 8);
		_os.write(this.bNicePost, 9);
		if (null != this.stFromCircleInfo)
			_os.write(this.stFromCircleInfo, 10);
		if (null != this.stScoreLevelInfo)
			_os.write(this.stScoreLevelInfo, 11);
		_os.write(this.iViewNum, 12);
		if (null != this.stRecommInfo)
			_os.write(this.stRecommInfo, 13);
		if (null != this.sReason)
			_os.write(this.sReason, 14);
		if (null != this.sRecommModelId)
			_os.write(this.sRecommModelId, 15);
		if (null != this.stHonorInfo)
			_os.write(this.stHonorInfo, 16);
		if (null != this.stNiceComment)
			_os.write(this.stNiceComment, 17);
		if (null != this.stPostClassify)
			_os.write(this.stPostClassify, 18);
		if (null != this.stRedirectInfo)
			_os.write(this.stRedirectInfo, 19);
		// eAuthority holds the highest tag, 20; a new field needs a new tag number added to both
		// writeTo and readFrom.
		_os.write(this.eAuthority, 20);
	}

	/**
	 * Each call passes a tag and a required flag; tags 0 to 3 are required and the rest optional.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.sPid = _is.readString(0, true);
		// The cast matches the template's type, because the stream decodes the struct at tag 1
		// using userInfoTemplate.
		this.stPostUser = (UserInfo) _is.read(userInfoTemplate, 1, true);
		this.lTime = _is.read(this.lTime, 2, true);
		this.ePostType = _is.read(this.ePostType, 3, true);
		this.stPostField = (PostFieldSummary) _is.read(postFieldSummaryTemplate, 4, false);
		// Each count passes its current value as the default, so a missing tag leaves a fresh
		// instance at 0.
		this.iPicNum = _is.read(this.iPicNum, 5, false);
		this.iPraiseNum = _is.read(this.iPraiseNum, 6, false);
		this.iCommentNum = _is.read(this.iCommentNum, 7, false);
		this.stCircleSimpleInfo = (CircleSimpleInfo) _is.read(circleSimpleInfoTemplate, 8, false);
		this.bNicePost = _is.read(this.bNicePost, 9, false);
		this.stFromCircleInfo = (CircleSimpleInfo) _is.read(fromCircleInfoTemplate, 10, false);
		this.stScoreLevelInfo = (ScoreLevelInfo) _is.read(scoreLevelInfoTemplate, 11, false);
		this.iViewNum = _is.read(this.iViewNum, 12, false);
		this.stRecommInfo = (RecommInfo) _is.read(recommInfoTemplate, 13, false);
		this.sReason = _is.readString(14, false);
		this.sRecommModelId = _is.readString(15, false);
		this.stHonorInfo = (UserHonorInfo) _is.read(userHonorInfoTemplate, 16, false);
		this.stNiceComment = (CommentSummary) _is.read(commentSummaryTemplate, 17, false);
		this.stPostClassify = (PostClassify) _is.read(postClassifyTemplate, 18, false);
		this.stRedirectInfo = (RedirectInfo) _is.read(redirectInfoTemplate, 19, false);
		// If tag 20 is missing, a fresh instance keeps the normal-authority default set when the
		// field was created.
		this.eAuthority = _is.read(this.eAuthority, 20, false);
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(this.sPid, "sPid");
		_ds.display(this.stPostUser, "stPostUser");
		_ds.display(this.lTime, "lTime");
		_ds.display(this.ePostType, "ePostType");
		_ds.display(this.stPostField, "stPostField");
		_ds.display(this.iPicNum, "iPicNum");
		_ds.display(this.iPraiseNum, "iPraiseNum");
		_ds.display(this.iCommentNum, "iCommentNum");
		_ds.display(this.stCircleSimpleInfo, "stCircleSimpleInfo");
		_ds.display(this.bNicePost, "bNicePost");
		_ds.display(this.stFromCircleInfo, "stFromCircleInfo");
		_ds.display(this.stScoreLevelInfo, "stScoreLevelInfo");
		_ds.display(this.iViewNum, "iViewNum");
		_ds.display(this.stRecommInfo, "stRecommInfo");
		_ds.display(this.sReason, "sReason");
		_ds.display(this.sRecommModelId, "sRecommModelId");
		_ds.display(this.stHonorInfo, "stHonorInfo");
		_ds.display(this.stNiceComment, "stNiceComment");
		_ds.display(this.stPostClassify, "stPostClassify");
		_ds.display(this.stRedirectInfo, "stRedirectInfo");
		_ds.display(this.eAuthority, "eAuthority");
	}
	
	/**
	 * Every field but the last passes true; eAuthority passes false, so a new field added at the
	 * end should take over the false.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.displaySimple(this.sPid, true);
		_ds.displaySimple(this.stPostUser, true);
		_ds.displaySimple(this.lTime, true);
		_ds.displaySimple(this.ePostType, true);
		_ds.displaySimple(this.stPostField, true);
		_ds.displaySimple(this.iPicNum, true);
		_ds.displaySimple(this.iPraiseNum, true);
		_ds.displaySimple(this.iCommentNum, true);
		_ds.displaySimple(this.stCircleSimpleInfo, true);
		_ds.displaySimple(this.bNicePost, true);
		_ds.displaySimple(this.stFromCircleInfo, true);
		_ds.displaySimple(this.stScoreLevelInfo, true);
		_ds.displaySimple(this.iViewNum, true);
		_ds.displaySimple(this.stRecommInfo, true);
		_ds.displaySimple(this.sReason, true);
		_ds.displaySimple(this.sRecommModelId, true);
		_ds.displaySimple(this.stHonorInfo, true);
		_ds.displaySimple(this.stNiceComment, true);
		_ds.displaySimple(this.stPostClassify, true);
		_ds.displaySimple(this.stRedirectInfo, true);
		_ds.displaySimple(this.eAuthority, false);
	}

}
