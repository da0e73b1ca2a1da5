// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Account;
import stubserver.ServerState.Circle;
import stubserver.ServerState.Comment;
import stubserver.ServerState.Post;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import static stubserver.HandlerRegistry.empty;

/**
 * Lives (a live is a post of its circle whose field carries the channel), their viewers and
 * moderation, anchor certification by SMS code, and the anchors' live wallet.
 * Live status (ELiveStatus): 1 living, 2 broken, 3 closed, 4 anchor away, 5 network busy, 6 scheduled.
 */
final class LiveHandlers {
    static final int NO_LIVE_PRIVILEGE = -1104, LIVE_EXISTS = -1105;
    static final int MIN_WITHDRAW = 15, MAX_WITHDRAW = 28000;
    /** iRtnCode of applyAnchorCertification: index into the app's errcode_apply_live_anchor. */
    static final int CERT_INCOMPLETE = 1, CERT_BAD_CODE = 2, CERT_BAD_ID = 4, CERT_APPLIED = 5, CERT_BAD_PHONE = 6;
    static final int CERT_NONE = 0, CERT_PASSED = 1;

    static final class Live {
        String channelId;
        Post post;
        Account anchor;
        long startMs, stopMs; // wall time of the (last) start and of the stop
        final LinkedHashMap<Account, Long> viewers = new LinkedHashMap<Account, Long>(); // -> entry time (as now())
        final LinkedHashSet<Account> guards = new LinkedHashSet<Account>();
        final LinkedHashSet<Account> muted = new LinkedHashSet<Account>();
        final LinkedHashSet<Account> blacklist = new LinkedHashSet<Account>();
        final LinkedHashSet<Account> subscribers = new LinkedHashSet<Account>();
        int income;

        LiveChannelInfo info() {
            return post.field.stLiveChannelInfo;
        }

        int status() {
            return info().eStatus;
        }

        boolean running() {
            int s = status();
            return s == 1 || s == 2 || s == 4 || s == 5;
        }
    }

    /** What the server knows of lives, anchors and wallets (kept in ServerState.live). */
    static final class State {
        final LinkedHashMap<String, Live> lives = new LinkedHashMap<String, Live>(); // by channel id
        final Map<Account, Integer> certification = new HashMap<Account, Integer>(); // CERT_*
        final Map<String, String> smsCodes = new HashMap<String, String>(); // phone -> last code sent
        final Map<Account, Integer> coins = new HashMap<Account, Integer>(); // live coin balance
        final Set<Account> mayWithdraw = new HashSet<Account>();
        final Set<String> realNameCircles = new HashSet<String>(); // circles with certification status 3
        final Set<Account> liveForbidden = new HashSet<Account>();
        private final Random random = new Random();

        boolean certified(Account a) {
            Integer s = certification.get(a);
            return s != null && s == CERT_PASSED;
        }

        /** Seed records of this area; false for a record of another kind. */
        boolean seed(String[] f, Map<String, Account> users) {
            if (f[0].equals("wallet")) {
                Account a = user(users, f[1]);
                coins.put(a, Integer.parseInt(f[2]));
                if (f[3].equals("1")) mayWithdraw.add(a);
            } else if (f[0].equals("anchor")) {
                certification.put(user(users, f[1]), CERT_PASSED);
            } else if (f[0].equals("realname")) {
                realNameCircles.add(f[1]);
            } else {
                return false;
            }
            return true;
        }

        private static Account user(Map<String, Account> users, String id) {
            Account a = users.get(id);
            if (a == null) throw new IllegalArgumentException("unknown id " + id);
            return a;
        }
    }

    static void register(HandlerRegistry r) {
        r.add("prepareLive", new PrepareLiveReq(), LiveHandlers::prepareLive);
        r.add("createLive", new CreateLiveReq(), LiveHandlers::createLive);
        r.add("restartLive", new RestartLiveReq(), LiveHandlers::restartLive);
        r.add("stopLive", new StopLiveReq(), LiveHandlers::stopLive);
        r.add("reportLiveStatus", new ReportLiveStatusReq(), LiveHandlers::reportLiveStatus);
        r.add("getLiveFeedList", new GetLiveFeedListReq(), LiveHandlers::getLiveFeedList);
        r.add("watchLive", new WatchLiveReq(), LiveHandlers::watchLive);
        r.add("subscribeLive", new SubscribeLiveReq(), LiveHandlers::subscribeLive);
        r.add("circle", "getLiveChannelUserList", new GetLiveChannelUserListReq(), false, LiveHandlers::getLiveChannelUserList);
        r.add("pushSubscribeMsg", new PushSubscribeMsgReq(), LiveHandlers::pushSubscribeMsg);
        r.add("delSubscribe", new DelSubscribeReq(), LiveHandlers::delSubscribe);
        r.add("getUserCard", new GetUserCardReq(), LiveHandlers::getUserCard);
        r.add("forbidPost", new ForbiddenPostReq(), LiveHandlers::forbidPost);
        r.add("circle", "forbidLive", new ForbidLiveReq(), false, LiveHandlers::forbidLive);
        r.add("circle", "grantCircleAdmin", new GrantCircleAdminReq(), false, LiveHandlers::grantCircleAdmin);
        r.add("getAuthenticode", new GetAuthenticodeReq(), LiveHandlers::getAuthenticode);
        r.add("applyAnchorCertification", new ApplyAnchorCertificationReq(), LiveHandlers::applyAnchorCertification);
        r.add("queryAnchorCertStatus", new QueryAnchorCertStatusReq(), LiveHandlers::queryAnchorCertStatus);
        r.add("getLiveAccountBalance", new GetLiveAccountBalanceReq(), LiveHandlers::getLiveAccountBalance);
        r.add("withdrawLiveAccount", new WithdrawLiveAccountReq(), LiveHandlers::withdrawLiveAccount);
    }

    /** May go live in the circle: a member who is neither muted there nor forbidden to go live. */
    static boolean mayGoLive(ServerState st, Circle c, Account a) {
        int role = c.role(a);
        return role != ServerState.ROLE_NONE && role != ServerState.ROLE_MUTED && !st.live.liveForbidden.contains(a);
    }

    static Live live(ServerState st, String channelId, String postId) {
        Live l = channelId == null ? null : st.live.lives.get(channelId);
        if (l == null && !empty(postId)) {
            for (Live x : st.live.lives.values()) {
                if (x.post.id.equals(postId)) l = x;
            }
        }
        return l == null || st.post(l.post.id) == null ? null : l;
    }

    /** The anchor's live that has not ended (not scheduled, not closed), if any. */
    static Live running(ServerState st, Account anchor) {
        for (Live l : st.live.lives.values()) {
            if (l.anchor == anchor && l.running() && st.post(l.post.id) != null) return l;
        }
        return null;
    }

    /** The anchor, a guard of the channel or a manager of its circle. */
    static boolean moderates(Live l, Account a) {
        return l.anchor == a || l.guards.contains(a) || l.post.circle.canManage(a);
    }

    static String pushUrl(ServerState st, String channelId) {
        return "rtmp://" + URI.create(st.baseUrl).getHost() + ":1935/live/" + channelId;
    }

    static PostDetail detail(Live l, Account viewer) {
        return Views.detail(l.post, viewer);
    }

    /** Privilege, certification (2 = certified), the unfinished live, the scheduled lives and the push settings. */
    static Reply prepareLive(Call<PrepareLiveReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        PrepareLiveRsp rsp = new PrepareLiveRsp();
        rsp.bHasLivePrivilege = mayGoLive(c.state, ci, c.user);
        rsp.iCertificationStatus = c.state.live.certified(c.user) ? 2 : 0;
        rsp.vSubscribes = new ArrayList<PostDetail>();
        Live last = null;
        for (Live l : c.state.live.lives.values()) {
            if (l.anchor != c.user || c.state.post(l.post.id) == null) continue;
            if (l.status() == 6) {
                rsp.vSubscribes.add(detail(l, c.user));
            } else {
                last = l;
            }
        }
        if (last != null) {
            rsp.sLastTitle = last.info().sTitle;
            rsp.sLastCover = last.info().sCoverPic;
        }
        Live open = running(c.state, c.user);
        if (open != null) {
            rsp.sLivingPostId = open.post.id;
            rsp.sLivingCircleId = open.post.circle.id;
            rsp.sLivingChannelId = open.channelId;
            rsp.eTheme = open.info().eTheme;
        }
        rsp.config = new LivePushConfig();
        return Reply.ok(rsp);
    }

    /**
     * Members with the privilege (-1104), one unfinished live per anchor (-1105, with its ids);
     * an uncertified anchor may not open a live to everyone (watch range 0). bIsSubscribe
     * schedules the live for lSubscribeStartLiveTime (ms, in the future).
     */
    static Reply createLive(Call<CreateLiveReq> c) {
        CreateLiveReq q = c.req;
        Circle ci = c.state.circle(q.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        List<Integer> range = q.vWatchRange == null ? new ArrayList<Integer>() : q.vWatchRange;
        if (!mayGoLive(c.state, ci, c.user) || (!c.state.live.certified(c.user) && range.contains(0))) {
            return Reply.fail(NO_LIVE_PRIVILEGE);
        }
        if (empty(q.sTitle) || empty(q.sCoverPic)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        if (q.bIsSubscribe && q.lSubscribeStartLiveTime <= System.currentTimeMillis()) {
            return Reply.fail(HandlerRegistry.BAD_REQUEST);
        }
        Live open = running(c.state, c.user);
        if (!q.bIsSubscribe && open != null) {
            CreateLiveRsp rsp = new CreateLiveRsp();
            rsp.stPostDetail = detail(open, c.user);
            rsp.sLivingPostId = open.post.id;
            rsp.sLivingCircleId = open.post.circle.id;
            rsp.sLivingChannelId = open.channelId;
            return Reply.fail(LIVE_EXISTS, rsp);
        }
        Live l = new Live();
        l.channelId = c.state.newId("ch", c.state.live.lives);
        l.anchor = c.user;
        LiveChannelInfo info = new LiveChannelInfo();
        info.sChannelId = l.channelId;
        info.stAnchor = new AnchorInfo();
        info.stAnchor.stUserInfo = Views.user(c.user);
        info.stAnchor.sAnchorId = c.user.id;
        info.sTitle = q.sTitle;
        info.sCoverPic = q.sCoverPic;
        info.sIntroduce = empty(q.sIntroduce) ? "" : q.sIntroduce;
        info.vWatchRange = new ArrayList<Integer>(range);
        info.eTheme = q.eTheme;
        info.sPushStreamUrl = pushUrl(c.state, l.channelId);
        info.sPullRtmpUrl = info.sPushStreamUrl;
        info.sPullFlvUrl = c.state.baseUrl + "/live/" + l.channelId + ".flv";
        info.sPullHlsUrl = c.state.baseUrl + "/live/" + l.channelId + ".m3u8";
        info.lCreateTime = System.currentTimeMillis();
        if (q.bIsSubscribe) {
            info.eStatus = 6;
            info.stSubcribe = new LiveSubcribe();
            info.stSubcribe.lSubcribeStartLiveTime = q.lSubscribeStartLiveTime;
            info.stSubcribe.sTicket = "ticket-" + l.channelId;
        } else {
            info.eStatus = 1;
            info.lStartTime = l.startMs = info.lCreateTime;
        }
        PostFieldDetail field = ServerState.textField(q.sTitle);
        field.stLiveChannelInfo = info;
        l.post = c.state.addPost(null, ci, c.user, field);
        c.state.live.lives.put(l.channelId, l);
        CreateLiveRsp rsp = new CreateLiveRsp();
        rsp.stPostDetail = detail(l, c.user);
        rsp.sLivingPostId = l.post.id;
        rsp.sLivingCircleId = ci.id;
        rsp.sLivingChannelId = l.channelId;
        return Reply.ok(rsp);
    }

    /** The anchor's own live, scheduled or not yet closed: it goes on with a push address. */
    static Reply restartLive(Call<RestartLiveReq> c) {
        Live l = live(c.state, c.req.sChannelId, c.req.sPostId);
        if (l == null) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        if (l.anchor != c.user) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        if (l.status() == 3) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        if (l.status() == 6) l.info().lStartTime = l.startMs = System.currentTimeMillis();
        l.info().eStatus = 1;
        RestartLiveRsp rsp = new RestartLiveRsp();
        rsp.eStatus = 1;
        rsp.sPushStreamUrl = l.info().sPushStreamUrl;
        rsp.bCanPushSubscribeMsg = !l.subscribers.isEmpty();
        return Reply.ok(rsp);
    }

    /** Closes the anchor's live (again: the same totals) and answers its totals; duration in s. */
    static Reply stopLive(Call<StopLiveReq> c) {
        Live l = live(c.state, c.req.sChannelId, c.req.sPostId);
        if (l == null) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        if (l.anchor != c.user) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        if (l.status() != 3) {
            l.stopMs = System.currentTimeMillis();
            l.info().lStopTime = l.stopMs;
            l.info().eStatus = 3;
            l.info().iViewingCount = 0;
        }
        StopLiveRsp rsp = new StopLiveRsp();
        rsp.eStatus = 3;
        rsp.iTotalViewNum = l.viewers.size();
        rsp.iIncome = l.income;
        rsp.iPraiseNum = l.post.praisers.size();
        rsp.iDurationTime = l.startMs == 0 ? 0 : (int) ((l.stopMs - l.startMs) / 1000);
        return Reply.ok(rsp);
    }

    /** eStatus 1 back / living, 4 away, 5 network busy; a closed live stays closed. Answers the status. */
    static Reply reportLiveStatus(Call<ReportLiveStatusReq> c) {
        Live l = live(c.state, c.req.sChannelId, c.req.sPostId);
        if (l == null) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        if (l.anchor != c.user) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        int s = c.req.eStatus;
        if (l.running() && (s == 1 || s == 4 || s == 5)) l.info().eStatus = s;
        ReportLiveStatusRsp rsp = new ReportLiveStatusRsp();
        rsp.eStatus = l.status();
        return Reply.ok(rsp);
    }

    private static CircleLiveFeedInfo feed(Live l, int type, Account from, long time, int param, String text) {
        CircleLiveFeedInfo f = new CircleLiveFeedInfo();
        f.actionType = type;
        f.channelId = l.channelId;
        f.postId = l.post.id;
        f.fromUser = Views.user(from);
        f.toUser = Views.user(l.anchor);
        f.createTime = time;
        f.feedField = new CircleLiveFeedField();
        f.feedField.content = text;
        f.msgParams = new ArrayList<MsgParam>();
        MsgParam p = new MsgParam();
        p.eMsgParamName = param;
        p.sParamValue = text;
        f.msgParams.add(p);
        f.feedId = l.channelId + "-" + type + "-" + time;
        return f;
    }

    /**
     * Feeds after lLastTime (times as the server's now()), oldest first, at most iCount: 2 a
     * viewer came in, 3 a comment on the live post (not from muted or blacklisted viewers), and 1
     * the praise total of the post. lNextGetTime is where the next poll goes on.
     */
    static Reply getLiveFeedList(Call<GetLiveFeedListReq> c) {
        GetLiveFeedListReq q = c.req;
        Live l = live(c.state, q.sChannelId, q.sPostId);
        if (l == null) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        List<CircleLiveFeedInfo> all = new ArrayList<CircleLiveFeedInfo>();
        for (Map.Entry<Account, Long> v : l.viewers.entrySet()) {
            if (v.getValue() > q.lLastTime) all.add(feed(l, 2, v.getKey(), v.getValue(), 8, "进入直播间"));
        }
        for (Comment cm : l.post.liveComments()) {
            if (cm.time > q.lLastTime && !l.muted.contains(cm.author) && !l.blacklist.contains(cm.author)) {
                all.add(feed(l, 3, cm.author, cm.time, 1, cm.field.sText == null ? "" : cm.field.sText));
            }
        }
        all.sort((a, b) -> Long.compare(a.createTime, b.createTime));
        int count = q.iCount <= 0 ? 20 : q.iCount;
        List<CircleLiveFeedInfo> page = HandlerRegistry.slice(all, 0, count);
        long next = page.size() < all.size() ? page.get(page.size() - 1).createTime : c.state.now();
        CircleLiveFeedInfo praise = feed(l, 1, l.anchor, next, 1, "");
        praise.num = l.post.praisers.size();
        GetLiveFeedListRsp rsp = new GetLiveFeedListRsp();
        rsp.vFeeds = new ArrayList<CircleLiveFeedInfo>(page);
        rsp.vFeeds.add(praise);
        rsp.lNextGetTime = next;
        rsp.eStatus = l.status();
        rsp.iViewingCount = l.info().iViewingCount;
        rsp.iTotalViewCount = l.viewers.size();
        rsp.iPraiseCount = l.post.praisers.size();
        rsp.iDuration = l.startMs == 0 ? 0 : (int) (((l.stopMs == 0 ? System.currentTimeMillis() : l.stopMs) - l.startMs) / 1000);
        rsp.iTotalIncome = l.income;
        rsp.fTotalIncome = l.income;
        rsp.iLastFeedIndex = q.iLastFeedIndex + page.size();
        rsp.vLatestFeedUser = Views.users(new ArrayList<Account>(l.viewers.keySet()));
        rsp.vContributeItems = new ArrayList<ContributeRankingItem>();
        return Reply.ok(rsp);
    }

    /** A viewer (the live's web page) comes in; blacklisted viewers are refused (-90). */
    static Reply watchLive(Call<WatchLiveReq> c) {
        Live l = live(c.state, c.req.sChannelId, c.req.sPostId);
        if (l == null) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        if (l.blacklist.contains(c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        if (l.running() && c.user != l.anchor && !l.viewers.containsKey(c.user)) {
            l.viewers.put(c.user, c.state.now());
            l.info().iViewingCount++;
            l.info().iTotalViewCount = l.viewers.size();
        }
        WatchLiveRsp rsp = new WatchLiveRsp();
        rsp.eStatus = l.status();
        rsp.vLatestFeedUser = Views.users(new ArrayList<Account>(l.viewers.keySet()));
        return Reply.ok(rsp);
    }

    /** eUserRole 3 the guards, 4 the blacklist, else the viewers of the channel. */
    static Reply getLiveChannelUserList(Call<GetLiveChannelUserListReq> c) {
        Live l = live(c.state, c.req.channelId, null);
        if (l == null) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        GetLiveChannelUserListRsp rsp = new GetLiveChannelUserListRsp();
        rsp.users = Views.users(c.req.eUserRole == 3 ? l.guards : c.req.eUserRole == 4 ? l.blacklist : l.viewers.keySet());
        return Reply.ok(rsp);
    }

    /** The anchor tells the subscribers of a scheduled live that it has begun; answers how many were told. */
    static Reply pushSubscribeMsg(Call<PushSubscribeMsgReq> c) {
        Live l = live(c.state, null, c.req.sPostId);
        if (l == null) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        if (l.anchor != c.user) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        PushSubscribeMsgRsp rsp = new PushSubscribeMsgRsp();
        rsp.iPushCount = l.subscribers.size();
        return Reply.ok(rsp);
    }

    /** A viewer (the live's web page) subscribes to a scheduled live. */
    static Reply subscribeLive(Call<SubscribeLiveReq> c) {
        Live l = live(c.state, null, c.req.sPid);
        if (l == null || l.status() != 6) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        l.subscribers.add(c.user);
        l.info().stSubcribe.iSubscribeCount = l.subscribers.size();
        SubscribeLiveRsp rsp = new SubscribeLiveRsp();
        rsp.iRtnCode = 0;
        return Reply.ok(rsp);
    }

    /** The anchor cancels a scheduled live: its post goes too. */
    static Reply delSubscribe(Call<DelSubscribeReq> c) {
        Live l = live(c.state, null, c.req.sPostId);
        if (l == null || l.status() != 6) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        if (l.anchor != c.user) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        l.post.deleted = true;
        c.state.live.lives.remove(l.channelId);
        return Reply.ok(null);
    }

    /**
     * Card of stToUser. In a live (sLiveChannelId): eUserRole 5 for its anchor, 3 for a guard or a
     * manager of the circle; eToUserRole 4 when muted in the live, 3 when a guard there. Else the
     * circle roles. iFollowCount = circles the user is in.
     */
    static Reply getUserCard(Call<GetUserCardReq> c) {
        Account to = c.state.findUser(c.req.stToUser);
        if (to == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        Circle ci = c.state.circle(c.req.sCircleId);
        Live l = live(c.state, c.req.sLiveChannelId, null);
        GetUserCardRsp rsp = new GetUserCardRsp();
        rsp.stToUserInfo = Views.user(to);
        rsp.stToUserInformation = new UserInformation();
        rsp.iFollowCount = c.state.circlesOf(to).size();
        rsp.eToUserRole = ci == null ? 0 : ci.role(to);
        rsp.eUserRole = ci == null ? 0 : ci.role(c.user);
        if (l != null) {
            if (l.muted.contains(to)) rsp.eToUserRole = ServerState.ROLE_MUTED;
            else if (l.guards.contains(to)) rsp.eToUserRole = ServerState.ROLE_ADMIN;
            rsp.eUserRole = l.anchor == c.user ? 5 : moderates(l, c.user) ? ServerState.ROLE_ADMIN : rsp.eUserRole;
        }
        return Reply.ok(rsp);
    }

    /**
     * eType 3 with a live channel: its moderators mute (eForbiddenTime other than 1) or blacklist
     * (eForbiddenTime 1) vUsers there; eOperate 1 sets, 2 lifts. Otherwise a manager of sCircleId
     * mutes (1) or unmutes (2) members of the circle (not its owner).
     */
    static Reply forbidPost(Call<ForbiddenPostReq> c) {
        ForbiddenPostReq q = c.req;
        if (q.vUsers == null || q.vUsers.isEmpty() || (q.eOperate != 1 && q.eOperate != 2)) {
            return Reply.fail(HandlerRegistry.BAD_REQUEST);
        }
        Live l = q.eType == 3 ? live(c.state, q.sLiveChannelId, q.sPostId) : null;
        if (l == null) return MemberHandlers.forbidPost(c);
        Circle ci = l != null ? l.post.circle : c.state.circle(q.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        if (l != null ? !moderates(l, c.user) : !ci.canManage(c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        for (UserAccount ua : q.vUsers) {
            Account a = c.state.findUser(ua);
            if (a == null || a == ci.owner || (l != null && a == l.anchor)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
            if (l != null) {
                Set<Account> set = q.eForbiddenTime == 1 ? l.blacklist : l.muted;
                if (q.eOperate == 1) set.add(a); else set.remove(a);
                if (q.eOperate == 1 && q.eForbiddenTime == 1 && l.viewers.remove(a) != null) l.info().iViewingCount--;
            } else if (ci.members.containsKey(a)) {
                ci.members.put(a, q.eOperate == 1 ? ServerState.ROLE_MUTED : ServerState.ROLE_MEMBER);
            }
        }
        return Reply.ok(null);
    }

    /** stUser (a manager of a circle stToUser is in) forbids stToUser to go live. */
    static Reply forbidLive(Call<ForbidLiveReq> c) {
        Account by = c.state.findUser(c.req.stUser), to = c.state.findUser(c.req.stToUser);
        if (by == null || to == null) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        boolean may = false;
        for (Circle ci : c.state.circlesOf(to)) may |= ci.canManage(by) && ci.owner != to;
        if (!may) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        c.state.live.liveForbidden.add(to);
        ForbidLiveRsp rsp = new ForbidLiveRsp();
        rsp.iRtnCode = 0;
        return Reply.ok(rsp);
    }

    /**
     * The session comes in stOwner. With a live channel (eGrantType 1): its anchor or a manager of
     * its circle makes (eOperate 1) or unmakes (2) guards. Otherwise the owner of sCircleId makes
     * members admins (1) or members again (2).
     */
    static Reply grantCircleAdmin(Call<GrantCircleAdminReq> c) {
        Account user = c.state.bySession(c.req.stOwner);
        if (user == null) return Reply.fail(HandlerRegistry.SESSION_INVALID);
        GrantCircleAdminReq q = c.req;
        if (q.vAdminUser == null || q.vAdminUser.isEmpty() || (q.eOperate != 1 && q.eOperate != 2)) {
            return Reply.fail(HandlerRegistry.BAD_REQUEST);
        }
        Live l = q.eGrantType == 1 ? live(c.state, q.sLiveChannelId, null) : null;
        if (l == null) return MemberHandlers.grantCircleAdmin(c);
        Circle ci = l != null ? l.post.circle : c.state.circle(q.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        if (l != null ? l.anchor != user && !ci.canManage(user) : ci.owner != user) {
            return Reply.fail(HandlerRegistry.NO_PERMISSION);
        }
        for (UserAccount ua : q.vAdminUser) {
            Account a = c.state.findUser(ua);
            if (a == null || (l == null && (!ci.members.containsKey(a) || a == ci.owner))) {
                return Reply.fail(CircleHandlers.NOT_MEMBER);
            }
            if (l != null) {
                if (q.eOperate == 1) l.guards.add(a); else l.guards.remove(a);
            } else {
                ci.members.put(a, q.eOperate == 1 ? ServerState.ROLE_ADMIN : ServerState.ROLE_MEMBER);
            }
        }
        return Reply.ok(null);
    }

    static boolean phone(String s) {
        return s != null && s.matches("1[3-9]\\d{9}");
    }

    /** 17 digits and the ISO 7064 MOD 11-2 check character. */
    static boolean idNumber(String s) {
        if (s == null || !s.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (s.charAt(i) - '0') * w[i];
        return Character.toUpperCase(s.charAt(17)) == "10X98765432".charAt(sum % 11);
    }

    /** Sends a 6-digit code by SMS to the phone (kept as the last code of that phone). */
    static Reply getAuthenticode(Call<GetAuthenticodeReq> c) {
        if (!phone(c.req.sPhoneNumber)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        String code = String.format("%06d", c.state.live.random.nextInt(1000000));
        c.state.live.smsCodes.put(c.req.sPhoneNumber, code);
        GetAuthenticodeRsp rsp = new GetAuthenticodeRsp();
        rsp.iRtnCode = 0;
        return Reply.ok(rsp);
    }

    private static boolean uploaded(ServerState st, String url) {
        int at = url == null ? -1 : url.lastIndexOf("/file/");
        ServerState.StoredFile f = at < 0 ? null : st.files.get(url.substring(at + "/file/".length()));
        return f != null && f.data != null;
    }

    /**
     * The code must be the one last sent to the phone, the ID number and phone well formed and the
     * three ID photos uploaded; the stand-in's review then passes the anchor at once. Refusals
     * answer ret 0 with iRtnCode (CERT_*).
     */
    static Reply applyAnchorCertification(Call<ApplyAnchorCertificationReq> c) {
        AnchorCertificationInfo in = c.req.stCertification;
        ApplyAnchorCertificationRsp rsp = new ApplyAnchorCertificationRsp();
        Integer status = c.state.live.certification.get(c.user);
        if (status != null && status != CERT_NONE) {
            rsp.iRtnCode = CERT_APPLIED;
        } else if (in == null || empty(in.sName) || !uploaded(c.state, in.sIDCardFront)
                || !uploaded(c.state, in.sIDCardBack) || !uploaded(c.state, in.sIDCardHand)) {
            rsp.iRtnCode = CERT_INCOMPLETE;
        } else if (!phone(in.sPhoneNumber)) {
            rsp.iRtnCode = CERT_BAD_PHONE;
        } else if (!idNumber(in.sIDNumber)) {
            rsp.iRtnCode = CERT_BAD_ID;
        } else if (!in.sAuthenticode.equals(c.state.live.smsCodes.get(in.sPhoneNumber))) {
            rsp.iRtnCode = CERT_BAD_CODE;
        } else {
            c.state.live.smsCodes.remove(in.sPhoneNumber);
            c.state.live.certification.put(c.user, CERT_PASSED);
        }
        return Reply.ok(rsp);
    }

    /** eStatus 0 never applied, 1 passed. */
    static Reply queryAnchorCertStatus(Call<QueryAnchorCertStatusReq> c) {
        Integer status = c.state.live.certification.get(c.user);
        QueryAnchorCertStatusRsp rsp = new QueryAnchorCertStatusRsp();
        rsp.eStatus = status == null ? CERT_NONE : status;
        return Reply.ok(rsp);
    }

    /** Live coins of the caller; iAccountBalance is their worth in fen (7 a coin). */
    static Reply getLiveAccountBalance(Call<GetLiveAccountBalanceReq> c) {
        Integer coins = c.state.live.coins.get(c.user);
        GetLiveAccountBalanceRsp rsp = new GetLiveAccountBalanceRsp();
        rsp.iLiveCoinBalance = coins == null ? 0 : coins;
        rsp.iAccountBalance = rsp.iLiveCoinBalance * 7;
        rsp.allowWithdraw = c.state.live.mayWithdraw.contains(c.user);
        return Reply.ok(rsp);
    }

    /** From 15 to 28000 coins, within the balance the server holds (not the one claimed), if allowed. */
    static Reply withdrawLiveAccount(Call<WithdrawLiveAccountReq> c) {
        Integer coins = c.state.live.coins.get(c.user);
        int have = coins == null ? 0 : coins, n = c.req.iWithdrawNum;
        if (!c.state.live.mayWithdraw.contains(c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        if (n < MIN_WITHDRAW || n > MAX_WITHDRAW || n > have) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        c.state.live.coins.put(c.user, have - n);
        WithdrawLiveAccountRsp rsp = new WithdrawLiveAccountRsp();
        rsp.iLiveCoinBalance = have - n;
        return Reply.ok(rsp);
    }

    /** The last SMS code sent to a phone (the stand-in's outbox). */
    static String smsTo(ServerState st, String phone) {
        return st.live.smsCodes.get(phone);
    }
}
