// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Account;
import stubserver.ServerState.Circle;
import stubserver.ServerState.Comment;
import stubserver.ServerState.Post;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/** A circle's members: list, search, admins, removal, muting, the activity ranking and the owner's statistics. */
final class MemberHandlers {

    static void register(HandlerRegistry r) {
        r.add("getCircleMemberList", new CircleMemberListReq(), MemberHandlers::getCircleMemberList);
        r.add("searchCircleMember", new SearchCircleMemberReq(), MemberHandlers::searchCircleMember);
        // This one carries the session as stOwner, so it checks it itself.
        r.add("circle", "removeCircleMember", new RemoveCircleMemberReq(), false, MemberHandlers::removeCircleMember);
        r.add("getCircleScoreLevelList", new CircleScoreLevelListReq(), MemberHandlers::getCircleScoreLevelList);
        r.add("getCircleStatInfo", new CircleStatInfoReq(), MemberHandlers::getCircleStatInfo);
    }

    /** Members, the owner first, then admins, then the others in the order they joined. */
    static List<Account> ordered(Circle ci) {
        List<Account> out = new ArrayList<Account>(ci.members.keySet());
        out.sort(Comparator.comparingInt(a -> ci.role(a) == ServerState.ROLE_OWNER ? 0
                : ci.role(a) == ServerState.ROLE_ADMIN ? 1 : 2));
        return out;
    }

    static CircleMemberItem item(Circle ci, Account a) {
        CircleMemberItem m = new CircleMemberItem();
        m.stUser = Views.user(a);
        m.eUserRole = ci.role(a);
        m.stScoreLevelInfo = Views.score(ci, a);
        return m;
    }

    static ArrayList<CircleMemberItem> items(Circle ci, Collection<Account> list) {
        return list.stream().map(a -> item(ci, a)).collect(Collectors.toCollection(ArrayList::new));
    }

    /** iCount members from row iStart (an empty page ends the paging). */
    static Reply getCircleMemberList(Call<CircleMemberListReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        List<Account> page = HandlerRegistry.slice(ordered(ci), c.req.iStart, c.req.iCount <= 0 ? 20 : c.req.iCount);
        CircleMemberListRsp rsp = new CircleMemberListRsp();
        rsp.vMemberItems = items(ci, page);
        rsp.vMembers = Views.users(page);
        return Reply.ok(rsp);
    }

    /** Members whose nickname holds sKeyword (any case) or whose id is sKeyword; iStart is the page index, iReqCount the page size. */
    static Reply searchCircleMember(Call<SearchCircleMemberReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        String key = c.req.sKeyword == null ? "" : c.req.sKeyword.trim().toLowerCase();
        if (key.isEmpty()) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        List<Account> hits = ordered(ci).stream()
                .filter(a -> a.nickname.toLowerCase().contains(key) || a.id.equalsIgnoreCase(key)).collect(Collectors.toList());
        int size = c.req.iReqCount <= 0 ? 20 : c.req.iReqCount;
        SearchCircleMemberRsp rsp = new SearchCircleMemberRsp();
        rsp.vMemberItems = items(ci, HandlerRegistry.slice(hits, Math.max(0, c.req.iStart) * size, size));
        rsp.totalPage = (hits.size() + size - 1) / size;
        return Reply.ok(rsp);
    }

    /** The members a list of accounts names; null if one is not a member. */
    private static List<Account> members(ServerState st, Circle ci, List<UserAccount> users) {
        List<Account> out = new ArrayList<Account>();
        for (UserAccount ua : users == null ? new ArrayList<UserAccount>() : users) {
            Account a = st.findUser(ua);
            if (a == null || !ci.members.containsKey(a)) return null;
            out.add(a);
        }
        return out.isEmpty() ? null : out;
    }

    /** Owner only (-90). eOperate 1 makes members admins, 2 makes admins members again; the owner keeps its role. */
    static Reply grantCircleAdmin(Call<GrantCircleAdminReq> c) {
        Account user = c.state.bySession(c.req.stOwner);
        if (user == null) return Reply.fail(HandlerRegistry.SESSION_INVALID);
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        if (ci.owner != user) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        List<Account> targets = members(c.state, ci, c.req.vAdminUser);
        if (targets == null || (c.req.eOperate != 1 && c.req.eOperate != 2)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        for (Account a : targets) {
            if (a != ci.owner) ci.members.put(a, c.req.eOperate == 1 ? ServerState.ROLE_ADMIN : ServerState.ROLE_MEMBER);
        }
        return Reply.ok(null);
    }

    /** May the manager act on the target: the owner on anyone else, an admin on plain or muted members. */
    private static boolean above(Circle ci, Account manager, Account target) {
        if (target == ci.owner || target == manager) return false;
        return ci.owner == manager || (ci.role(manager) == ServerState.ROLE_ADMIN && ci.role(target) != ServerState.ROLE_ADMIN);
    }

    /** The owner or an admin (-90) removes members below it. */
    static Reply removeCircleMember(Call<RemoveCircleMemberReq> c) {
        Account user = c.state.bySession(c.req.stOwner);
        if (user == null) return Reply.fail(HandlerRegistry.SESSION_INVALID);
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        List<Account> targets = members(c.state, ci, c.req.vMembers);
        if (targets == null) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        for (Account a : targets) {
            if (!above(ci, user, a)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        }
        for (Account a : targets) {
            ci.members.remove(a);
            ci.scores.remove(a);
        }
        return Reply.ok(null);
    }

    /**
     * eType 2 (in a circle): eOperate 1 mutes the users (role 4), 2 lifts it (role 1); the owner
     * or an admin above them (-90); bDeleteContent also deletes their posts there.
     */
    static Reply forbidPost(Call<ForbiddenPostReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        if (c.req.eType != 2 || (c.req.eOperate != 1 && c.req.eOperate != 2)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        List<Account> targets = members(c.state, ci, c.req.vUsers);
        if (targets == null) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        for (Account a : targets) {
            if (!above(ci, c.user, a)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        }
        for (Account a : targets) {
            ci.members.put(a, c.req.eOperate == 1 ? ServerState.ROLE_MUTED : ServerState.ROLE_MEMBER);
            if (c.req.bDeleteContent) {
                for (Post p : c.state.livePosts()) {
                    if (p.circle == ci && p.author == a) p.deleted = true;
                }
            }
        }
        return Reply.ok(null);
    }

    /** Members by activity score, highest first. */
    static Reply getCircleScoreLevelList(Call<CircleScoreLevelListReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        List<Account> list = ordered(ci);
        list.sort(Comparator.comparingInt(a -> -Views.score(ci, a).iScoreValue));
        CircleScoreLevelListRsp rsp = new CircleScoreLevelListRsp();
        rsp.vScores = new ArrayList<ScoreLevelItem>();
        for (Account a : list) {
            ScoreLevelItem it = new ScoreLevelItem();
            it.stUser = Views.user(a);
            it.stScoreLevelInfo = Views.score(ci, a);
            rsp.vScores.add(it);
        }
        return Reply.ok(rsp);
    }

    private static String day(long micros) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date(micros / 1000));
    }

    /** That day's events of one kind in the circle: {how many, by how many users}. */
    private static int[] events(Circle ci, String what, String date) {
        List<Object[]> day = ci.events.stream().filter(e -> e[0].equals(what) && day((Long) e[2]).equals(date)).collect(Collectors.toList());
        return new int[] {day.size(), (int) day.stream().map(e -> e[1]).distinct().count()};
    }

    /**
     * Owner or admin (-90). One day's (sDate, yyyyMMdd) counts: members now, visits of the circle page,
     * reads of its posts, posts and comments written that day and by how many, praises, follows and
     * unfollows, check-ins that day (only each member's last is kept).
     */
    static Reply getCircleStatInfo(Call<CircleStatInfoReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        if (!ci.canManage(c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        String date = c.req.sDate == null ? "" : c.req.sDate;
        CircleStatInfo s = new CircleStatInfo();
        s.sCircleId = ci.id;
        s.sCircleName = ci.name;
        s.sDate = date;
        s.iUserNum = ci.members.size();
        Set<Account> posters = new HashSet<Account>(), commenters = new HashSet<Account>();
        for (Post p : c.state.livePosts()) {
            if (p.circle != ci) continue;
            if (day(p.time).equals(date)) {
                s.iPostPv++;
                posters.add(p.author);
            }
            for (Comment cm : p.liveComments()) {
                if (day(cm.time).equals(date)) {
                    s.iCommentPv++;
                    commenters.add(cm.author);
                }
            }
        }
        s.iPostUv = posters.size();
        s.iCommentUv = commenters.size();
        s.iCheckinUv = (int) ci.lastCheckin.values().stream().filter(d -> d.replace("-", "").equals(date)).count();
        int[] visits = events(ci, "visit", date), reads = events(ci, "read", date), praises = events(ci, "praise", date);
        s.iPv = visits[0];
        s.iUv = visits[1];
        s.iVisitPostPv = reads[0];
        s.iVisitPostUv = reads[1];
        s.iPraisePv = praises[0];
        s.iPraiseUv = praises[1];
        s.iFollowNum = events(ci, "follow", date)[0];
        s.iUnfollowNum = events(ci, "unfollow", date)[0];
        CircleStatInfoRsp rsp = new CircleStatInfoRsp();
        rsp.stStatInfo = s;
        return Reply.ok(rsp);
    }
}
