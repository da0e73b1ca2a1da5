/*
 * Holds the full reply for a post detail view under tags 0 to 18: the post itself, several comment
 * lists, praise users, banner and guide blocks, counters and viewer flags. writeTo emits fields in
 * tag order, leaving out null lists and the banner and guide when null, while the post and all
 * primitives are always written. readFrom requires only the post at tag 0 and reads the rest as
 * optional, using static templates as type prototypes. Tags in writeTo and readFrom must stay
 * paired. equals compares all nineteen fields, and the display methods print them in the same
 * order.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetPostDetailRsp extends JceStruct implements Cloneable {
    /**
     * Static prototypes built once in the static block: the single-struct ones tell the decoder
     * which type to build, and each list holds one sample element so the decoder knows the element
     * type.
     */
    static PostDetail postDetailTemplate;
    static ArrayList<Comment> commentListTemplate;
    static ArrayList<UserInfo> userInfoListTemplate;
    static ArrayList<Comment> friendCommentListTemplate;
    static ArrayList<UserInfo> friendPraiseListTemplate;
    static ArrayList<Comment> hotCommentListTemplate;
    static Banner bannerTemplate;
    static GuideFeed guideFeedTemplate;
    /**
     * Holds a single 0 so tag 13 decodes as a list of Integer values.
     */
    static ArrayList<Integer> supportPublishTypeTemplate;
    static ArrayList<Comment> starCommentListTemplate;
    static int reservedInt5;
    public PostDetail stPostDetail;
    public int iTotalNum;
    public ArrayList<Comment> vComment;
    public ArrayList<UserInfo> vPraiseUser;
    public ArrayList<Comment> vFriendComment;
    public ArrayList<UserInfo> vFriendPraise;
    public ArrayList<Comment> vHotComment;
    public Banner stBanner;
    public GuideFeed stGuide;
    public int iViewNum;
    public boolean bEnd;
    public int iCommentPos;
    public long lLastTime;
    public ArrayList<Integer> vSupportPublishType;
    public ArrayList<Comment> vStarComment;
    public boolean bIsFollowAnchor;
    public boolean bCanBrowse;
    public int iSubscribeStatus;
    public int eCircleUserRole;

    /**
     * Returns the live list rather than a copy, so changes made by the caller alter this reply.
     */
    public ArrayList<UserInfo> getVFriendPraise() {
        return vFriendPraise;
    }

    @SuppressWarnings("LoopStatementThatDoesntLoop")
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetPostDetailRsp getpostdetailRsp = (GetPostDetailRsp) obj;
        // Compares the nineteen fields through JceUtil in tag order; the && chain stops at the
        // first field that differs.
        return JceUtil.equals(stPostDetail, getpostdetailRsp.stPostDetail)
                && JceUtil.equals(iTotalNum, getpostdetailRsp.iTotalNum)
                && JceUtil.equals(vComment, getpostdetailRsp.vComment)
                && JceUtil.equals(vPraiseUser, getpostdetailRsp.vPraiseUser)
                && JceUtil.equals(vFriendComment, getpostdetailRsp.vFriendComment)
                && JceUtil.equals(vFriendPraise, getpostdetailRsp.vFriendPraise)
                && JceUtil.equals(vHotComment, getpostdetailRsp.vHotComment)
                && JceUtil.equals(stBanner, getpostdetailRsp.stBanner)
                && JceUtil.equals(stGuide, getpostdetailRsp.stGuide)
                && JceUtil.equals(iViewNum, getpostdetailRsp.iViewNum)
                && JceUtil.equals(bEnd, getpostdetailRsp.bEnd)
                && JceUtil.equals(iCommentPos, getpostdetailRsp.iCommentPos)
                && JceUtil.equals(lLastTime, getpostdetailRsp.lLastTime)
                && JceUtil.equals(vSupportPublishType, getpostdetailRsp.vSupportPublishType)
                && JceUtil.equals(vStarComment, getpostdetailRsp.vStarComment)
                && JceUtil.equals(bIsFollowAnchor, getpostdetailRsp.bIsFollowAnchor)
                && JceUtil.equals(bCanBrowse, getpostdetailRsp.bCanBrowse)
                && JceUtil.equals(iSubscribeStatus, getpostdetailRsp.iSubscribeStatus)
                && JceUtil.equals(eCircleUserRole, getpostdetailRsp.eCircleUserRole)
                ;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone copies field references, so the clone shares its lists and nested
            // structs with the original; changing vComment through one shows in both.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream) {
        // stPostDetail is written without a null check, and readFrom requires tag 0, so every
        // encoded reply carries a post.
        jceoutputstream.write(stPostDetail, 0);
        jceoutputstream.write(iTotalNum, 1);
        // Each list or struct from tag 2 to tag 8 is written only when non-null; a null field is
        // simply absent from the output and read back as an optional tag.
        if (null != vComment)
            jceoutputstream.write(vComment, 2);
        if (null != vPraiseUser)
            jceoutputstream.write(vPraiseUser, 3);
        if (null != vFriendComment)
            jceoutputstream.write(vFriendComment, 4);
        if (null != vFriendPraise)
            jceoutputstream.write(vFriendPraise, 5);
        if (null != vHotComment)
            jceoutputstream.write(vHotComment, 6);
        if (null != stBanner)
            jceoutputstream.write(stBanner, 7);
        if (null != stGuide)
            jceoutputstream.write(stGuide, 8);
        // Primitive fields have no null state, so they are always written, even while they still
        // hold constructor defaults.
        jceoutputstream.write(iViewNum, 9);
        jceoutputstream.write(bEnd, 10);
        jceoutputstream.write(iCommentPos, 11);
        jceoutputstream.write(lLastTime, 12);
        if (null != vSupportPublishType)
            jceoutputstream.write(vSupportPublishType, 13);
        if (null != vStarComment)
            jceoutputstream.write(vStarComment, 14);
        jceoutputstream.write(bIsFollowAnchor, 15);
        jceoutputstream.write(bCanBrowse, 16);
        jceoutputstream.write(iSubscribeStatus, 17);
        jceoutputstream.write(eCircleUserRole, 18);
    }

    public void readFrom(JceInputStream jceinputstream) {
        // Only tag 0 is required; a reply missing the post fails to decode, while any other
        // missing tag is tolerated.
        stPostDetail = (PostDetail) jceinputstream.read(postDetailTemplate, 0, true);
        // Optional primitive reads pass the current field value as the fallback, so an absent tag
        // leaves that field as it was.
        iTotalNum = jceinputstream.read(iTotalNum, 1, false);
        vComment = (ArrayList<Comment>) jceinputstream.read(commentListTemplate, 2, false);
        vPraiseUser = (ArrayList<UserInfo>) jceinputstream.read(userInfoListTemplate, 3, false);
        vFriendComment = (ArrayList<Comment>) jceinputstream.read(friendCommentListTemplate, 4, false);
        vFriendPraise = (ArrayList<UserInfo>) jceinputstream.read(friendPraiseListTemplate, 5, false);
        vHotComment = (ArrayList<Comment>) jceinputstream.read(hotCommentListTemplate, 6, false);
        stBanner = (Banner) jceinputstream.read(bannerTemplate, 7, false);
        stGuide = (GuideFeed) jceinputstream.read(guideFeedTemplate, 8, false);
        iViewNum = jceinputstream.read(iViewNum, 9, false);
        bEnd = jceinputstream.read(bEnd, 10, false);
        iCommentPos = jceinputstream.read(iCommentPos, 11, false);
        lLastTime = jceinputstream.read(lLastTime, 12, false);
        vSupportPublishType = (ArrayList<Integer>) jceinputstream.read(supportPublishTypeTemplate, 13, false);
        vStarComment = (ArrayList<Comment>) jceinputstream.read(starCommentListTemplate, 14, false);
        bIsFollowAnchor = jceinputstream.read(bIsFollowAnchor, 15, false);
        // Example: decoding into a new object from a reply without tag 16 keeps bCanBrowse true,
        // the constructor default, rather than false.
        bCanBrowse = jceinputstream.read(bCanBrowse, 16, false);
        iSubscribeStatus = jceinputstream.read(iSubscribeStatus, 17, false);
        // With tag 18 absent on a new object, the role stays at the NORMAL constant's value set by
        // the constructor.
        eCircleUserRole = jceinputstream.read(eCircleUserRole, 18, false);
    }

    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(stPostDetail, "stPostDetail");
        jcedisplayer.display(iTotalNum, "iTotalNum");
        jcedisplayer.display(vComment, "vComment");
        jcedisplayer.display(vPraiseUser, "vPraiseUser");
        jcedisplayer.display(vFriendComment, "vFriendComment");
        jcedisplayer.display(vFriendPraise, "vFriendPraise");
        jcedisplayer.display(vHotComment, "vHotComment");
        jcedisplayer.display(stBanner, "stBanner");
        jcedisplayer.display(stGuide, "stGuide");
        jcedisplayer.display(iViewNum, "iViewNum");
        jcedisplayer.display(bEnd, "bEnd");
        jcedisplayer.display(iCommentPos, "iCommentPos");
        jcedisplayer.display(lLastTime, "lLastTime");
        jcedisplayer.display(vSupportPublishType, "vSupportPublishType");
        jcedisplayer.display(vStarComment, "vStarComment");
        jcedisplayer.display(bIsFollowAnchor, "bIsFollowAnchor");
        jcedisplayer.display(bCanBrowse, "bCanBrowse");
        jcedisplayer.display(iSubscribeStatus, "iSubscribeStatus");
        jcedisplayer.display(eCircleUserRole, "eCircleUserRole");
    }

    public void displaySimple(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        // Each field but the last passes true to add a separator after it; eCircleUserRole passes
        // false so the output ends without one.
        jcedisplayer.displaySimple(stPostDetail, true);
        jcedisplayer.displaySimple(iTotalNum, true);
        jcedisplayer.displaySimple(vComment, true);
        jcedisplayer.displaySimple(vPraiseUser, true);
        jcedisplayer.displaySimple(vFriendComment, true);
        jcedisplayer.displaySimple(vFriendPraise, true);
        jcedisplayer.displaySimple(vHotComment, true);
        jcedisplayer.displaySimple(stBanner, true);
        jcedisplayer.displaySimple(stGuide, true);
        jcedisplayer.displaySimple(iViewNum, true);
        jcedisplayer.displaySimple(bEnd, true);
        jcedisplayer.displaySimple(iCommentPos, true);
        jcedisplayer.displaySimple(lLastTime, true);
        jcedisplayer.displaySimple(vSupportPublishType, true);
        jcedisplayer.displaySimple(vStarComment, true);
        jcedisplayer.displaySimple(bIsFollowAnchor, true);
        jcedisplayer.displaySimple(bCanBrowse, true);
        jcedisplayer.displaySimple(iSubscribeStatus, true);
        jcedisplayer.displaySimple(eCircleUserRole, false);
    }

    /**
     * These defaults matter beyond construction: readFrom keeps them for any optional primitive
     * tag the input lacks.
     */
    public GetPostDetailRsp() {
        stPostDetail = null;
        iTotalNum = 0;
        vComment = null;
        vPraiseUser = null;
        vFriendComment = null;
        vFriendPraise = null;
        vHotComment = null;
        stBanner = null;
        stGuide = null;
        iViewNum = 0;
        bEnd = false;
        iCommentPos = 0;
        lLastTime = 0L;
        vSupportPublishType = null;
        vStarComment = null;
        bIsFollowAnchor = false;
        bCanBrowse = true;
        iSubscribeStatus = 0;
        eCircleUserRole = ECircleUserRole.NORMAL.getValue();
    }

    static {
        postDetailTemplate = new PostDetail();
        // Each list template gets one element only to mark its element type for the decoder; lists
        // for comments and user info use Comment and UserInfo samples respectively.
        commentListTemplate = new ArrayList();
        commentListTemplate.add(new Comment());
        userInfoListTemplate = new ArrayList();
        userInfoListTemplate.add(new UserInfo());
        friendCommentListTemplate = new ArrayList();
        friendCommentListTemplate.add(new Comment());
        friendPraiseListTemplate = new ArrayList();
        friendPraiseListTemplate.add(new UserInfo());
        hotCommentListTemplate = new ArrayList();
        hotCommentListTemplate.add(new Comment());
        bannerTemplate = new Banner();
        guideFeedTemplate = new GuideFeed();
        supportPublishTypeTemplate = new ArrayList();
        supportPublishTypeTemplate.add(Integer.valueOf(0));
        starCommentListTemplate = new ArrayList();
        starCommentListTemplate.add(new Comment());
        reservedInt5 = 0;
    }
}
