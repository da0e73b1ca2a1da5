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
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.HandlerRegistry.empty;

/**
 * The post screen's extras: a comment's neighbourhood (anchor), the friends to @ in a circle, and
 * topics (posts of content type 3, whose "comments" are the posts published into them).
 */
final class PostDetailHandlers {
    static final int TOPIC = 3;

    static void register(HandlerRegistry r) {
        r.add("getAnchorComment", new AnchorCommentReq(), PostDetailHandlers::getAnchorComment);
        r.add("getAppFriends4Circle", new AppFriends4CircleReq(), PostDetailHandlers::getAppFriends4Circle);
    }

    /** A user's friends: everyone who shares a circle with them. */
    static LinkedHashSet<Account> friends(ServerState st, Account a) {
        LinkedHashSet<Account> out = new LinkedHashSet<Account>();
        for (Circle ci : st.circlesOf(a)) out.addAll(ci.members.keySet());
        out.remove(a);
        return out;
    }

    /** Those of the given users who are the viewer's friends, in their order. */
    static ArrayList<UserInfo> friendsAmong(ServerState st, Account viewer, Collection<Account> users) {
        LinkedHashSet<Account> friends = friends(st, viewer);
        return Views.users(users.stream().filter(friends::contains).collect(Collectors.toList()));
    }

    /** The post's live nice comments: its hot comments. */
    static ArrayList<com.dw.quan.data.jce.circle.Comment> hotComments(Post p) {
        return Views.comments(p.liveComments().stream().filter(cm -> cm.nice).collect(Collectors.toList()));
    }

    static boolean isTopic(Post p) {
        return p.field.eContentType == TOPIC;
    }

    /** The live post subId published into the topic topicId, else null. */
    static Post subPost(ServerState st, String topicId, String subId) {
        Post sub = st.post(subId);
        return sub != null && sub.topic != null && sub.topic.id.equals(topicId) ? sub : null;
    }

    /** Live sub-posts of a topic, nice (hot) ones or the others, newest first for direction 2. */
    static List<Post> subPosts(ServerState st, Post topic, boolean nice, int direction) {
        Comparator<Post> byTime = Comparator.comparingLong(p -> p.time);
        return st.livePosts().stream().filter(p -> p.topic == topic && p.nice == nice)
                .sorted(direction == 2 ? byTime.reversed() : byTime).collect(Collectors.toList());
    }

    /** A sub-post shown as a row of its topic. */
    static com.dw.quan.data.jce.circle.Comment asComment(Post p, Account viewer) {
        com.dw.quan.data.jce.circle.Comment o = new com.dw.quan.data.jce.circle.Comment();
        o.sPid = p.id;
        o.stPostUser = Views.user(p.author);
        o.stPostField = Views.field(p, viewer);
        o.lTime = p.time;
        o.iPraiseNum = p.praisers.size();
        o.iCommentNum = p.liveComments().size();
        o.stScoreLevelInfo = Views.score(p.circle, p.author);
        o.sCircleId = p.circle.id;
        o.bNicePost = p.nice;
        return o;
    }

    static ArrayList<com.dw.quan.data.jce.circle.Comment> asComments(List<Post> list, Account viewer) {
        return list.stream().map(p -> asComment(p, viewer)).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Fills a topic's detail: its first 20 regular sub-posts in eDirectionType's order, the nice ones as hot. */
    static void topicDetail(GetPostDetailRsp rsp, ServerState st, Post topic, Account viewer, int direction) {
        List<Post> all = subPosts(st, topic, false, direction);
        List<Post> page = HandlerRegistry.slice(all, 0, 20);
        rsp.vComment = asComments(page, viewer);
        rsp.vHotComment = asComments(subPosts(st, topic, true, direction), viewer);
        rsp.iTotalNum = all.size();
        rsp.bEnd = page.size() >= all.size();
        rsp.iCommentPos = page.size();
        rsp.lLastTime = page.isEmpty() ? 0 : page.get(page.size() - 1).time;
    }

    /** A page of a topic's regular sub-posts after sLastId (else after lStartTime). */
    static Reply topicComments(Call<GetCommentReq> c, Post topic) {
        GetCommentReq q = c.req;
        List<Post> all = subPosts(c.state, topic, false, q.eDirectionType);
        int from = HandlerRegistry.after(all, q.sLastId, p -> p.id);
        if (from < 0) {
            from = 0;
            while (from < all.size() && (q.eDirectionType == 2 ? all.get(from).time >= q.lStartTime
                    : all.get(from).time <= q.lStartTime)) from++;
        }
        List<Post> page = HandlerRegistry.slice(all, from, q.iReqCount <= 0 ? 20 : q.iReqCount);
        GetCommentRsp rsp = new GetCommentRsp();
        rsp.vComments = asComments(page, c.user);
        rsp.bEnd = from + page.size() >= all.size();
        rsp.iCommentPos = from + page.size();
        rsp.lLastTime = page.isEmpty() ? q.lStartTime : page.get(page.size() - 1).time;
        return Reply.ok(rsp);
    }

    /** True when sTopicPostId names no live topic of the circle written to. */
    static boolean badTopic(ServerState st, WritePostReq q, Circle ci) {
        Post topic = empty(q.sTopicPostId) ? null : st.post(q.sTopicPostId);
        return !empty(q.sTopicPostId) && (topic == null || !isTopic(topic) || topic.circle != ci);
    }

    /** Links a new post to the topic it is published into, or to the circle it is forwarded from. */
    static void link(ServerState st, Post p, WritePostReq q) {
        if (!empty(q.sTopicPostId)) {
            p.topic = st.post(q.sTopicPostId);
            p.topic.lastActive = p.time;
        }
        if (!empty(q.sFromCircleId)) p.from = st.circle(q.sFromCircleId);
    }

    /**
     * The detail of sPostId with iNeedNum oldest-first comments around sAnchorCommentId (which
     * sits at iCommentPos of them); -1106 when the post or the comment is gone.
     */
    static Reply getAnchorComment(Call<AnchorCommentReq> c) {
        Post p = c.state.post(c.req.sPostId);
        Comment anchor = c.state.comment(c.req.sAnchorCommentId);
        if (p == null || anchor == null || anchor.post != p) return Reply.fail(PostHandlers.POST_NOT_FOUND);
        c.state.read(p, c.user);
        List<Comment> all = p.liveComments();
        int need = c.req.iNeedNum <= 0 ? 20 : c.req.iNeedNum;
        int at = all.indexOf(anchor);
        int from = Math.max(0, Math.min(at - need / 2, all.size() - need));
        AnchorCommentRsp rsp = new AnchorCommentRsp();
        rsp.stPostDetail = Views.detail(p, c.user);
        rsp.vComment = Views.comments(HandlerRegistry.slice(all, from, need));
        rsp.iCommentPos = at - from;
        return Reply.ok(rsp);
    }

    /** The caller's friends with their state in sCircleId (0 out, 1 in, 2 asked to join). */
    static Reply getAppFriends4Circle(Call<AppFriends4CircleReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        AppFriends4CircleRsp rsp = new AppFriends4CircleRsp();
        rsp.vFriends = new ArrayList<AppFriends4Circle>();
        for (Account a : friends(c.state, c.user)) {
            AppFriends4Circle f = new AppFriends4Circle();
            f.stUserInfo = Views.user(a);
            f.eUserState = Views.userState(ci, a);
            rsp.vFriends.add(f);
        }
        return Reply.ok(rsp);
    }
}
