// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import stubserver.ServerState.Account;
import stubserver.ServerState.Circle;
import stubserver.ServerState.Comment;
import stubserver.ServerState.Message;
import stubserver.ServerState.Post;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** Builds the response structs the app reads from the in-memory model, as seen by one viewer. */
final class Views {

    static UserInfo user(Account a) {
        UserInfo u = new UserInfo();
        u.eAccountType = a.type;
        u.sUserId = a.id;
        u.sNickname = a.nickname;
        u.sFaceIcon = a.face;
        return u;
    }

    static ArrayList<UserInfo> users(Collection<Account> list) {
        return list.stream().map(Views::user).collect(Collectors.toCollection(ArrayList::new));
    }

    /** Score 5 per check-in; level = 1 + score / 50. */
    static ScoreLevelInfo score(Circle c, Account a) {
        ScoreLevelInfo s = new ScoreLevelInfo();
        Integer v = a == null ? null : c.scores.get(a);
        s.iScoreValue = v == null ? 0 : v;
        s.iLevel = 1 + s.iScoreValue / 50;
        s.iLevelScoreMax = s.iLevel * 50;
        return s;
    }

    /** 0 not inside, 1 inside (any role), 2 waiting for approval. */
    static int userState(Circle c, Account a) {
        return c.members.containsKey(a) ? 1 : c.pending.contains(a) ? 2 : 0;
    }

    static CircleInfo circle(Circle c) {
        CircleInfo i = new CircleInfo();
        i.sCircleId = c.id;
        i.sCircleName = c.name;
        i.sImage = c.icon;
        i.stOwner = user(c.owner);
        i.iFollowCount = c.members.size();
        i.lCreateTime = c.created;
        i.sBrief = c.brief;
        i.sBackGroundImage = c.background;
        i.bFollowApprove = c.approval;
        i.bVisible = c.visible;
        i.eSubject = c.subject;
        i.eStatus = c.disbanded ? 2 : 1;
        if (c.novel != null) i.stCircleResourceModel = NovelHandlers.module(c.novel);
        return i;
    }

    static CircleSimpleInfo simple(Circle c) {
        CircleSimpleInfo s = new CircleSimpleInfo();
        s.sCircleId = c.id;
        s.sCircleName = c.name;
        s.sCircleLogo = c.icon;
        return s;
    }

    static CircleDetailItem item(ServerState st, Circle c, Account viewer) {
        CircleDetailItem d = new CircleDetailItem();
        d.stCircleInfo = circle(c);
        d.iTotalPostNum = CircleHandlers.postCount(st, c);
        d.stScoreLevelInfo = score(c, viewer);
        d.eUserState = userState(c, viewer);
        return d;
    }

    static ArrayList<CircleDetailItem> items(ServerState st, List<Circle> list, Account viewer) {
        return list.stream().map(c -> item(st, c, viewer)).collect(Collectors.toCollection(ArrayList::new));
    }

    /** The post's own field with the viewer's view of the vote; a fresh copy each time. */
    static PostFieldDetail field(Post p, Account viewer) {
        PostFieldDetail f = copy(p.field);
        if (f.stVote != null) f.stVote = vote(p, viewer);
        return f;
    }

    static VoteInfo vote(Post p, Account viewer) {
        if (p.field.stVote == null) return null;
        VoteInfo v = copy(p.field.stVote);
        if (v.vVoteItems == null) v.vVoteItems = new ArrayList<VoteItem>();
        List<VoteItem> items = v.vVoteItems;
        for (VoteItem it : items) {
            it.iVoteNum = 0;
            it.vUserInfo = v.bRealName ? new ArrayList<UserInfo>() : null;
        }
        for (Map.Entry<Account, Integer> e : p.votes.entrySet()) {
            VoteItem it = items.get(e.getValue());
            it.iVoteNum++;
            if (it.vUserInfo != null) it.vUserInfo.add(user(e.getKey()));
        }
        v.iTotalUser = p.votes.size();
        v.iTotalVote = p.votes.size();
        Integer mine = viewer == null ? null : p.votes.get(viewer);
        v.iMyVoteItem = mine == null ? -1 : mine;
        return v;
    }

    static PostFieldSummary fieldSummary(Post p, Account viewer) {
        PostFieldDetail d = p.field;
        PostFieldSummary s = new PostFieldSummary();
        s.eFieldFlag = d.eFieldFlag;
        String text = d.sText == null ? "" : d.sText;
        s.sTextSummary = text.length() > 140 ? text.substring(0, 140) : text;
        PostFieldDetail c = copy(d);
        s.vImages = c.vImages;
        s.vVoices = c.vVoices;
        s.stVote = vote(p, viewer);
        s.sPostTitle = c.sPostTitle;
        s.stWebPage = c.stWebPage;
        s.eContentType = d.eContentType;
        s.stLiveChannelInfo = c.stLiveChannelInfo;
        return s;
    }

    static PostSummary summary(Post p, Account viewer) {
        PostSummary s = new PostSummary();
        s.sPid = p.id;
        s.stPostUser = user(p.author);
        s.lTime = p.time;
        s.ePostType = p.top ? 1 : p.floated ? 3 : 2;
        s.stPostField = fieldSummary(p, viewer);
        s.iPicNum = p.field.vImages == null ? 0 : p.field.vImages.size();
        s.iPraiseNum = p.praisers.size();
        s.iCommentNum = p.liveComments().size();
        s.stCircleSimpleInfo = simple(p.circle);
        s.bNicePost = p.nice;
        s.stScoreLevelInfo = score(p.circle, p.author);
        s.iViewNum = p.views;
        s.stFromCircleInfo = p.from == null ? null : simple(p.from);
        return s;
    }

    static PostDetail detail(Post p, Account viewer) {
        PostDetail d = new PostDetail();
        d.sPid = p.id;
        d.stPostUser = user(p.author);
        d.lTime = p.time;
        d.ePostType = p.top ? 1 : p.floated ? 3 : 2;
        d.stPostField = field(p, viewer);
        d.iPraiseNum = p.praisers.size();
        d.iCommentNum = p.liveComments().size();
        d.bNicePost = p.nice;
        d.stScoreLevelInfo = score(p.circle, p.author);
        d.iViewNum = p.views;
        d.stCircleSimpleInfo = simple(p.circle);
        d.stFromCircleInfo = p.from == null ? null : simple(p.from);
        return d;
    }

    static com.dw.quan.data.jce.circle.Comment comment(Comment c) {
        com.dw.quan.data.jce.circle.Comment o = new com.dw.quan.data.jce.circle.Comment();
        o.sPid = c.id;
        o.stPostUser = user(c.author);
        o.stPostField = copy(c.field);
        o.stReferComment = c.refer == null ? null : refer(c.refer);
        o.lTime = c.time;
        o.iPraiseNum = c.praisers.size();
        o.stScoreLevelInfo = score(c.post.circle, c.author);
        o.sCircleId = c.post.circle.id;
        o.iFloorIndex = c.floor;
        o.bNicePost = c.nice;
        return o;
    }

    static ArrayList<com.dw.quan.data.jce.circle.Comment> comments(List<Comment> list) {
        return list.stream().map(Views::comment).collect(Collectors.toCollection(ArrayList::new));
    }

    static ReferComment refer(Comment c) {
        ReferComment r = new ReferComment();
        r.sPid = c.id;
        r.stUserInfo = user(c.author);
        r.stCommentField = copy(c.field);
        return r;
    }

    private static ReferComment none() {
        ReferComment r = new ReferComment();
        r.stCommentField = new PostFieldDetail();
        return r;
    }

    static MsgInfo message(Message m) {
        MsgInfo i = new MsgInfo();
        i.sMsgId = m.id;
        i.stFrom = new MsgFrom();
        i.stFrom.eMsgFrom = 1;
        i.stFrom.stMsgUser = user(m.from);
        i.stFrom.stCircle = circle(m.circle);
        i.eMsgType = m.type;
        i.vMsgParam = new ArrayList<MsgParam>();
        i.vMsgParam.add(param(1, m.text));
        if (m.state >= 0) i.vMsgParam.add(param(4, Integer.toString(m.state)));
        i.stMsgBelong = circle(m.circle);
        i.iMsgTime = m.time;
        i.sFromPostId = m.post == null ? "" : m.post.id;
        i.stReferPost = m.post == null ? null : fieldSummary(m.post, m.to);
        // always sent, empty where the message has no such comment: the app's message rows read them unchecked
        i.stReplyInfo = new CommentReplyInfo();
        i.stReplyInfo.stReplyComment = m.comment == null ? none() : refer(m.comment);
        i.stReplyInfo.stReferComment = m.refer == null ? none() : refer(m.refer);
        return i;
    }

    private static MsgParam param(int name, String value) {
        MsgParam p = new MsgParam();
        p.eMsgParamName = name;
        p.sParamValue = value;
        return p;
    }

    /** Deep copy by encoding and decoding (null strings are first replaced by ""). */
    static <T extends JceStruct> T copy(T s) {
        if (s == null) return null;
        fillNulls(s, 0);
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding("UTF-8");
        os.write(s, 0);
        JceInputStream is = new JceInputStream(os.toByteArray());
        is.setServerEncoding("UTF-8");
        return is.read(s, 0, true);
    }

    /**
     * Replaces null String fields by "" throughout a struct (the app's structs read many strings
     * as required, and the codec skips nulls on writing).
     */
    static void fillNulls(Object o, int depth) {
        if (o == null || depth > 32) return;
        if (o instanceof Collection) {
            for (Object e : (Collection<?>) o) fillNulls(e, depth + 1);
        } else if (o instanceof Map) {
            for (Object e : ((Map<?, ?>) o).values()) fillNulls(e, depth + 1);
        } else if (o instanceof JceStruct) {
            for (Class<?> k = o.getClass(); k != JceStruct.class && k != null; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) continue;
                    try {
                        f.setAccessible(true);
                        Object v = f.get(o);
                        if (v == null && f.getType() == String.class) {
                            f.set(o, "");
                        } else {
                            fillNulls(v, depth + 1);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
