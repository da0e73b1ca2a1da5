/*
 * Describes one post in full: author, time, type, content fields, counters, circle references,
 * honor, classification, redirect and reward data. These are mapped to JCE tags 0 through 22 in
 * declaration order. writeTo always emits primitives but emits object, string and list fields only
 * when non-null. readFrom requires tags 0 to 3 and treats the rest as optional. The static
 * templates tell the reader which struct or list type a tag carries. equals, display and
 * displaySimple walk the same field order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PostDetail extends JceStruct implements Cloneable {
	/**
	 * Each struct template serves exactly one tag in readFrom; CircleSimpleInfo has three separate
	 * templates, for tags 8, 10 and 17.
	 */
	static UserInfo userInfoTemplate = new UserInfo();
	static int unusedIntOne = 0;
	static PostFieldDetail postFieldDetailTemplate = new PostFieldDetail();
	static CircleSimpleInfo fromCircleInfoTemplate = new CircleSimpleInfo();
	static ScoreLevelInfo scoreLevelInfoTemplate = new ScoreLevelInfo();
	static CircleSimpleInfo redirectCircleInfoTemplate = new CircleSimpleInfo();
	static int unusedIntTwo = 0;
	static UserHonorInfo userHonorInfoTemplate = new UserHonorInfo();
	static PostClassify postClassifyTemplate = new PostClassify();
	static RedirectInfo redirectInfoTemplate = new RedirectInfo();
	static CircleSimpleInfo circleSimpleInfoTemplate = new CircleSimpleInfo();
	static int unusedIntThree = 0;
	static ArrayList<UserInfo> userInfoListTemplate = new ArrayList<UserInfo>();

	// The list template needs one element so the reader knows the element type.
	static {
		UserInfo info = new UserInfo();
		userInfoListTemplate.add(info);
	}

	/**
	 * Fields are declared in tag order, from sPid at tag 0 to sRewardWording at tag 22.
	 */
	public String sPid = "";
	public UserInfo stPostUser = null;
	public long lTime = 0L;
	public int ePostType = 0;
	public PostFieldDetail stPostField = null;
	public int iPraiseNum = 0;
	public int iCommentNum = 0;
	public boolean bNicePost = false;
	public CircleSimpleInfo stFromCircleInfo = null;
	public ScoreLevelInfo stScoreLevelInfo = null;
	public CircleSimpleInfo stRedirectCircleInfo = null;
	public int iViewNum = 0;
	/**
	 * Starts at the normal authority value; tag 12 is optional and read with the current value as
	 * fallback, so a fresh instance keeps this default when the sender omits it.
	 */
	public int eAuthority = EPostAuthority.authorityNormal.getValue();
	public String sTopicPostId = "";
	public UserHonorInfo stHonorInfo = null;
	public PostClassify stPostClassify = null;
	public RedirectInfo stRedirectInfo = null;
	public CircleSimpleInfo stCircleSimpleInfo = null;
	/**
	 * Same default-and-fallback behavior as eAuthority, for tag 18.
	 */
	public int eTemplate = EPostTemplate.templateDefault.getValue();
	public boolean bOpenReward = false;
	/**
	 * Null until set or decoded, and writeTo skips tag 20 while it is null. iRewardUserNum travels
	 * separately under tag 21, and nothing here keeps it equal to this list's size.
	 */
	public ArrayList<UserInfo> vRewardUser = null;
	public int iRewardUserNum = 0;
	public String sRewardWording = "";

	public PostDetail() {
	}

	/**
	 * Only some fields have accessors, and only ePostType and iCommentNum have setters; everything
	 * else is used directly as a public field.
	 */
	public String getSPid() {
		return sPid;
	}

	public UserInfo getStPostUser() {
		return stPostUser;
	}

	public int getEPostType() {
		return ePostType;
	}

	public void setEPostType(int iEPostType) {
		ePostType = iEPostType;
	}

	public PostFieldDetail getStPostField() {
		return stPostField;
	}

	public int getIPraiseNum() {
		return iPraiseNum;
	}

	public int getICommentNum() {
		return iCommentNum;
	}

	public void setICommentNum(int iiCommentNum) {
		iCommentNum = iiCommentNum;
	}

	public CircleSimpleInfo getStFromCircleInfo() {
		return stFromCircleInfo;
	}

	@Override
	public boolean equals(Object o) {
		// Compares all 23 fields in tag order through JceUtil.equals, including the reward list.
		if (o == null)	return false;
		PostDetail t = (PostDetail) o;
		return (JceUtil.equals(this.sPid, t.sPid))
				&& (JceUtil.equals(this.stPostUser, t.stPostUser))
				&& (JceUtil.equals(this.lTime, t.lTime))
				&& (JceUtil.equals(this.ePostType, t.ePostType))
				&& (JceUtil.equals(this.stPostField, t.stPostField))
				&& (JceUtil.equals(this.iPraiseNum, t.iPraiseNum))
				&& (JceUtil.equals(this.iCommentNum, t.iCommentNum))
				&& (JceUtil.equals(this.bNicePost, t.bNicePost))
				&& (JceUtil.equals(this.stFromCircleInfo, t.stFromCircleInfo))
				&& (JceUtil.equals(this.stScoreLevelInfo, t.stScoreLevelInfo))
				&& (JceUtil.equals(this.stRedirectCircleInfo, t.stRedirectCircleInfo))
				&& (JceUtil.equals(this.iViewNum, t.iViewNum))
				&& (JceUtil.equals(this.eAuthority, t.eAuthority))
				&& (JceUtil.equals(this.sTopicPostId, t.sTopicPostId))
				&& (JceUtil.equals(this.stHonorInfo, t.stHonorInfo))
				&& (JceUtil.equals(this.stPostClassify, t.stPostClassify))
				&& (JceUtil.equals(this.stRedirectInfo, t.stRedirectInfo))
				&& (JceUtil.equals(this.stCircleSimpleInfo, t.stCircleSimpleInfo))
				&& (JceUtil.equals(this.eTemplate, t.eTemplate))
				&& (JceUtil.equals(this.bOpenReward, t.bOpenReward))
				&& (JceUtil.equals(this.vRewardUser, t.vRewardUser))
				&& (JceUtil.equals(this.iRewardUserNum, t.iRewardUserNum))
				&& (JceUtil.equals(this.sRewardWording, t.sRewardWording));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ee) {
			ee.printStackTrace();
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
		// Tags 0 to 3 are written without null checks, matching readFrom, which requires them.
		_os.write(this.sPid, 0);
		_os.write(this.stPostUser, 1);
		_os.write(this.lTime, 2);
		_os.write(this.ePostType, 3);
		if (this.stPostField != null) {
			_os.write(this.stPostField, 4);
		}
		// Primitives are written unconditionally, so a zero count such as iPraiseNum still
		// produces tag 5.
		_os.write(this.iPraiseNum, 5);
		_os.write(this.iCommentNum, 6);
		_os.write(this.bNicePost, 7);
		if (this.stFromCircleInfo != null) {
			_os.write(this.stFromCircleInfo, 8);
		}
		if (this.stScoreLevelInfo != null) {
			_os.write(this.stScoreLevelInfo, 9);
		}
		if (this.stRedirectCircleInfo != null) {
			_os.write(this.stRedirectCircleInfo, 10);
		}
		_os.write(this.iViewNum, 11);
		_os.write(this.eAuthority, 12);
		// A null topic id omits tag 13, while the default empty string is still written.
		if (this.sTopicPostId != null) {
			_os.write(this.sTopicPostId, 13);
		}
		if (this.stHonorInfo != null) {
			_os.write(this.stHonorInfo, 14);
		}
		if (this.stPostClassify != null) {
			_os.write(this.stPostClassify, 15);
		}
		if (this.stRedirectInfo != null) {
			_os.write(this.stRedirectInfo, 16);
		}
		if (this.stCircleSimpleInfo != null) {
			_os.write(this.stCircleSimpleInfo, 17);
		}
		_os.write(this.eTemplate, 18);
		_os.write(this.bOpenReward, 19);
		// The reward list goes out under tag 20 only when present.
		if (this.vRewardUser != null) {
			_os.write(this.vRewardUser, 20);
		}
		_os.write(this.iRewardUserNum, 21);
		if (this.sRewardWording != null) {
			_os.write(this.sRewardWording, 22);
		}
	}

	public void readFrom(JceInputStream _is) {
		// A missing tag among 0 to 3 makes the read fail. For optional primitive tags the current
		// field value is returned, so reading into a reused instance keeps earlier values wherever
		// the sender left a tag out.
		this.sPid = _is.readString(0, true);
		this.stPostUser = ((UserInfo) _is.read(userInfoTemplate, 1, true));
		this.lTime = _is.read(this.lTime, 2, true);
		this.ePostType = _is.read(this.ePostType, 3, true);
		this.stPostField = ((PostFieldDetail) _is.read(postFieldDetailTemplate, 4, false));
		this.iPraiseNum = _is.read(this.iPraiseNum, 5, false);
		this.iCommentNum = _is.read(this.iCommentNum, 6, false);
		this.bNicePost = _is.read(this.bNicePost, 7, false);
		this.stFromCircleInfo = ((CircleSimpleInfo) _is.read(fromCircleInfoTemplate, 8, false));
		this.stScoreLevelInfo = ((ScoreLevelInfo) _is.read(scoreLevelInfoTemplate, 9, false));
		this.stRedirectCircleInfo = ((CircleSimpleInfo) _is.read(redirectCircleInfoTemplate, 10, false));
		this.iViewNum = _is.read(this.iViewNum, 11, false);
		this.eAuthority = _is.read(this.eAuthority, 12, false);
		this.sTopicPostId = _is.readString(13, false);
		this.stHonorInfo = ((UserHonorInfo) _is.read(userHonorInfoTemplate, 14, false));
		this.stPostClassify = ((PostClassify) _is.read(postClassifyTemplate, 15, false));
		this.stRedirectInfo = ((RedirectInfo) _is.read(redirectInfoTemplate, 16, false));
		this.stCircleSimpleInfo = ((CircleSimpleInfo) _is.read(circleSimpleInfoTemplate, 17, false));
		this.eTemplate = _is.read(this.eTemplate, 18, false);
		this.bOpenReward = _is.read(this.bOpenReward, 19, false);
		// The cast to ArrayList<UserInfo> is unchecked; it holds because the template list passed
		// to the reader carries UserInfo elements.
		this.vRewardUser = ((ArrayList<UserInfo>) _is.read(userInfoListTemplate, 20, false));
		this.iRewardUserNum = _is.read(this.iRewardUserNum, 21, false);
		this.sRewardWording = _is.readString(22, false);
	}

	/**
	 * Writes every field with its name at the given indent level, in tag order.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sPid, "sPid");
		_ds.display(this.stPostUser, "stPostUser");
		_ds.display(this.lTime, "lTime");
		_ds.display(this.ePostType, "ePostType");
		_ds.display(this.stPostField, "stPostField");
		_ds.display(this.iPraiseNum, "iPraiseNum");
		_ds.display(this.iCommentNum, "iCommentNum");
		_ds.display(this.bNicePost, "bNicePost");
		_ds.display(this.stFromCircleInfo, "stFromCircleInfo");
		_ds.display(this.stScoreLevelInfo, "stScoreLevelInfo");
		_ds.display(this.stRedirectCircleInfo, "stRedirectCircleInfo");
		_ds.display(this.iViewNum, "iViewNum");
		_ds.display(this.eAuthority, "eAuthority");
		_ds.display(this.sTopicPostId, "sTopicPostId");
		_ds.display(this.stHonorInfo, "stHonorInfo");
		_ds.display(this.stPostClassify, "stPostClassify");
		_ds.display(this.stRedirectInfo, "stRedirectInfo");
		_ds.display(this.stCircleSimpleInfo, "stCircleSimpleInfo");
		_ds.display(this.eTemplate, "eTemplate");
		_ds.display(this.bOpenReward, "bOpenReward");
		_ds.display(this.vRewardUser, "vRewardUser");
		_ds.display(this.iRewardUserNum, "iRewardUserNum");
		_ds.display(this.sRewardWording, "sRewardWording");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sPid, true);
		_ds.displaySimple(this.stPostUser, true);
		_ds.displaySimple(this.lTime, true);
		_ds.displaySimple(this.ePostType, true);
		_ds.displaySimple(this.stPostField, true);
		_ds.displaySimple(this.iPraiseNum, true);
		_ds.displaySimple(this.iCommentNum, true);
		_ds.displaySimple(this.bNicePost, true);
		_ds.displaySimple(this.stFromCircleInfo, true);
		_ds.displaySimple(this.stScoreLevelInfo, true);
		_ds.displaySimple(this.stRedirectCircleInfo, true);
		_ds.displaySimple(this.iViewNum, true);
		_ds.displaySimple(this.eAuthority, true);
		_ds.displaySimple(this.sTopicPostId, true);
		_ds.displaySimple(this.stHonorInfo, true);
		_ds.displaySimple(this.stPostClassify, true);
		_ds.displaySimple(this.stRedirectInfo, true);
		_ds.displaySimple(this.stCircleSimpleInfo, true);
		_ds.displaySimple(this.eTemplate, true);
		_ds.displaySimple(this.bOpenReward, true);
		_ds.displaySimple(this.vRewardUser, true);
		_ds.displaySimple(this.iRewardUserNum, true);
		// Only the final field passes false, so no separator follows the last value.
		_ds.displaySimple(this.sRewardWording, false);
	}
}
