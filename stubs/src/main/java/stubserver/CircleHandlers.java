// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Account;
import stubserver.ServerState.Circle;
import stubserver.ServerState.Message;
import stubserver.ServerState.Post;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import static stubserver.HandlerRegistry.empty;

/** Circles: lists, categories, top info, create/modify/follow/unfollow/disband, check-in, roles, home page. */
final class CircleHandlers {
    static final int CIRCLE_NOT_FOUND = -606, CREATE_LIMIT = -309, MODIFY_DENIED = -310,
            UNFOLLOW_DENIED = -312, NOT_MEMBER = -204, FROZEN = -203;


    static void register(HandlerRegistry r) {
        r.add("getCircleList", new CircleListReq(), CircleHandlers::getCircleList);
        r.add("getSubjectList", new GetSubjectListReq(), CircleHandlers::getSubjectList);
        r.add("getSubjectCircleList", new SubjectCircleListReq(), CircleHandlers::getSubjectCircleList);
        r.add("getCircleTopInfo", new CircleTopInfoReq(), CircleHandlers::getCircleTopInfo);
        r.add("getCreateCircleNum", new CreateCircleNumReq(), CircleHandlers::getCreateCircleNum);
        r.add("createCircle", new CreateCircleReq(), CircleHandlers::createCircle);
        r.add("modifyCircle", new ModifyCircleReq(), CircleHandlers::modifyCircle);
        r.add("followCircle", new FollowCircleReq(), CircleHandlers::followCircle);
        r.add("unfollowCircle", new UnfollowCircleReq(), CircleHandlers::unfollowCircle);
        r.add("disbandCircle", new DisbandCircleReq(), CircleHandlers::disbandCircle);
        r.add("checkin", new CheckinReq(), CircleHandlers::checkin);
        r.add("getCircleUserInfo", new CircleUserInfoReq(), CircleHandlers::getCircleUserInfo);
        r.add("getHomePageCircleList", new HomePageCircleListReq(), CircleHandlers::getHomePageCircleList);
    }

    /** Alive circles the viewer may see (visible, or it is a member) of one category (0 = all), most members first. */
    static List<Circle> listed(ServerState st, Account viewer, int subject) {
        List<Circle> out = new ArrayList<Circle>();
        for (Circle c : st.activeCircles()) {
            if ((c.visible || c.members.containsKey(viewer)) && (subject == 0 || c.subject == subject)) out.add(c);
        }
        Collections.sort(out, (a, b) -> b.members.size() - a.members.size());
        return out;
    }

    static int postCount(ServerState st, Circle c) {
        return (int) st.livePosts().stream().filter(p -> p.circle == c).count();
    }

    /**
     * vTypes (null = all): 3 self circles, 1 hot circles (most posts, iCount), 2 friend circles
     * (circles the user is not in holding users that share another circle with it); lists not
     * asked for are sent empty (the struct requires them). vTopCircle (the weekly ranking, 10) is
     * always sent, empty unless bRequireTopCircle: the app reads it without a null check.
     * vOperateCircle is the square's banner; vFriendFeed (bRequireFriendFeed) what those users did.
     */
    static Reply getCircleList(Call<CircleListReq> c) {
        ServerState st = c.state;
        CircleListReq q = c.req;
        List<Integer> types = q.vTypes == null ? Arrays.asList(1, 2, 3) : q.vTypes;
        List<Circle> mine = st.circlesOf(c.user), all = listed(st, c.user, 0);
        CircleListRsp rsp = new CircleListRsp();
        rsp.vSelfCircle = Views.items(st, types.contains(3) ? mine : new ArrayList<Circle>(), c.user);
        List<Circle> hot = new ArrayList<Circle>(types.contains(1) ? all : new ArrayList<Circle>());
        Collections.sort(hot, (a, b) -> postCount(st, b) - postCount(st, a));
        rsp.vHotCircle = Views.items(st, HandlerRegistry.slice(hot, 0, q.iCount), c.user);
        rsp.vFriendCircle = new ArrayList<FriendCircleInfo>();
        rsp.vOperateCircle = SquareHandlers.operated(st, c.user);
        LinkedHashSet<Account> friends = new LinkedHashSet<Account>();
        for (Circle m : mine) friends.addAll(m.members.keySet());
        friends.remove(c.user);
        if (q.bRequireFriendFeed) rsp.vFriendFeed = SquareHandlers.friendFeeds(st, c.user, friends);
        for (Circle o : types.contains(2) ? all : new ArrayList<Circle>()) {
            ArrayList<UserInfo> inside = new ArrayList<UserInfo>();
            for (Account f : friends) {
                if (o.members.containsKey(f)) inside.add(Views.user(f));
            }
            if (!inside.isEmpty() && !o.members.containsKey(c.user)) {
                FriendCircleInfo fi = new FriendCircleInfo();
                fi.stCircleDetail = Views.item(st, o, c.user);
                fi.vFriend = inside;
                rsp.vFriendCircle.add(fi);
            }
        }
        rsp.vTopCircle = q.bRequireTopCircle ? Views.items(st, HandlerRegistry.slice(SquareHandlers.ranking(st, c.user, 1), 0, 10), c.user)
                : new ArrayList<CircleDetailItem>();
        if (q.bRequireTotalTopCircle) rsp.vTotalTopCircle = Views.items(st, all, c.user);
        if (q.bRequireSubject) rsp.vCircleSubject = subjects(st);
        if (q.bRequireCategory) {
            rsp.vCategories = new ArrayList<CircleDetailCategory>();
            for (Map.Entry<Integer, String[]> e : st.subjects.entrySet()) {
                CircleDetailCategory cat = new CircleDetailCategory();
                cat.sCategoryName = e.getValue()[0];
                cat.vItems = Views.items(st, listed(st, c.user, e.getKey()), c.user);
                rsp.vCategories.add(cat);
            }
        }
        return Reply.ok(rsp);
    }

    static ArrayList<CircleSubject> subjects(ServerState st) {
        ArrayList<CircleSubject> out = new ArrayList<CircleSubject>();
        for (Map.Entry<Integer, String[]> e : st.subjects.entrySet()) {
            CircleSubject s = new CircleSubject();
            s.eId = e.getKey();
            s.lSubjectId = e.getKey();
            s.sName = e.getValue()[0];
            s.sIcon = e.getValue()[1];
            out.add(s);
        }
        return out;
    }

    static Reply getSubjectList(Call<GetSubjectListReq> c) {
        GetSubjectListRsp rsp = new GetSubjectListRsp();
        rsp.vSubjectList = subjects(c.state);
        return Reply.ok(rsp);
    }

    /** Circles of one category (eSubject 0 = all), paged by iStart / iCount. */
    static Reply getSubjectCircleList(Call<SubjectCircleListReq> c) {
        List<Circle> all = listed(c.state, c.user, c.req.eSubject);
        SubjectCircleListRsp rsp = new SubjectCircleListRsp();
        rsp.vCircleList = Views.items(c.state, HandlerRegistry.slice(all, c.req.iStart, c.req.iCount), c.user);
        rsp.isEnd = c.req.iCount <= 0 || c.req.iStart + c.req.iCount >= all.size();
        return Reply.ok(rsp);
    }

    static Reply getCircleTopInfo(Call<CircleTopInfoReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CIRCLE_NOT_FOUND);
        CircleTopInfoRsp rsp = new CircleTopInfoRsp();
        CircleInfo info = Views.circle(ci);
        rsp.sCircleId = ci.id;
        rsp.sCircleName = info.sCircleName;
        rsp.sImage = info.sImage;
        rsp.sBackGroundImage = info.sBackGroundImage;
        rsp.sBrief = info.sBrief;
        rsp.stOwner = info.stOwner;
        rsp.iFollowCount = info.iFollowCount;
        rsp.bFollowApprove = ci.approval;
        rsp.eSubject = ci.subject;
        rsp.eStatus = 1;
        rsp.eUserState = Views.userState(ci, c.user);
        rsp.bIsOwner = ci.owner == c.user;
        rsp.eCircleUserRole = ci.role(c.user);
        rsp.iTotalPostNum = postCount(c.state, ci);
        rsp.bHasCheckin = ServerState.today().equals(ci.lastCheckin.get(c.user));
        rsp.stScoreLevelInfo = Views.score(ci, c.user);
        rsp.stCircleResourceModel = info.stCircleResourceModel;
        rsp.vSupportPublishType = new ArrayList<Integer>(Arrays.asList(1, 2, 3, 4, 11)); // pictures, text, live, voice, vote
        rsp.iCertificationStatus = c.state.live.realNameCircles.contains(ci.id) ? 3 : 0;
        rsp.bIsCertified = c.state.live.certified(c.user);
        return Reply.ok(rsp);
    }

    static Reply getCreateCircleNum(Call<CreateCircleNumReq> c) {
        CreateCircleNumRsp rsp = new CreateCircleNumRsp();
        rsp.iTotalCreateNum = ServerState.CREATE_QUOTA;
        rsp.iHasCreateNum = c.state.ownedCircles(c.user);
        return Reply.ok(rsp);
    }

    /** The caller becomes the owner (stCircle.stOwner is ignored); refused past the quota. */
    static Reply createCircle(Call<CreateCircleReq> c) {
        CircleInfo in = c.req.stCircle;
        if (in == null || empty(in.sCircleName)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        if (c.state.ownedCircles(c.user) >= ServerState.CREATE_QUOTA) return Reply.fail(CREATE_LIMIT);
        Circle ci = c.state.addCircle(null, in.sCircleName, c.user);
        ci.icon = empty(in.sImage) ? "" : in.sImage;
        ci.brief = empty(in.sBrief) ? "" : in.sBrief;
        ci.background = empty(in.sBackGroundImage) ? "" : in.sBackGroundImage;
        ci.subject = in.eSubject;
        ci.approval = in.bFollowApprove;
        ci.visible = in.bVisible;
        CreateCircleRsp rsp = new CreateCircleRsp();
        rsp.stCircle = Views.circle(ci);
        return Reply.ok(rsp);
    }

    /** Owner or admin. Keys as the circle page sends them: 1 name, 2 brief, 3 icon, 4 background, 6 approval, 7 visible (on/off). */
    static Reply modifyCircle(Call<ModifyCircleReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CIRCLE_NOT_FOUND);
        if (!ci.canManage(c.user)) return Reply.fail(MODIFY_DENIED);
        Map<Integer, String> m = c.req.mCircleFields == null ? Collections.<Integer, String>emptyMap() : c.req.mCircleFields;
        for (Map.Entry<Integer, String> e : m.entrySet()) {
            String v = e.getValue() == null ? "" : e.getValue();
            boolean yes = v.equalsIgnoreCase("on");
            int k = e.getKey();
            if (k == 1 && !v.isEmpty()) ci.name = v;
            if (k == 2) ci.brief = v;
            if (k == 3) ci.icon = v;
            if (k == 4) ci.background = v;
            if (k == 6) ci.approval = yes;
            if (k == 7) ci.visible = yes;
        }
        ModifyCircleRsp rsp = new ModifyCircleRsp();
        rsp.iStatus = 0;
        return Reply.ok(rsp);
    }

    /**
     * eUserState 1 = member now (or already); 2 = request sent: approval circles, unless invited
     * (eFollowType 1) by the owner or an admin; the user is not added and the owner gets a
     * type-1 message. A member's type-13 invitations to the circle read as joined (3), as the app marks them.
     */
    static Reply followCircle(Call<FollowCircleReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CIRCLE_NOT_FOUND);
        Account inviter = c.req.eFollowType == 1 ? c.state.findUser(c.req.stInviter) : null;
        if (ci.members.containsKey(c.user)) {
            // nothing to do
        } else if (ci.approval && (inviter == null || !ci.canManage(inviter))) {
            if (ci.pending.add(c.user)) c.state.notify(ci.owner, c.user, 1, ci, null, null, null, "申请加入圈子").state = 0;
        } else {
            ci.pending.remove(c.user);
            ci.members.put(c.user, ServerState.ROLE_MEMBER);
            c.state.event(ci, "follow", c.user);
        }
        for (Message m : c.state.messages) {
            if (m.type == 13 && m.circle == ci && m.to == c.user && m.state == 0 && ci.members.containsKey(c.user)) m.state = 3;
        }
        FollowCircleRsp rsp = new FollowCircleRsp();
        rsp.eUserState = Views.userState(ci, c.user);
        return Reply.ok(rsp);
    }

    /** Leaves (or withdraws a join request); the owner cannot leave. */
    static Reply unfollowCircle(Call<UnfollowCircleReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CIRCLE_NOT_FOUND);
        boolean member = ci.members.containsKey(c.user);
        if (ci.owner == c.user || (ci.members.remove(c.user) == null && !ci.pending.remove(c.user))) {
            return Reply.fail(UNFOLLOW_DENIED);
        }
        if (member) c.state.event(ci, "unfollow", c.user);
        UnfollowCircleRsp rsp = new UnfollowCircleRsp();
        rsp.eUserState = 0;
        return Reply.ok(rsp);
    }

    static Reply disbandCircle(Call<DisbandCircleReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CIRCLE_NOT_FOUND);
        if (ci.owner != c.user) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        ci.disbanded = true;
        DisbandCircleRsp rsp = new DisbandCircleRsp();
        rsp.iStatus = 2;
        return Reply.ok(rsp);
    }

    /** Members only, once a day (a second one answers 1, "already done"); +5 score each. */
    static Reply checkin(Call<CheckinReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CIRCLE_NOT_FOUND);
        if (!ci.members.containsKey(c.user)) return Reply.fail(NOT_MEMBER);
        String today = ServerState.today();
        if (today.equals(ci.lastCheckin.put(c.user, today))) return Reply.fail(HandlerRegistry.ALREADY_DONE);
        Integer old = ci.scores.get(c.user);
        ci.scores.put(c.user, (old == null ? 0 : old) + 5);
        CheckinRsp rsp = new CheckinRsp();
        rsp.eStatus = 0;
        rsp.iIncreaseScore = 5;
        rsp.stScoreLevelInfo = Views.score(ci, c.user);
        rsp.sCircleId = ci.id;
        return Reply.ok(rsp);
    }

    /** eRole: 0 not a member, 1 member, 2 owner, 3 admin, 4 muted. */
    static Reply getCircleUserInfo(Call<CircleUserInfoReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CIRCLE_NOT_FOUND);
        CircleUserInfoRsp rsp = new CircleUserInfoRsp();
        rsp.stUserInfo = Views.user(c.user);
        rsp.eRole = ci.role(c.user);
        return Reply.ok(rsp);
    }

    /**
     * A user's home page (stToUser, else the caller): its circles and those shared with the caller
     * (unless it hides its circles from others), its latest 20 posts, its profile and role.
     */
    static Reply getHomePageCircleList(Call<HomePageCircleListReq> c) {
        Account who = PostHandlers.target(c, c.req.stToUser);
        if (who == null) return Reply.fail(CIRCLE_NOT_FOUND);
        List<Circle> theirs = new ArrayList<Circle>(), together = new ArrayList<Circle>();
        boolean allowView = who == c.user || c.state.profiles.of(who).circlesVisible;
        for (Circle ci : allowView ? c.state.circlesOf(who) : new ArrayList<Circle>()) {
            if (ci.visible || ci.members.containsKey(c.user)) theirs.add(ci);
            if (ci.members.containsKey(c.user)) together.add(ci);
        }
        HomePageCircleListRsp rsp = new HomePageCircleListRsp();
        rsp.bAllowView = allowView;
        rsp.stUserInformation = UserHandlers.information(c.state, who);
        rsp.eUserRole = UserHandlers.homePageRole(c.state, who);
        rsp.vCircle = Views.items(c.state, theirs, c.user);
        rsp.vTogetherCircle = who == c.user ? null : Views.items(c.state, together, c.user);
        rsp.stToUserInfo = Views.user(who);
        List<Post> posts = PostHandlers.postsBy(c.state, who);
        rsp.iTotalPostNum = posts.size();
        rsp.vMyPostInfo = PostHandlers.myPosts(HandlerRegistry.slice(posts, 0, 20), c.user);
        rsp.iTotalCommentNum = PostHandlers.commentsBy(c.state, who).size();
        return Reply.ok(rsp);
    }
}
