/*
 * Carries one comment record in a circle and converts it to and from JCE tagged binary form. The
 * record holds author, time, counters, praise and mention lists, nested child records and assorted
 * flags. writeTo and readFrom walk the fields in the same order with the same tag numbers. The
 * static templates give the reader the types to decode, including a template record for the nested
 * child list, so decoding recurses into readFrom for each child. Tag 2 is the only field read as
 * required, and every other tag may be missing. display and displaySimple print the fields in the
 * same order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppCommentRecord extends JceStruct implements Cloneable {
    static int postTypeDefault;
    static PostFieldDetail commentFieldDefault;
    static UserInfo postUserDefault;
    static ReferComment referCommentDefault;
    static ArrayList<UserInfo> praiseUserListDefault;
    /**
     * Template for the nested child list: its element is itself an AppCommentRecord, so the reader
     * decodes children, and their children, through this class.
     */
    static ArrayList<AppCommentRecord> childCommentListDefault;
    static CircleSimpleInfo fromCircleInfoDefault;
    static ArrayList<UserInfo> atFriendsListDefault;
    static ArrayList<String> reverseCmtIdListDefault;
    static ArrayList<String> forwardCmtIdListDefault;
    static int authorityDefault;
    static RecommInfo recommInfoDefault;
    static int tagDefault;
    static int bussDefault;
    static int commentFromDefault;
    static PostClassify postClassifyDefault;
    static RedirectInfo redirectInfoDefault;
    static int templateDefault;
    public String sId = "";
    public String sAppId = "";
    public int ePostType = 0;
    /**
     * Starts null like every struct and list field, and a null value is omitted from the stream by
     * writeTo.
     */
    public PostFieldDetail stCommentField = null;
    public UserInfo stPostUser = null;
    public long lTime = 0L;
    public ReferComment stReferComment = null;
    public int iCommentNum = 0;
    public ArrayList<UserInfo> vPraiseUser = null;
    public int iPraiseNum = 0;
    public int iFloorIndex = 0;
    public ArrayList<AppCommentRecord> vecRectChildCmt = null;
    public boolean bNicePost = false;
    public CircleSimpleInfo stFromCircleInfo = null;
    public ArrayList<UserInfo> vAtFriends = null;
    public boolean bSink = false;
    /**
     * Starts true, unlike the other flags; because readFrom passes the current value as its
     * fallback, decoding a stream without tag 17 leaves it true.
     */
    public boolean bCreateCircleIndex = true;
    public ArrayList<String> vReverseCmtId = null;
    public ArrayList<String> vForwardCmtId = null;
    /**
     * Starts from the enum value rather than 0, and like other primitives it keeps that starting
     * value when tag 20 is absent from a decoded stream.
     */
    public int eAuthority = EPostAuthority.authorityNormal.getValue();
    public String sTopicPostId = "";
    public int iViewNum = 0;
    public RecommInfo stRecommInfo = null;
    public int eTag = 0;
    public int eBuss = 0;
    public boolean bProtected = false;
    /**
     * Same pattern as eAuthority: the enum value is the starting value, and it is kept when tag 28
     * is missing.
     */
    public int eCommentFrom = ECommentFrom.NORMAL.getValue();
    public PostClassify stPostClassify = null;
    public RedirectInfo stRedirectInfo = null;
    /**
     * Starts from the enum value and is kept when tag 31 is missing on read.
     */
    public int eTemplate = EPostTemplate.templateDefault.getValue();
    public boolean bOpenReward = false;
    public String sRewardWording = "";

    static {
        AppCommentRecord.postTypeDefault = 0;
        AppCommentRecord.commentFieldDefault = new PostFieldDetail();
        AppCommentRecord.postUserDefault = new UserInfo();
        AppCommentRecord.referCommentDefault = new ReferComment();
        AppCommentRecord.praiseUserListDefault = new ArrayList<UserInfo>();
        AppCommentRecord.childCommentListDefault = new ArrayList<AppCommentRecord>();
        AppCommentRecord.fromCircleInfoDefault = new CircleSimpleInfo();
        AppCommentRecord.atFriendsListDefault = new ArrayList<UserInfo>();
        AppCommentRecord.reverseCmtIdListDefault = new ArrayList<String>();
        AppCommentRecord.forwardCmtIdListDefault = new ArrayList<String>();
        AppCommentRecord.authorityDefault = 0;
        AppCommentRecord.recommInfoDefault = new RecommInfo();
        AppCommentRecord.tagDefault = 0;
        AppCommentRecord.bussDefault = 0;
        AppCommentRecord.commentFromDefault = 0;
        AppCommentRecord.postClassifyDefault = new PostClassify();
        AppCommentRecord.redirectInfoDefault = new RedirectInfo();
        AppCommentRecord.templateDefault = 0;
        // Each template list gets one element so the reader can tell what to decode into: UserInfo
        // for the praise and mention lists, a record for the children, and an empty string for the
        // two id lists.
        final UserInfo userInfo = new UserInfo();
        AppCommentRecord.praiseUserListDefault.add(userInfo);
        // Building a record inside this class's own static initializer works because the
        // constructor only runs the instance field initializers, which read the enum values and
        // none of these statics.
        final AppCommentRecord appCommentRecord = new AppCommentRecord();
        AppCommentRecord.childCommentListDefault.add(appCommentRecord);
        final UserInfo userInfo2 = new UserInfo();
        AppCommentRecord.atFriendsListDefault.add(userInfo2);
        AppCommentRecord.reverseCmtIdListDefault.add("");
        AppCommentRecord.forwardCmtIdListDefault.add("");
    }

    public AppCommentRecord() {
    }

    @Override
    public boolean equals(final Object o) {
        if (o == null) {
            return false;
        }
        final AppCommentRecord appCommentRecord = (AppCommentRecord) o;
        // Compares each field through JceUtil.equals, nested structs and lists included, so two
        // records with child lists are equal only if their children compare equal as well.
        return JceUtil.equals(this.sId, appCommentRecord.sId) && JceUtil.equals(this.sAppId, appCommentRecord.sAppId) && JceUtil.equals(this.ePostType, appCommentRecord.ePostType) && JceUtil.equals(this.stCommentField, appCommentRecord.stCommentField) && JceUtil.equals(this.stPostUser, appCommentRecord.stPostUser) && JceUtil.equals(this.lTime, appCommentRecord.lTime) && JceUtil.equals(this.stReferComment, appCommentRecord.stReferComment) && JceUtil.equals(this.iCommentNum, appCommentRecord.iCommentNum) && JceUtil.equals(this.vPraiseUser, appCommentRecord.vPraiseUser) && JceUtil.equals(this.iPraiseNum, appCommentRecord.iPraiseNum) && JceUtil.equals(this.iFloorIndex, appCommentRecord.iFloorIndex) && JceUtil.equals(this.vecRectChildCmt, appCommentRecord.vecRectChildCmt) && JceUtil.equals(this.bNicePost, appCommentRecord.bNicePost) && JceUtil.equals(this.stFromCircleInfo, appCommentRecord.stFromCircleInfo) && JceUtil.equals(this.vAtFriends, appCommentRecord.vAtFriends) && JceUtil.equals(this.bSink, appCommentRecord.bSink) && JceUtil.equals(this.bCreateCircleIndex, appCommentRecord.bCreateCircleIndex) && JceUtil.equals(this.vReverseCmtId, appCommentRecord.vReverseCmtId) && JceUtil.equals(this.vForwardCmtId, appCommentRecord.vForwardCmtId) && JceUtil.equals(this.eAuthority, appCommentRecord.eAuthority) && JceUtil.equals(this.sTopicPostId, appCommentRecord.sTopicPostId) && JceUtil.equals(this.iViewNum, appCommentRecord.iViewNum) && JceUtil.equals(this.stRecommInfo, appCommentRecord.stRecommInfo) && JceUtil.equals(this.eTag, appCommentRecord.eTag) && JceUtil.equals(this.eBuss, appCommentRecord.eBuss) && JceUtil.equals(this.bProtected, appCommentRecord.bProtected) && JceUtil.equals(this.eCommentFrom, appCommentRecord.eCommentFrom) && JceUtil.equals(this.stPostClassify, appCommentRecord.stPostClassify) && JceUtil.equals(this.stRedirectInfo, appCommentRecord.stRedirectInfo) && JceUtil.equals(this.eTemplate, appCommentRecord.eTemplate) && JceUtil.equals(this.bOpenReward, appCommentRecord.bOpenReward) && JceUtil.equals(this.sRewardWording, appCommentRecord.sRewardWording);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // super.clone copies field values only, so the lists and nested structs stay shared,
            // and editing a child list on the copy also edits it on the original.
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Strings, structs and lists are written only when non-null, while primitives are always
        // written. On a fresh record, only the null structs and lists at tags 3, 4, 6, 8, 11, 14,
        // 15, 18, 19, 24, 29 and 30 are left out. The strings start as empty strings and so are
        // written.
        if (this.sId != null) {
            jceOutputStream.write(this.sId, 0);
        }
        if (this.sAppId != null) {
            jceOutputStream.write(this.sAppId, 1);
        }
        // Written unconditionally, which readFrom depends on because tag 2 is the one required
        // tag.
        jceOutputStream.write(this.ePostType, 2);
        if (this.stCommentField != null) {
            jceOutputStream.write(this.stCommentField, 3);
        }
        if (this.stPostUser != null) {
            jceOutputStream.write(this.stPostUser, 4);
        }
        jceOutputStream.write(this.lTime, 5);
        if (this.stReferComment != null) {
            jceOutputStream.write(this.stReferComment, 6);
        }
        jceOutputStream.write(this.iCommentNum, 7);
        if (this.vPraiseUser != null) {
            jceOutputStream.write(this.vPraiseUser, 8);
        }
        jceOutputStream.write(this.iPraiseNum, 9);
        jceOutputStream.write(this.iFloorIndex, 10);
        if (this.vecRectChildCmt != null) {
            // Each child record is written through its own writeTo, so nested replies are
            // serialized inside their parent's list entry.
            jceOutputStream.write(this.vecRectChildCmt, 11);
        }
        jceOutputStream.write(this.bNicePost, 12);
        // Tag 13 is skipped here and in readFrom. Tags must match on both sides, so any new field
        // needs a tag that neither method already uses.
        if (this.stFromCircleInfo != null) {
            jceOutputStream.write(this.stFromCircleInfo, 14);
        }
        if (this.vAtFriends != null) {
            jceOutputStream.write(this.vAtFriends, 15);
        }
        jceOutputStream.write(this.bSink, 16);
        jceOutputStream.write(this.bCreateCircleIndex, 17);
        if (this.vReverseCmtId != null) {
            jceOutputStream.write(this.vReverseCmtId, 18);
        }
        if (this.vForwardCmtId != null) {
            jceOutputStream.write(this.vForwardCmtId, 19);
        }
        jceOutputStream.write(this.eAuthority, 20);
        if (this.sTopicPostId != null) {
            jceOutputStream.write(this.sTopicPostId, 21);
        }
        jceOutputStream.write(this.iViewNum, 22);
        if (this.stRecommInfo != null) {
            // Tag 23 is unused as well, and readFrom jumps from 22 to 24 in the same way.
            jceOutputStream.write(this.stRecommInfo, 24);
        }
        jceOutputStream.write(this.eTag, 25);
        jceOutputStream.write(this.eBuss, 26);
        jceOutputStream.write(this.bProtected, 27);
        jceOutputStream.write(this.eCommentFrom, 28);
        if (this.stPostClassify != null) {
            jceOutputStream.write(this.stPostClassify, 29);
        }
        if (this.stRedirectInfo != null) {
            jceOutputStream.write(this.stRedirectInfo, 30);
        }
        jceOutputStream.write(this.eTemplate, 31);
        jceOutputStream.write(this.bOpenReward, 32);
        if (this.sRewardWording != null) {
            jceOutputStream.write(this.sRewardWording, 33);
        }
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // Strings are read without a fallback argument, unlike the primitives, so the starting
        // value of sId plays no part in decoding.
        this.sId = jceInputStream.readString(0, false);
        this.sAppId = jceInputStream.readString(1, false);
        // This is the only required read: a stream without tag 2 is not accepted, while every
        // other field may be absent.
        this.ePostType = jceInputStream.read(this.ePostType, 2, true);
        // The struct defaults only tell the reader what type to decode, and the decoded value
        // replaces the field.
        this.stCommentField = (PostFieldDetail) jceInputStream.read(AppCommentRecord.commentFieldDefault, 3, false);
        this.stPostUser = (UserInfo) jceInputStream.read(AppCommentRecord.postUserDefault, 4, false);
        // Primitive reads pass the field's current value as the fallback. When tag 5 is absent,
        // lTime keeps what it held before readFrom, which is 0 on a fresh record.
        this.lTime = jceInputStream.read(this.lTime, 5, false);
        this.stReferComment = (ReferComment) jceInputStream.read(AppCommentRecord.referCommentDefault, 6, false);
        this.iCommentNum = jceInputStream.read(this.iCommentNum, 7, false);
        this.vPraiseUser = (ArrayList<UserInfo>) jceInputStream.read(AppCommentRecord.praiseUserListDefault, 8, false);
        this.iPraiseNum = jceInputStream.read(this.iPraiseNum, 9, false);
        this.iFloorIndex = jceInputStream.read(this.iFloorIndex, 10, false);
        // The one-record template makes each child go through this same readFrom, so nested
        // children are decoded the same way.
        this.vecRectChildCmt = (ArrayList<AppCommentRecord>) jceInputStream.read(AppCommentRecord.childCommentListDefault, 11, false);
        this.bNicePost = jceInputStream.read(this.bNicePost, 12, false);
        this.stFromCircleInfo = (CircleSimpleInfo) jceInputStream.read(AppCommentRecord.fromCircleInfoDefault, 14, false);
        this.vAtFriends = (ArrayList<UserInfo>) jceInputStream.read(AppCommentRecord.atFriendsListDefault, 15, false);
        this.bSink = jceInputStream.read(this.bSink, 16, false);
        this.bCreateCircleIndex = jceInputStream.read(this.bCreateCircleIndex, 17, false);
        // The id lists use the empty-string template, so their elements decode as strings.
        this.vReverseCmtId = (ArrayList<String>) jceInputStream.read(AppCommentRecord.reverseCmtIdListDefault, 18, false);
        this.vForwardCmtId = (ArrayList<String>) jceInputStream.read(AppCommentRecord.forwardCmtIdListDefault, 19, false);
        this.eAuthority = jceInputStream.read(this.eAuthority, 20, false);
        this.sTopicPostId = jceInputStream.readString(21, false);
        this.iViewNum = jceInputStream.read(this.iViewNum, 22, false);
        this.stRecommInfo = (RecommInfo) jceInputStream.read(AppCommentRecord.recommInfoDefault, 24, false);
        this.eTag = jceInputStream.read(this.eTag, 25, false);
        this.eBuss = jceInputStream.read(this.eBuss, 26, false);
        this.bProtected = jceInputStream.read(this.bProtected, 27, false);
        this.eCommentFrom = jceInputStream.read(this.eCommentFrom, 28, false);
        this.stPostClassify = (PostClassify) jceInputStream.read(AppCommentRecord.postClassifyDefault, 29, false);
        this.stRedirectInfo = (RedirectInfo) jceInputStream.read(AppCommentRecord.redirectInfoDefault, 30, false);
        this.eTemplate = jceInputStream.read(this.eTemplate, 31, false);
        this.bOpenReward = jceInputStream.read(this.bOpenReward, 32, false);
        this.sRewardWording = jceInputStream.readString(33, false);
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        // Prints each field labelled with its name at the given indent level, in tag order.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sId, "sId");
        jceDisplayer.display(this.sAppId, "sAppId");
        jceDisplayer.display(this.ePostType, "ePostType");
        jceDisplayer.display(this.stCommentField, "stCommentField");
        jceDisplayer.display(this.stPostUser, "stPostUser");
        jceDisplayer.display(this.lTime, "lTime");
        jceDisplayer.display(this.stReferComment, "stReferComment");
        jceDisplayer.display(this.iCommentNum, "iCommentNum");
        jceDisplayer.display(this.vPraiseUser, "vPraiseUser");
        jceDisplayer.display(this.iPraiseNum, "iPraiseNum");
        jceDisplayer.display(this.iFloorIndex, "iFloorIndex");
        jceDisplayer.display(this.vecRectChildCmt, "vecRectChildCmt");
        jceDisplayer.display(this.bNicePost, "bNicePost");
        jceDisplayer.display(this.stFromCircleInfo, "stFromCircleInfo");
        jceDisplayer.display(this.vAtFriends, "vAtFriends");
        jceDisplayer.display(this.bSink, "bSink");
        jceDisplayer.display(this.bCreateCircleIndex, "bCreateCircleIndex");
        jceDisplayer.display(this.vReverseCmtId, "vReverseCmtId");
        jceDisplayer.display(this.vForwardCmtId, "vForwardCmtId");
        jceDisplayer.display(this.eAuthority, "eAuthority");
        jceDisplayer.display(this.sTopicPostId, "sTopicPostId");
        jceDisplayer.display(this.iViewNum, "iViewNum");
        jceDisplayer.display(this.stRecommInfo, "stRecommInfo");
        jceDisplayer.display(this.eTag, "eTag");
        jceDisplayer.display(this.eBuss, "eBuss");
        jceDisplayer.display(this.bProtected, "bProtected");
        jceDisplayer.display(this.eCommentFrom, "eCommentFrom");
        jceDisplayer.display(this.stPostClassify, "stPostClassify");
        jceDisplayer.display(this.stRedirectInfo, "stRedirectInfo");
        jceDisplayer.display(this.eTemplate, "eTemplate");
        jceDisplayer.display(this.bOpenReward, "bOpenReward");
        jceDisplayer.display(this.sRewardWording, "sRewardWording");
    }

    @Override
    public void displaySimple(final StringBuilder sb, final int level) {
        // Prints the values only, in the same order, passing true for every field except the last
        // so that no separator trails the final value.
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.displaySimple(this.sId, true);
        jceDisplayer.displaySimple(this.sAppId, true);
        jceDisplayer.displaySimple(this.ePostType, true);
        jceDisplayer.displaySimple(this.stCommentField, true);
        jceDisplayer.displaySimple(this.stPostUser, true);
        jceDisplayer.displaySimple(this.lTime, true);
        jceDisplayer.displaySimple(this.stReferComment, true);
        jceDisplayer.displaySimple(this.iCommentNum, true);
        jceDisplayer.displaySimple(this.vPraiseUser, true);
        jceDisplayer.displaySimple(this.iPraiseNum, true);
        jceDisplayer.displaySimple(this.iFloorIndex, true);
        jceDisplayer.displaySimple(this.vecRectChildCmt, true);
        jceDisplayer.displaySimple(this.bNicePost, true);
        jceDisplayer.displaySimple(this.stFromCircleInfo, true);
        jceDisplayer.displaySimple(this.vAtFriends, true);
        jceDisplayer.displaySimple(this.bSink, true);
        jceDisplayer.displaySimple(this.bCreateCircleIndex, true);
        jceDisplayer.displaySimple(this.vReverseCmtId, true);
        jceDisplayer.displaySimple(this.vForwardCmtId, true);
        jceDisplayer.displaySimple(this.eAuthority, true);
        jceDisplayer.displaySimple(this.sTopicPostId, true);
        jceDisplayer.displaySimple(this.iViewNum, true);
        jceDisplayer.displaySimple(this.stRecommInfo, true);
        jceDisplayer.displaySimple(this.eTag, true);
        jceDisplayer.displaySimple(this.eBuss, true);
        jceDisplayer.displaySimple(this.bProtected, true);
        jceDisplayer.displaySimple(this.eCommentFrom, true);
        jceDisplayer.displaySimple(this.stPostClassify, true);
        jceDisplayer.displaySimple(this.stRedirectInfo, true);
        jceDisplayer.displaySimple(this.eTemplate, true);
        jceDisplayer.displaySimple(this.bOpenReward, true);
        jceDisplayer.displaySimple(this.sRewardWording, false);
    }
}
