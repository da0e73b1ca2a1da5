/*
 * Response to a live post detail request in the JCE tagged format: channel info, a latest-user
 * list, circle info, the caller's role and state codes, permission flags, honor and redirect info,
 * the posting user, popup guides and a contribution ranking list. writeTo emits tags 0 to 12 in
 * order and writes most object fields only when they are non-null, while readFrom decodes the same
 * tags and requires only tags 0 and 1. The static block fills the template objects and one-element
 * lists that readFrom passes so the stream knows each tag's type.
 */
package com.dw.quan.data.jce.circle;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLivePostDetailRsp extends JceStruct implements Cloneable {
    /**
     * This and the following template statics are filled in the static block; readFrom passes them
     * only as type hints for decoding.
     */
    static LiveChannelInfo channelTemplate;
    static UserHonorInfo honorTemplate;
    static int unusedCountOne;
    static int unusedCountTwo;
    static CircleSimpleInfo circleTemplate;
    static RedirectInfo redirectTemplate;
    static UserInfo userTemplate;
    static ArrayList<UserInfo> userListTemplate;
    static ArrayList<LivePopupGuide> guideListTemplate;
    /**
     * Instance field declared among the statics; it is written and read under tag 12 and compared
     * last in equals.
     */
    public ArrayList<ContributeRankingItem> vContributeRankingUser = null;
    static ArrayList<ContributeRankingItem> rankingListTemplate;

    public LiveChannelInfo stLiveChannelInfo = null;

    public ArrayList<UserInfo> vLatestFeedUser = null;

    public CircleSimpleInfo stCircleInfo = null;

    /**
     * Role and state are stored as the enums' int values because the wire format carries them as
     * ints under tags 3 and 4.
     */
    public int eCircleUserRole = ECircleUserRole.NORMAL.getValue();
    public int eUserState = ECircleUserState.NOT_INSIDE.getValue();
    /**
     * Defaults to true and stays true when tag 5 is absent on read; bCanSendGift under tag 10
     * works the same way.
     */
    public boolean bCanBrowse = true;
    public boolean bIsFollowAnchor = false;

    public UserHonorInfo stHonorInfo = null;

    public RedirectInfo stRedirectInfo = null;

    public UserInfo stPostUser = null;
    public boolean bCanSendGift = true;

    public ArrayList<LivePopupGuide> stGuides = null;

    /**
     * Checks all thirteen fields through JceUtil.equals and stops at the first mismatch;
     * vContributeRankingUser comes last here even though its field is declared first.
     */
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else {
            GetLivePostDetailRsp object1 = (GetLivePostDetailRsp) object;
            return JceUtil.equals(this.stLiveChannelInfo, object1.stLiveChannelInfo) && JceUtil.equals(this.vLatestFeedUser, object1.vLatestFeedUser) && JceUtil.equals(this.stCircleInfo, object1.stCircleInfo) && JceUtil.equals(this.eCircleUserRole, object1.eCircleUserRole) && JceUtil.equals(this.eUserState, object1.eUserState) && JceUtil.equals(this.bCanBrowse, object1.bCanBrowse) && JceUtil.equals(this.bIsFollowAnchor, object1.bIsFollowAnchor) && JceUtil.equals(this.stHonorInfo, object1.stHonorInfo) && JceUtil.equals(this.stRedirectInfo, object1.stRedirectInfo) && JceUtil.equals(this.stPostUser, object1.stPostUser) && JceUtil.equals(this.bCanSendGift, object1.bCanSendGift) && JceUtil.equals(this.stGuides, object1.stGuides) && JceUtil.equals(this.vContributeRankingUser, object1.vContributeRankingUser);
        }
    }

    /**
     * Always returns 0 after printing a stack trace, so every instance gets the same hash.
     */
    public int hashCode() {
        Exception exception;
        try {
            exception = new Exception("Need define key first!");
            throw exception;
        } catch (Exception exception1) {
            exception1.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies field references only, so the clone shares the nested info objects and
     * lists with the original.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException exception) {
            assert (false);
        }
        return object;
    }

    /**
     * Tags 0 and 1 are written with no null check, matching their required status in readFrom;
     * tags 2, 7, 8, 9, 11 and 12 are skipped when their field is null, leaving those tags out.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.stLiveChannelInfo, 0);
        jceOutputStream.write(this.vLatestFeedUser, 1);
        if (this.stCircleInfo != null) {
            jceOutputStream.write(this.stCircleInfo, 2);
        }
        jceOutputStream.write(this.eCircleUserRole, 3);
        jceOutputStream.write(this.eUserState, 4);
        jceOutputStream.write(this.bCanBrowse, 5);
        jceOutputStream.write(this.bIsFollowAnchor, 6);
        if (this.stHonorInfo != null) {
            jceOutputStream.write(this.stHonorInfo, 7);
        }
        if (this.stRedirectInfo != null) {
            jceOutputStream.write(this.stRedirectInfo, 8);
        }
        if (this.stPostUser != null) {
            jceOutputStream.write(this.stPostUser, 9);
        }
        jceOutputStream.write(this.bCanSendGift, 10);
        if (this.stGuides != null) {
            jceOutputStream.write(this.stGuides, 11);
        }
        if (this.vContributeRankingUser != null) {
            jceOutputStream.write(this.vContributeRankingUser, 12);
        }
    }

    /**
     * The template casts turn the stream's Object results into typed fields; a missing required
     * tag 0 or 1 makes the stream reject the input.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.stLiveChannelInfo = (LiveChannelInfo) jceInputStream.read(channelTemplate, 0, true);
        this.vLatestFeedUser = (ArrayList) jceInputStream.read(userListTemplate, 1, true);
        // Optional from tag 2 onward; primitive fields such as eCircleUserRole keep their current
        // default when their tag is missing.
        this.stCircleInfo = (CircleSimpleInfo) jceInputStream.read(circleTemplate, 2, false);
        this.eCircleUserRole = jceInputStream.read(this.eCircleUserRole, 3, false);
        this.eUserState = jceInputStream.read(this.eUserState, 4, false);
        this.bCanBrowse = jceInputStream.read(this.bCanBrowse, 5, false);
        this.bIsFollowAnchor = jceInputStream.read(this.bIsFollowAnchor, 6, false);
        this.stHonorInfo = (UserHonorInfo) jceInputStream.read(honorTemplate, 7, false);
        this.stRedirectInfo = (RedirectInfo) jceInputStream.read(redirectTemplate, 8, false);
        this.stPostUser = (UserInfo) jceInputStream.read(userTemplate, 9, false);
        this.bCanSendGift = jceInputStream.read(this.bCanSendGift, 10, false);
        this.stGuides = (ArrayList) jceInputStream.read(guideListTemplate, 11, false);
        this.vContributeRankingUser = (ArrayList) jceInputStream.read(rankingListTemplate, 12, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.stLiveChannelInfo, "stLiveChannelInfo");
        jceDisplayer.display(this.vLatestFeedUser, "vLatestFeedUser");
        jceDisplayer.display(this.stCircleInfo, "stCircleInfo");
        jceDisplayer.display(this.eCircleUserRole, "eCircleUserRole");
        jceDisplayer.display(this.eUserState, "eUserState");
        jceDisplayer.display(this.bCanBrowse, "bCanBrowse");
        jceDisplayer.display(this.bIsFollowAnchor, "bIsFollowAnchor");
        jceDisplayer.display(this.stHonorInfo, "stHonorInfo");
        jceDisplayer.display(this.stRedirectInfo, "stRedirectInfo");
        jceDisplayer.display(this.stPostUser, "stPostUser");
        jceDisplayer.display(this.bCanSendGift, "bCanSendGift");
        jceDisplayer.display(this.stGuides, "stGuides");
        jceDisplayer.display(this.vContributeRankingUser, "vContributeRankingUser");
    }

    /**
     * Only the final field passes false, so the thirteen values end without a trailing separator.
     */
    public void displaySimple(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.displaySimple(this.stLiveChannelInfo, true);
        jceDisplayer.displaySimple(this.vLatestFeedUser, true);
        jceDisplayer.displaySimple(this.stCircleInfo, true);
        jceDisplayer.displaySimple(this.eCircleUserRole, true);
        jceDisplayer.displaySimple(this.eUserState, true);
        jceDisplayer.displaySimple(this.bCanBrowse, true);
        jceDisplayer.displaySimple(this.bIsFollowAnchor, true);
        jceDisplayer.displaySimple(this.stHonorInfo, true);
        jceDisplayer.displaySimple(this.stRedirectInfo, true);
        jceDisplayer.displaySimple(this.stPostUser, true);
        jceDisplayer.displaySimple(this.bCanSendGift, true);
        jceDisplayer.displaySimple(this.stGuides, true);
        jceDisplayer.displaySimple(this.vContributeRankingUser, false);
    }

    static {
        // Each list template gets one element so the stream can learn the list's element type from
        // its first entry.
        channelTemplate = new LiveChannelInfo();
        userListTemplate = new ArrayList();
        userListTemplate.add(new UserInfo());
        circleTemplate = new CircleSimpleInfo();
        unusedCountOne = 0;
        unusedCountTwo = 0;
        honorTemplate = new UserHonorInfo();
        redirectTemplate = new RedirectInfo();
        userTemplate = new UserInfo();
        guideListTemplate = new ArrayList();
        guideListTemplate.add(new LivePopupGuide());

        rankingListTemplate = new ArrayList();
        rankingListTemplate.add(new ContributeRankingItem());
    }

}
