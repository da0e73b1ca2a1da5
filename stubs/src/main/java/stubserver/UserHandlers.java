// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Account;
import stubserver.ServerState.Circle;
import stubserver.ServerState.Comment;
import stubserver.ServerState.Post;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import static stubserver.HandlerRegistry.empty;

/**
 * The user centre and the settings: a user's profile (reportUserInformation), settings
 * (modifyUserSetting), the app's administrators muting users everywhere, by device (forbid) and
 * from going live, related accounts, the upgrade check, app friends and invitations, and the web
 * pages the settings open.
 */
final class UserHandlers {
    /** The app's own roles as login answers them (ECircleUserRole): 3 administrator, 6 super administrator. */
    static final int APP_ADMIN = 3, APP_SUPER_ADMIN = 6;
    static final long DAY = 24L * 3600 * 1000 * 1000; // in the server's microseconds
    /** Days of a mute by eForbiddenTime: 4 seven days ("禁言7天"), 2 one, 3 three; 1 is for ever ("永久禁言"). */
    static final int[] MUTE_DAYS = {7, 0, 1, 3, 7};

    /** What one account has beyond its login: profile, settings, the administrators' marks. */
    static final class Profile {
        int sex, age = -1;
        String region = "", job = "", sign = "";
        final Set<String> activeDays = new HashSet<String>(); // yyyy-MM-dd of its logins
        boolean circlesVisible = true, push = true, liveForbidden;
        long mutedUntil; // microseconds; 0 = not muted
    }

    /** The part of ServerState this area keeps. */
    static final class State {
        final Map<Account, Profile> profiles = new HashMap<Account, Profile>();
        final Set<String> forbiddenGuids = new HashSet<String>(), forbiddenImeis = new HashSet<String>();
        String latestVersion = "1.0.0";

        Profile of(Account a) {
            Profile p = profiles.get(a);
            if (p == null) profiles.put(a, p = new Profile());
            return p;
        }

        boolean isAdmin(Account a) {
            return a != null && (a.role == APP_ADMIN || a.role == APP_SUPER_ADMIN);
        }

        /** Muted everywhere: by an administrator, or its device's guid or imei is forbidden. */
        boolean muted(ServerState st, Account a) {
            return of(a).mutedUntil > st.now() || forbiddenGuids.contains(guid(a)) || forbiddenImeis.contains(imei(a));
        }

        /** The records of seed.txt's user-centre block; false for a record of another kind. */
        boolean seed(String[] f, Map<String, Account> users) {
            if (f[0].equals("admin")) {
                need(users, f[1]).role = Integer.parseInt(f[2]);
            } else if (f[0].equals("profile")) {
                Profile p = of(need(users, f[1]));
                p.sex = Integer.parseInt(f[2]);
                p.age = f[3].isEmpty() ? -1 : Integer.parseInt(f[3]);
                p.region = f[4];
                p.job = f[5];
                p.sign = f[6];
            } else if (f[0].equals("device")) {
                Account a = need(users, f[1]);
                a.guid = f[2];
                a.client = new ClientInfo();
                a.client.sGuid = f[2];
                a.client.sImei = f[3];
                a.client.sIp = f[4];
            } else if (f[0].equals("version")) {
                latestVersion = f[1];
            } else {
                return false;
            }
            return true;
        }
    }

    static void register(HandlerRegistry r) {
        r.add("reportUserInformation", new ReportUserInformationReq(), UserHandlers::reportUserInformation);
        r.add("modifyUserSetting", new ModifyUserSettingReq(), UserHandlers::modifyUserSetting);
        r.add("getUserRelativeInfo", new UserRelativeInfoReq(), UserHandlers::getUserRelativeInfo);
        r.add("forbid", new ForbiddenReq(), UserHandlers::forbid);
        r.add("circle", "upgrade", new UpgradeReq(), false, UserHandlers::upgrade);
        r.add("circle", "invite", new InviteJoinCircleReq(), false, UserHandlers::invite);
        // Circle and live mutes and a circle manager's forbidLive belong to other handlers.
        r.addFirst("forbidPost", new ForbiddenPostReq(), true, UserHandlers::forbidPost);
        r.addFirst("forbidLive", new ForbidLiveReq(), false, UserHandlers::forbidLive);
    }

    private static Account need(Map<String, Account> users, String id) {
        Account a = users.get(id);
        if (a == null) throw new IllegalArgumentException("unknown id " + id);
        return a;
    }

    static String guid(Account a) {
        return a.client != null && !empty(a.client.sGuid) ? a.client.sGuid : a.guid;
    }

    static String imei(Account a) {
        return a.client == null || a.client.sImei == null ? "" : a.client.sImei;
    }

    /** Called at every login: the day counts as active. */
    static void loggedIn(ServerState st, Account a) {
        st.profiles.of(a).activeDays.add(ServerState.today());
    }

    static UserInformation information(ServerState st, Account a) {
        Profile p = st.profiles.of(a);
        UserInformation i = new UserInformation();
        i.eSex = p.sex;
        i.iAge = p.age;
        i.sRegion = p.region;
        i.sJob = p.job;
        i.sSign = p.sign;
        i.iActiveDay = p.activeDays.size();
        return i;
    }

    /** A user's role as its home page tells it: 1 administrator, 2 super administrator, 3 muted, 0 else. */
    static int homePageRole(ServerState st, Account a) {
        int role = a.role;
        return role == APP_ADMIN ? 1 : role == APP_SUPER_ADMIN ? 2 : st.profiles.muted(st, a) ? 3 : 0;
    }

    /** mUserInfo keys: 2 age (digits, empty = unknown), 3 region, 4 career, 5 signature. */
    static Reply reportUserInformation(Call<ReportUserInformationReq> c) {
        Map<Integer, String> m = c.req.mUserInfo == null ? new HashMap<Integer, String>() : c.req.mUserInfo;
        String age = m.get(2);
        if (age != null && !age.matches("\\d{0,3}")) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        Profile p = c.state.profiles.of(c.user);
        if (age != null) p.age = age.isEmpty() ? -1 : Integer.parseInt(age);
        if (m.get(3) != null) p.region = m.get(3);
        if (m.get(4) != null) p.job = m.get(4);
        if (m.get(5) != null) p.sign = m.get(5);
        return Reply.ok(null);
    }

    /** mFields keys: 0 others may see my circles, 1 push; values "true" / "false". */
    static Reply modifyUserSetting(Call<ModifyUserSettingReq> c) {
        Map<Integer, String> m = c.req.mFields == null ? new HashMap<Integer, String>() : c.req.mFields;
        for (String v : m.values()) {
            if (!"true".equals(v) && !"false".equals(v)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        }
        Profile p = c.state.profiles.of(c.user);
        if (m.containsKey(0)) p.circlesVisible = Boolean.parseBoolean(m.get(0));
        if (m.containsKey(1)) p.push = Boolean.parseBoolean(m.get(1));
        return Reply.ok(null);
    }

    static UserRelativeInfo relative(ServerState st, Account a) {
        UserRelativeInfo r = new UserRelativeInfo();
        r.stUserInfo = Views.user(a);
        r.sGuid = guid(a);
        r.sImei = imei(a);
        r.sIp = a.client == null || a.client.sIp == null ? "" : a.client.sIp;
        r.iActiveDay = st.profiles.of(a).activeDays.size();
        r.bGuidForbidden = st.profiles.forbiddenGuids.contains(r.sGuid);
        r.bImeiForbidden = !r.sImei.isEmpty() && st.profiles.forbiddenImeis.contains(r.sImei);
        return r;
    }

    /** Administrators only: stUser's device and the other accounts last seen on the same guid or imei. */
    static Reply getUserRelativeInfo(Call<UserRelativeInfoReq> c) {
        if (!c.state.profiles.isAdmin(c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        Account a = c.state.findUser(c.req.stUser);
        if (a == null) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        UserRelativeInfoRsp rsp = new UserRelativeInfoRsp();
        rsp.stInfo = relative(c.state, a);
        rsp.vRelativeUsers = new ArrayList<UserRelativeInfo>();
        for (Account o : c.state.accounts.values()) {
            if (o != a && (guid(o).equals(rsp.stInfo.sGuid) || (!rsp.stInfo.sImei.isEmpty() && imei(o).equals(rsp.stInfo.sImei)))) {
                rsp.vRelativeUsers.add(relative(c.state, o));
            }
        }
        return Reply.ok(rsp);
    }

    /** Administrators only: eOperate 1 forbids, 2 allows the items' devices (eType 2 guid, 1 imei). */
    static Reply forbid(Call<ForbiddenReq> c) {
        if (!c.state.profiles.isAdmin(c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        if (c.req.vItems == null || c.req.vItems.isEmpty() || (c.req.eOperate != 1 && c.req.eOperate != 2)) {
            return Reply.fail(HandlerRegistry.BAD_REQUEST);
        }
        for (ForbiddenItem item : c.req.vItems) {
            Set<String> set = item.eType == 2 ? c.state.profiles.forbiddenGuids : item.eType == 1 ? c.state.profiles.forbiddenImeis : null;
            if (set == null || empty(item.sItemKey)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
            if (c.req.eOperate == 1) set.add(item.sItemKey); else set.remove(item.sItemKey);
        }
        return Reply.ok(null);
    }

    /**
     * eType 1 (everywhere) only, by an administrator: eOperate 1 mutes vUsers for eForbiddenTime
     * (bDeleteContent also deletes their posts and comments of the last 7 days), 2 lifts it.
     * Other types are passed on.
     */
    static Reply forbidPost(Call<ForbiddenPostReq> c) {
        ForbiddenPostReq q = c.req;
        if (q.eType != 1) return null;
        if (!c.state.profiles.isAdmin(c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        if (q.vUsers == null || q.vUsers.isEmpty() || (q.eOperate != 1 && q.eOperate != 2)) {
            return Reply.fail(HandlerRegistry.BAD_REQUEST);
        }
        ServerState st = c.state;
        long now = st.now();
        for (UserAccount ua : q.vUsers) {
            Account a = st.findUser(ua);
            if (a == null) return Reply.fail(HandlerRegistry.BAD_REQUEST);
            if (st.profiles.isAdmin(a)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
            int t = q.eForbiddenTime >= 0 && q.eForbiddenTime < MUTE_DAYS.length ? q.eForbiddenTime : 0;
            st.profiles.of(a).mutedUntil = q.eOperate == 2 ? 0 : t == 1 ? Long.MAX_VALUE : now + MUTE_DAYS[t] * DAY;
            if (q.eOperate == 1 && q.bDeleteContent) {
                for (Post p : st.posts.values()) {
                    if (p.author == a && p.time > now - 7 * DAY) p.deleted = true;
                }
                for (Comment cm : st.comments.values()) {
                    if (cm.author == a && cm.time > now - 7 * DAY) cm.deleted = true;
                }
            }
        }
        return Reply.ok(null);
    }

    /** stUser (no session is sent) forbids stToUser to go live when it is an administrator; else passed on. */
    static Reply forbidLive(Call<ForbidLiveReq> c) {
        Account by = c.state.findUser(c.req.stUser), to = c.state.findUser(c.req.stToUser);
        if (!c.state.profiles.isAdmin(by)) return null;
        if (to == null) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        if (c.state.profiles.isAdmin(to)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        c.state.profiles.of(to).liveForbidden = true;
        ForbidLiveRsp rsp = new ForbidLiveRsp();
        rsp.iRtnCode = 0;
        return Reply.ok(rsp);
    }

    /** Compares dotted versions part by part as numbers ("1.10" is after "1.9"). */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(i < x.length ? x[i] : "0"), number(i < y.length ? y[i] : "0"));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int number(String s) {
        return s.matches("\\d{1,9}") ? Integer.parseInt(s) : 0;
    }

    /** eNoticeType 0 when sVersion is the latest (or later), else 1 with a text and the download address. */
    static Reply upgrade(Call<UpgradeReq> c) {
        if (empty(c.req.sVersion)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        String latest = c.state.profiles.latestVersion;
        UpgradeRsp rsp = new UpgradeRsp();
        if (compareVersions(c.req.sVersion, latest) < 0) {
            rsp.eNoticeType = 1;
            rsp.sText = "发现新版本 " + latest + "（当前 " + c.req.sVersion + "），是否下载？";
            rsp.sUrl = c.state.baseUrl + "/quan/download/quan-" + latest + ".apk";
        }
        return Reply.ok(rsp);
    }

    /**
     * The inviter's session comes in stInviter; it must be a member. Each invitee not yet in the
     * circle gets a type-13 message (an invitation, not yet answered).
     */
    static Reply invite(Call<InviteJoinCircleReq> c) {
        Account inviter = c.state.bySession(c.req.stInviter);
        if (inviter == null) return Reply.fail(HandlerRegistry.SESSION_INVALID);
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        if (!ci.members.containsKey(inviter)) return Reply.fail(CircleHandlers.NOT_MEMBER);
        if (c.req.vInvitees == null || c.req.vInvitees.isEmpty()) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        for (UserAccount ua : c.req.vInvitees) {
            Account a = c.state.findUser(ua);
            if (a == null) return Reply.fail(HandlerRegistry.BAD_REQUEST);
            if (!ci.members.containsKey(a)) c.state.notify(a, inviter, 13, ci, null, null, null, "邀请你加入圈子").state = 0;
        }
        InviteJoinCircleRsp rsp = new InviteJoinCircleRsp();
        rsp.iRtnCode = 0;
        return Reply.ok(rsp);
    }

    /** The pages under getQuanUrl() that the settings open; null for any other path. */
    static String page(String path) {
        if (path.equals("tagapp/circle/quan_license.html")) {
            return html("话题圈用户协议", "使用话题圈即表示你同意遵守本协议：尊重他人，不发布违法、侵权或骚扰内容；"
                    + "圈主和管理员可以删除违规内容并对账号禁言。");
        }
        if (path.equals("tagapp/circle/complain_guide.html")) {
            return html("投诉指引", "如发现违规内容或账号，请在帖子或评论的菜单中举报，"
                    + "或把链接和说明发给官方圈子的管理员，我们会尽快处理。");
        }
        return null;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>";
    }
}
