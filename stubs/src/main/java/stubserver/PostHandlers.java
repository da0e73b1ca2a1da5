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
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToLongFunction;
import java.util.stream.Collectors;

import static stubserver.HandlerRegistry.empty;

/** Posts and comments: lists, detail, writing, praise, vote, delete, nice/top/sink, a user's posts and comments. */
final class PostHandlers {
    static final int POST_NOT_FOUND = -1106, MAIN_POST_DELETED = -414, ALREADY_VOTED = -405, BAD_POST_PARAM = -401;


    static void register(HandlerRegistry r) {
        r.add("getPostList", new GetPostListReq(), PostHandlers::getPostList);
        r.add("getHotPostList", new GetHotPostListReq(), PostHandlers::getHotPostList);
        r.add("getPostDetail", new GetPostDetailReq(), PostHandlers::getPostDetail);
        r.add("getComment", new GetCommentReq(), PostHandlers::getComment);
        r.add("writePost", new WritePostReq(), PostHandlers::writePost);
        r.add("writeComment", new WriteCommentReq(), PostHandlers::writeComment);
        r.add("praise", new PraiseReq(), PostHandlers::praise);
        r.add("vote", new VoteReq(), PostHandlers::vote);
        r.add("delPost", new DelPostReq(), PostHandlers::delPost);
        r.add("setNicePost", new NicePostReq(), c -> manage(c, c.req.sPostId, c.req.sCommentId, c.req.eManageType, 'n'));
        r.add("setTopPost", new TopPostReq(), c -> manage(c, c.req.sPostId, c.req.sPostTitle, c.req.eManageType, c.req.bFloatupManage ? 'f' : 't'));
        r.add("setSinkPost", new SinkPostReq(), c -> manage(c, c.req.sPostId, "", c.req.eManageType, 's'));
        r.add("getMyPost", new GetMyPostReq(), PostHandlers::getMyPost);
        r.add("getMyComment", new GetMyCommentReq(), PostHandlers::getMyComment);
    }

    private static int count(int n) {
        return n <= 0 ? 20 : n;
    }

    private static boolean has(List<?> l) {
        return l != null && !l.isEmpty();
    }

    /** The user a request's stToUser names, or the caller when it names none. */
    static Account target(Call<?> c, UserAccount to) {
        return to == null || empty(to.sUserId) ? c.user : c.state.findUser(to);
    }

    /** Live posts by one user, newest first. */
    static List<Post> postsBy(ServerState st, Account who) {
        return st.livePosts().stream().filter(p -> p.author == who)
                .sorted(Comparator.comparingLong((Post p) -> -p.time)).collect(Collectors.toList());
    }

    /** Live comments by one user, newest first. */
    static List<Comment> commentsBy(ServerState st, Account who) {
        return st.comments.values().stream().filter(c -> c.author == who && st.comment(c.id) != null)
                .sorted(Comparator.comparingLong((Comment c) -> -c.time)).collect(Collectors.toList());
    }

    static ArrayList<MyPostInfo> myPosts(List<Post> posts, Account viewer) {
        ArrayList<MyPostInfo> out = new ArrayList<MyPostInfo>();
        for (Post p : posts) {
            MyPostInfo mi = new MyPostInfo();
            mi.stPostSummary = Views.summary(p, viewer);
            out.add(mi);
        }
        return out;
    }

    /** Posts (not a topic's sub-posts) of visible (or own) circles of one category (0 = all), most praises + comments first. */
    static List<Post> hotPosts(ServerState st, Account viewer, int subject) {
        return st.livePosts().stream()
                .filter(p -> p.topic == null && (p.circle.visible || p.circle.members.containsKey(viewer)) && (subject == 0 || p.circle.subject == subject))
                .sorted(Comparator.<Post>comparingInt(p -> -(p.praisers.size() + p.liveComments().size()))
                        .thenComparingLong(p -> -p.time)).collect(Collectors.toList());
    }

    /** First index after lastId; when lastId is gone, after the items on the near side of time. */
    private static <T> int resume(List<T> list, String lastId, long time, boolean descending,
                                  Function<T, String> id, ToLongFunction<T> key) {
        int from = HandlerRegistry.after(list, lastId, id);
        if (from >= 0) return from;
        from = 0;
        while (from < list.size() && (descending ? key.applyAsLong(list.get(from)) >= time
                : key.applyAsLong(list.get(from)) <= time)) {
            from++;
        }
        return from;
    }

    /**
     * eSortType 1 = by latest comment, 4 = nice posts only, else (3) newest posts; top posts
     * first, then floated ones, sunk posts last. Paging: sLastId (else lStartTime) and iReqCount; lLastTime is the
     * sort time of the last post sent, iPostPos the next position. A frozen circle answers -203.
     */
    static Reply getPostList(Call<GetPostListReq> c) {
        GetPostListReq q = c.req;
        Circle ci = c.state.circle(q.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        c.state.seenPosts.computeIfAbsent(c.user, a -> new java.util.HashMap<String, Long>()).put(ci.id, c.state.now());
        if (empty(q.sLastId)) c.state.event(ci, "visit", c.user); // the circle page's first page
        if (ci.frozen) return Reply.fail(CircleHandlers.FROZEN);
        boolean byComment = q.eSortType == 1;
        ToLongFunction<Post> key = p -> byComment ? p.lastActive : p.time;
        List<Post> list = c.state.livePosts().stream().filter(p -> p.circle == ci && p.topic == null && (q.eSortType != 4 || p.nice))
                .sorted(Comparator.<Post>comparingInt(p -> p.top ? 0 : p.floated ? 1 : p.sink ? 3 : 2).thenComparingLong(p -> -key.applyAsLong(p)))
                .collect(Collectors.toList());
        int from = resume(list, q.sLastId, q.lStartTime, true, p -> p.id, p -> p.top ? Long.MAX_VALUE : key.applyAsLong(p));
        List<Post> page = HandlerRegistry.slice(list, from, count(q.iReqCount));
        GetPostListRsp rsp = new GetPostListRsp();
        rsp.vPostSummary = new ArrayList<PostSummary>();
        for (Post p : page) rsp.vPostSummary.add(Views.summary(p, c.user));
        rsp.iTotalNum = list.size();
        rsp.iPostPos = from + page.size();
        rsp.lLastTime = page.isEmpty() ? q.lStartTime : key.applyAsLong(page.get(page.size() - 1));
        rsp.bEnd = from + page.size() >= list.size();
        return Reply.ok(rsp);
    }

    /** Hot posts of all visible circles (iSubject 0) or of one category, paged by iStart / iReqCount. */
    static Reply getHotPostList(Call<GetHotPostListReq> c) {
        List<Post> all = hotPosts(c.state, c.user, c.req.iSubject);
        List<Post> page = HandlerRegistry.slice(all, c.req.iStart, count(c.req.iReqCount));
        GetHotPostListRsp rsp = new GetHotPostListRsp();
        rsp.vPostSummary = new ArrayList<PostSummary>();
        for (Post p : page) rsp.vPostSummary.add(Views.summary(p, c.user));
        rsp.iNextBegin = Math.max(0, c.req.iStart) + page.size();
        rsp.bEnd = rsp.iNextBegin >= all.size();
        return Reply.ok(rsp);
    }

    /** eDirectionType 2 newest first, 3 only the post author's, 4 most praised, else oldest first. */
    static List<Comment> ordered(Post p, int direction) {
        List<Comment> list = p.liveComments();
        if (direction == 2) Collections.reverse(list);
        if (direction == 4) Collections.sort(list, (a, b) -> b.praisers.size() - a.praisers.size());
        if (direction == 3) list.removeIf(cm -> cm.author != p.author);
        return list;
    }

    /**
     * Detail, praising users (those who are the caller's friends apart), nice comments as hot ones
     * and the first 20 comments in eDirectionType's order (always sent; a topic's are its
     * sub-posts); counts a view.
     */
    static Reply getPostDetail(Call<GetPostDetailReq> c) {
        Post p = c.state.post(c.req.sPid);
        if (p == null) return Reply.fail(POST_NOT_FOUND);
        c.state.read(p, c.user);
        List<Comment> all = ordered(p, c.req.eDirectionType);
        List<Comment> page = HandlerRegistry.slice(all, 0, 20);
        GetPostDetailRsp rsp = new GetPostDetailRsp();
        rsp.stPostDetail = Views.detail(p, c.user);
        rsp.vComment = Views.comments(page);
        rsp.vHotComment = PostDetailHandlers.hotComments(p);
        rsp.iTotalNum = all.size();
        rsp.bEnd = page.size() >= all.size();
        rsp.iCommentPos = page.size();
        rsp.lLastTime = page.isEmpty() ? 0 : page.get(page.size() - 1).time;
        rsp.vPraiseUser = Views.users(p.praisers);
        rsp.vFriendPraise = PostDetailHandlers.friendsAmong(c.state, c.user, p.praisers);
        if (PostDetailHandlers.isTopic(p)) PostDetailHandlers.topicDetail(rsp, c.state, p, c.user, c.req.eDirectionType);
        rsp.iViewNum = p.views;
        rsp.bCanBrowse = true;
        rsp.eCircleUserRole = p.circle.role(c.user);
        return Reply.ok(rsp);
    }

    /** A page of comments after sLastId (else after lStartTime), iReqCount long, in eDirectionType's order. */
    static Reply getComment(Call<GetCommentReq> c) {
        GetCommentReq q = c.req;
        Post p = c.state.post(q.sPid);
        if (p == null) return Reply.fail(POST_NOT_FOUND);
        if (PostDetailHandlers.isTopic(p)) return PostDetailHandlers.topicComments(c, p);
        List<Comment> all = ordered(p, q.eDirectionType);
        int from = resume(all, q.sLastId, q.lStartTime, q.eDirectionType == 2, cm -> cm.id, cm -> cm.time);
        List<Comment> page = HandlerRegistry.slice(all, from, count(q.iReqCount));
        GetCommentRsp rsp = new GetCommentRsp();
        rsp.vComments = Views.comments(page);
        rsp.bEnd = from + page.size() >= all.size();
        rsp.iCommentPos = from + page.size();
        rsp.lLastTime = page.isEmpty() ? q.lStartTime : page.get(page.size() - 1).time;
        return Reply.ok(rsp);
    }

    /**
     * Members only (-204), not muted (-90); needs text, images, voices, a vote or a web page (-301).
     * sTopicPostId publishes into a topic of the circle (-1106 if none such); sFromCircleId marks a forward.
     */
    static Reply writePost(Call<WritePostReq> c) {
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        int role = ci.role(c.user);
        if (role == ServerState.ROLE_NONE) return Reply.fail(CircleHandlers.NOT_MEMBER);
        if (role == ServerState.ROLE_MUTED) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        if (c.state.profiles.muted(c.state, c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        PostFieldDetail f = c.req.stPostField;
        if (f == null || (empty(f.sText) && !has(f.vImages) && !has(f.vVoices) && f.stWebPage == null
                && (f.stVote == null || !has(f.stVote.vVoteItems)))) {
            return Reply.fail(HandlerRegistry.BAD_REQUEST);
        }
        if (PostDetailHandlers.badTopic(c.state, c.req, ci)) return Reply.fail(POST_NOT_FOUND);
        Post p = c.state.addPost(null, ci, c.user, Views.copy(f));
        PostDetailHandlers.link(c.state, p, c.req);
        WritePostRsp rsp = new WritePostRsp();
        rsp.sPid = p.id;
        rsp.lTime = p.time;
        rsp.eUserRole = role;
        rsp.stScoreLevelInfo = Views.score(ci, c.user);
        return Reply.ok(rsp);
    }

    /**
     * sPid = the post, sReferPid = the comment replied to (optional). Anyone logged in may
     * comment except muted members (-90). Messages: 10 to the replied comment's author, 5 to the
     * post's author (unless that is the same person).
     */
    static Reply writeComment(Call<WriteCommentReq> c) {
        WriteCommentReq q = c.req;
        Post p = c.state.post(q.sPid);
        if (p == null) return Reply.fail(c.state.posts.containsKey(q.sPid) ? MAIN_POST_DELETED : POST_NOT_FOUND);
        if (p.circle.role(c.user) == ServerState.ROLE_MUTED) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        if (c.state.profiles.muted(c.state, c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        PostFieldDetail f = q.stPostField;
        if (f == null || (empty(f.sText) && !has(f.vImages) && !has(f.vVoices))) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        Comment refer = c.state.comment(q.sReferPid);
        if (refer != null && refer.post != p) refer = null;
        Comment cm = c.state.addComment(null, p, c.user, Views.copy(f), refer);
        if (refer != null) c.state.notify(refer.author, c.user, 10, p.circle, p, cm, refer, "回复了你的评论");
        if (refer == null || refer.author != p.author) c.state.notify(p.author, c.user, 5, p.circle, p, cm, null, "评论了你的帖子");
        WriteCommentRsp rsp = new WriteCommentRsp();
        rsp.sPid = cm.id;
        rsp.eUserRole = p.circle.role(c.user);
        rsp.stScoreLevelInfo = Views.score(p.circle, c.user);
        return Reply.ok(rsp);
    }

    /** eType 1 the post, 2 the comment sCommentId. A second praise answers 1; success answers the new iPraiseNum. */
    static Reply praise(Call<PraiseReq> c) {
        Post p = c.req.eType == 2 ? null : c.state.post(c.req.sPostId);
        Comment cm = c.req.eType == 2 ? c.state.comment(c.req.sCommentId) : null;
        if (p == null && cm == null) return Reply.fail(POST_NOT_FOUND);
        if (!(p != null ? p.praisers : cm.praisers).add(c.user)) return Reply.fail(HandlerRegistry.ALREADY_DONE);
        if (p != null) c.state.notify(p.author, c.user, 7, p.circle, p, null, null, "赞了你的帖子");
        if (cm != null) c.state.notify(cm.author, c.user, 6, cm.post.circle, cm.post, null, cm, "赞了你的评论");
        c.state.event(p != null ? p.circle : cm.post.circle, "praise", c.user);
        PraiseRsp rsp = new PraiseRsp();
        rsp.iPraiseNum = (p != null ? p.praisers : cm.praisers).size();
        return Reply.ok(rsp);
    }

    /** iVoteNo = position of the option (-401 if none such); one vote per user (-405 after that). */
    static Reply vote(Call<VoteReq> c) {
        Post p = c.state.post(c.req.sPostId);
        if (p == null) return Reply.fail(POST_NOT_FOUND);
        VoteInfo v = p.field.stVote;
        if (v == null || !has(v.vVoteItems) || c.req.iVoteNo < 0 || c.req.iVoteNo >= v.vVoteItems.size()) {
            return Reply.fail(BAD_POST_PARAM);
        }
        if (p.votes.containsKey(c.user)) return Reply.fail(ALREADY_VOTED);
        p.votes.put(c.user, c.req.iVoteNo);
        VoteRsp rsp = new VoteRsp();
        rsp.iStatus = 0;
        rsp.stVote = Views.vote(p, c.user);
        return Reply.ok(rsp);
    }

    /** eType 1 deletes the post, else the comment (or the topic's sub-post) sCommentId; by its author, the owner or an admin (-90). */
    static Reply delPost(Call<DelPostReq> c) {
        Post p = c.req.eType == 1 ? c.state.post(c.req.sPostId) : PostDetailHandlers.subPost(c.state, c.req.sPostId, c.req.sCommentId);
        Comment cm = c.req.eType == 1 || p != null ? null : c.state.comment(c.req.sCommentId);
        if (p == null && cm == null) return Reply.fail(POST_NOT_FOUND);
        Account author = p != null ? p.author : cm.author;
        if (author != c.user && !(p != null ? p.circle : cm.post.circle).canManage(c.user)) {
            return Reply.fail(HandlerRegistry.NO_PERMISSION);
        }
        if (p != null) p.deleted = true;
        if (cm != null) cm.deleted = true;
        DelPostRsp rsp = new DelPostRsp();
        rsp.iRtnCode = 0;
        return Reply.ok(rsp);
    }

    /**
     * Owner/admin only (-90). eManageType 1 sets, else clears: 'n' nice (arg = a comment or a
     * sub-post id to mark that one instead), 't' top (arg = a new title), 'f' float up (bFloatupManage), 's' sink. No response struct.
     */
    static Reply manage(Call<?> c, String postId, String arg, int manageType, char what) {
        Post p = c.state.post(postId);
        if (p == null) return Reply.fail(POST_NOT_FOUND);
        if (!p.circle.canManage(c.user)) return Reply.fail(HandlerRegistry.NO_PERMISSION);
        boolean on = manageType == 1;
        Post sub = what == 'n' ? PostDetailHandlers.subPost(c.state, postId, arg) : null;
        if (sub != null) {
            sub.nice = on;
        } else if (what == 'n' && !empty(arg)) {
            Comment cm = c.state.comment(arg);
            if (cm == null || cm.post != p) return Reply.fail(POST_NOT_FOUND);
            cm.nice = on;
        } else if (what == 'n') {
            p.nice = on;
        } else if (what == 'f') {
            p.floated = on;
        } else if (what == 't') {
            p.top = on;
            if (on && !empty(arg)) p.field.sPostTitle = arg;
        } else {
            p.sink = on;
        }
        return Reply.ok(null);
    }

    /** Posts of stToUser (or the caller), newest first, after sLastPostId (else lStartTime). */
    static Reply getMyPost(Call<GetMyPostReq> c) {
        Account who = target(c, c.req.stToUser);
        if (who == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        List<Post> all = postsBy(c.state, who);
        int from = resume(all, c.req.sLastPostId, c.req.lStartTime, true, p -> p.id, p -> p.time);
        GetMyPostRsp rsp = new GetMyPostRsp();
        rsp.vMyPostInfo = myPosts(HandlerRegistry.slice(all, from, count(c.req.iReqCount)), c.user);
        return Reply.ok(rsp);
    }

    /** Comments of stToUser (or the caller), newest first, of one circle if sCircleId is set; paged like getMyPost. */
    static Reply getMyComment(Call<GetMyCommentReq> c) {
        Account who = target(c, c.req.stToUser);
        if (who == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        List<Comment> all = commentsBy(c.state, who);
        if (!empty(c.req.sCircleId)) all.removeIf(cm -> !cm.post.circle.id.equals(c.req.sCircleId));
        int from = resume(all, c.req.sLastCommentId, c.req.lStartTime, true, cm -> cm.id, cm -> cm.time);
        List<Comment> page = HandlerRegistry.slice(all, from, count(c.req.iReqCount));
        GetMyCommentRsp rsp = new GetMyCommentRsp();
        rsp.vCommentInfo = Views.comments(page); // what the app reads (sCircleId tells the circle)
        for (int i = 0; i < page.size(); i++) rsp.vCommentInfo.get(i).stCircleSimpleInfo = Views.simple(page.get(i).post.circle);
        return Reply.ok(rsp);
    }
}
