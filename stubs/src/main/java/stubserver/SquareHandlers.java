// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Account;
import stubserver.ServerState.Circle;
import stubserver.ServerState.Post;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static stubserver.HandlerRegistry.empty;

/** The main tabs: circle search, rankings, the square's banner and friends' feeds, new-post counts, filter words. */
final class SquareHandlers {
    static final long WEEK_MICROS = 7L * 24 * 3600 * 1000 * 1000;
    static final int FILTER_WORD_EXISTS = 1;

    static void register(HandlerRegistry r) {
        r.add("searchCircle", new SearchCircleReq(), SquareHandlers::searchCircle);
        r.add("getTopCircle", new TopCircleReq(), SquareHandlers::getTopCircle);
        r.add("getCircleNewPostNum", new CircleNewPostNumReq(), SquareHandlers::getCircleNewPostNum);
        r.add("setFilterWord", new SetFilterWordReq(), SquareHandlers::setFilterWord);
    }

    /** Posts and comments of the circle in the last seven days. */
    static int weekActivity(ServerState st, Circle c) {
        long since = System.currentTimeMillis() * 1000L - WEEK_MICROS;
        int n = 0;
        for (Post p : st.livePosts()) {
            if (p.circle != c) continue;
            if (p.time >= since) n++;
            n += (int) p.liveComments().stream().filter(cm -> cm.time >= since).count();
        }
        return n;
    }

    /** eType 0 total (most members), 1 weekly (most posts and comments this week, then members). */
    static List<Circle> ranking(ServerState st, Account viewer, int type) {
        List<Circle> all = CircleHandlers.listed(st, viewer, 0);
        if (type == 0) return all;
        Map<Circle, Integer> week = new HashMap<Circle, Integer>();
        for (Circle c : all) week.put(c, weekActivity(st, c));
        all.sort(Comparator.comparingInt((Circle c) -> -week.get(c)));
        return all;
    }

    /** The operated circles of the seed that are still alive and visible to the viewer. */
    static ArrayList<SquareOperateItem> operated(ServerState st, Account viewer) {
        ArrayList<SquareOperateItem> out = new ArrayList<SquareOperateItem>();
        for (String[] o : st.operated) {
            Circle c = st.circle(o[0]);
            if (c == null || !(c.visible || c.members.containsKey(viewer))) continue;
            SquareOperateItem item = new SquareOperateItem();
            item.sID = "op" + out.size();
            item.eType = 1;
            item.stCircle = Views.circle(c);
            item.sTitle = o[1];
            item.sImage = o[2];
            out.add(item);
        }
        return out;
    }

    /**
     * What the given users did in circles the viewer may see, newest first, 20 at most: type 1
     * created a circle, type 2 wrote a post (MsgParam 1 is the text shown after the time).
     */
    static ArrayList<FeedInfo> friendFeeds(ServerState st, Account viewer, Collection<Account> friends) {
        List<FeedInfo> out = new ArrayList<FeedInfo>();
        for (Circle c : CircleHandlers.listed(st, viewer, 0)) {
            if (friends.contains(c.owner)) out.add(feed("fc" + c.id, c.owner, 1, c.created, c, "创建了圈子"));
        }
        for (Post p : st.livePosts()) {
            if (friends.contains(p.author) && (p.circle.visible || p.circle.members.containsKey(viewer))) {
                FeedInfo f = feed("fp" + p.id, p.author, 2, p.time, p.circle, "发表了帖子");
                f.stReferPost = Views.summary(p, viewer);
                out.add(f);
            }
        }
        out.sort(Comparator.comparingLong((FeedInfo f) -> -f.lFeedTime));
        return new ArrayList<FeedInfo>(HandlerRegistry.slice(out, 0, 20));
    }

    private static FeedInfo feed(String id, Account who, int type, long time, Circle c, String text) {
        FeedInfo f = new FeedInfo();
        f.sFeedId = id;
        f.stUserInfo = Views.user(who);
        f.eFeedType = type;
        f.vMsgParam = new ArrayList<MsgParam>();
        MsgParam m = new MsgParam();
        m.eMsgParamName = 1;
        m.sParamValue = text;
        f.vMsgParam.add(m);
        f.lFeedTime = time;
        f.stCircleInfo = Views.circle(c);
        return f;
    }

    /** Circles the caller may see whose name or brief holds the keyword (case ignored), paged by iStart / iReqCount. */
    static Reply searchCircle(Call<SearchCircleReq> c) {
        String word = c.req.sKeyword == null ? "" : c.req.sKeyword.trim().toLowerCase();
        if (word.isEmpty()) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        List<Circle> found = CircleHandlers.listed(c.state, c.user, 0).stream()
                .filter(ci -> ci.name.toLowerCase().contains(word) || ci.brief.toLowerCase().contains(word))
                .collect(Collectors.toList());
        SearchCircleRsp rsp = new SearchCircleRsp();
        rsp.vCircle = Views.items(c.state, HandlerRegistry.slice(found, c.req.iStart, c.req.iReqCount <= 0 ? 20 : c.req.iReqCount), c.user);
        rsp.iTotalCicleNum = found.size();
        return Reply.ok(rsp);
    }

    /** One page per condition, both maps keyed by eType; mNextStart is -1 after the last page. */
    static Reply getTopCircle(Call<TopCircleReq> c) {
        TopCircleRsp rsp = new TopCircleRsp();
        rsp.mTopCircle = new HashMap<Integer, ArrayList<CircleDetailItem>>();
        rsp.mNextStart = new HashMap<Integer, Integer>();
        for (TopCircleCondition cond : c.req.vConditions == null ? new ArrayList<TopCircleCondition>() : c.req.vConditions) {
            if (cond.eType != 0 && cond.eType != 1) return Reply.fail(HandlerRegistry.BAD_REQUEST);
            List<Circle> all = ranking(c.state, c.user, cond.eType);
            int start = Math.max(0, cond.iStart);
            List<Circle> page = HandlerRegistry.slice(all, start, cond.iReqCount <= 0 ? 20 : cond.iReqCount);
            rsp.mTopCircle.put(cond.eType, Views.items(c.state, page, c.user));
            rsp.mNextStart.put(cond.eType, start + page.size() >= all.size() ? -1 : start + page.size());
        }
        return Reply.ok(rsp);
    }

    /**
     * For the caller's circles (or those of vCircleId it is in): posts by others since it last
     * listed the circle's posts, and all posts.
     */
    static Reply getCircleNewPostNum(Call<CircleNewPostNumReq> c) {
        Map<String, Long> seen = c.state.seenPosts.getOrDefault(c.user, new HashMap<String, Long>());
        CircleNewPostNumRsp rsp = new CircleNewPostNumRsp();
        rsp.mNewPostNum = new HashMap<String, Integer>();
        rsp.mTotalPostNum = new HashMap<String, Integer>();
        for (Circle ci : c.state.circlesOf(c.user)) {
            if (c.req.vCircleId != null && !c.req.vCircleId.isEmpty() && !c.req.vCircleId.contains(ci.id)) continue;
            long since = seen.getOrDefault(ci.id, 0L);
            int fresh = 0, total = 0;
            for (Post p : c.state.livePosts()) {
                if (p.circle != ci) continue;
                total++;
                if (p.author != c.user && p.time > since) fresh++;
            }
            rsp.mNewPostNum.put(ci.id, fresh);
            rsp.mTotalPostNum.put(ci.id, total);
        }
        return Reply.ok(rsp);
    }

    /** Platform admins (role 3 or 6) only; sMessage tells why on a refusal. */
    static Reply setFilterWord(Call<SetFilterWordReq> c) {
        SetFilterWordRsp rsp = new SetFilterWordRsp();
        String word = c.req.sWord == null ? "" : c.req.sWord.trim();
        if (c.user.role != 3 && c.user.role != 6) {
            rsp.sMessage = "只有管理员可以设置过滤词";
            return Reply.fail(HandlerRegistry.NO_PERMISSION, rsp);
        }
        if (empty(word)) {
            rsp.sMessage = "过滤词不能为空";
            return Reply.fail(HandlerRegistry.BAD_REQUEST, rsp);
        }
        if (!c.state.filterWords.add(word)) {
            rsp.sMessage = "过滤词已存在";
            return Reply.fail(FILTER_WORD_EXISTS, rsp);
        }
        rsp.sMessage = "设置成功";
        return Reply.ok(rsp);
    }
}
