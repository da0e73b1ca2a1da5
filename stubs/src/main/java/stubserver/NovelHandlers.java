// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Circle;
import stubserver.ServerState.Post;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Novels bound to circles (resource business 1): a novel's introduction, its chapters in either
 * order, and one chapter. Each chapter is a post of the novel's circle, which carries its comments.
 */
final class NovelHandlers {
    static final int BUSINESS_NOVEL = 1;
    static final int RESOURCE_NOT_FOUND = -1107;

    static final class Novel {
        String id, name, author, kind, brief, image = "", webUrl = "";
        Circle circle;
        final List<Chapter> chapters = new ArrayList<Chapter>(); // first chapter first
    }

    static final class Chapter {
        String id, name, brief;
        Novel novel;
        Post post;
        int order; // 1 for the first chapter
    }

    static void register(HandlerRegistry r) {
        r.add("getResourceIntro", new ResourceIntroReq(), NovelHandlers::getResourceIntro);
        r.add("getResourceSerialList", new ResourceSerialListReq(), NovelHandlers::getResourceSerialList);
        r.add("getSerialInfo", new SerialInfoReq(), NovelHandlers::getSerialInfo);
    }

    /** Seed records: novel|id|circle id|name|author|class|brief|web url and chapter|id|novel id|post id|name|brief. */
    static void seed(ServerState st, String[] f) {
        if (f[0].equals("novel")) {
            Novel n = new Novel();
            n.id = f[1];
            n.circle = st.circles.get(f[2]);
            if (n.circle == null) throw new IllegalArgumentException("unknown id " + f[2]);
            n.name = f[3];
            n.author = f[4];
            n.kind = f[5];
            n.brief = f[6];
            n.webUrl = f[7];
            n.circle.novel = n;
            st.novels.put(n.id, n);
        } else {
            Novel n = st.novels.get(f[2]);
            if (n == null) throw new IllegalArgumentException("unknown id " + f[2]);
            Chapter ch = new Chapter();
            ch.id = f[1];
            ch.novel = n;
            ch.name = f[4];
            ch.brief = f[5];
            ch.post = st.addPost(f[3], n.circle, n.circle.owner, ServerState.textField(ch.name));
            ch.order = n.chapters.size() + 1;
            n.chapters.add(ch);
        }
    }

    /** What a circle's info says of the novel it is bound to. */
    static CircleResourceModule module(Novel n) {
        CircleResourceModule m = new CircleResourceModule();
        m.sResourceId = n.id;
        m.sResourceName = n.name;
        m.eBusinessId = BUSINESS_NOVEL;
        m.bStatusValid = true;
        m.sLogo = n.image;
        m.sLatestSerial = n.chapters.isEmpty() ? "" : n.chapters.get(n.chapters.size() - 1).id;
        m.iCommentNum = n.chapters.isEmpty() ? 0 : n.chapters.get(0).post.liveComments().size();
        m.sReferPostId = n.chapters.isEmpty() ? "" : n.chapters.get(0).post.id;
        m.sJumpUrl = n.webUrl;
        return m;
    }

    private static Novel novel(Call<?> c, int business, String id) {
        Novel n = id == null ? null : c.state.novels.get(id);
        return n == null || business != BUSINESS_NOVEL || c.state.circle(n.circle.id) == null ? null : n;
    }

    static ResourceSerialItem item(Chapter ch) {
        ResourceSerial s = new ResourceSerial();
        s.sSerialId = ch.id;
        s.sResourceId = ch.novel.id;
        s.sName = ch.name;
        s.sBrief = ch.brief;
        s.lTime = ch.post.time;
        s.eBusinessId = BUSINESS_NOVEL;
        s.sPostId = ch.post.id;
        s.iOrderId = ch.order;
        s.sSerialWebUrl = ch.novel.webUrl + "/" + ch.id;
        ResourceSerialItem it = new ResourceSerialItem();
        it.stSerial = s;
        it.iCommentNum = ch.post.liveComments().size();
        return it;
    }

    static Reply getResourceIntro(Call<ResourceIntroReq> c) {
        Novel n = novel(c, c.req.eBusinessId, c.req.sResourceId);
        if (n == null) return Reply.fail(RESOURCE_NOT_FOUND);
        CircleResourceModule m = module(n);
        ResourceIntro i = new ResourceIntro();
        i.sResourceId = n.id;
        i.sName = n.name;
        i.sAuthor = n.author;
        i.sBrief = n.brief;
        i.sClass = n.kind;
        i.sImage = n.image;
        i.eBusinessId = BUSINESS_NOVEL;
        i.bHaveSerial = !n.chapters.isEmpty();
        i.sLatestSerialId = m.sLatestSerial;
        i.sResourceWebUrl = n.webUrl;
        i.sReferPostId = m.sReferPostId;
        i.iCommentNum = m.iCommentNum;
        i.sResourcePostId = m.sReferPostId;
        ResourceIntroRsp rsp = new ResourceIntroRsp();
        rsp.stResourceIntro = i;
        return Reply.ok(rsp);
    }

    /**
     * iIndexOrder 1 first chapter first, else latest first; iReqCount chapters (20 when 0) after
     * sLastSerialId, else after lLastSerialTime (none: from the start). An empty page is the end.
     */
    static Reply getResourceSerialList(Call<ResourceSerialListReq> c) {
        ResourceSerialListReq q = c.req;
        Novel n = novel(c, q.eBusinessId, q.sResourceId);
        if (n == null) return Reply.fail(RESOURCE_NOT_FOUND);
        boolean forward = q.iIndexOrder == 1;
        List<Chapter> list = new ArrayList<Chapter>(n.chapters);
        if (!forward) Collections.reverse(list);
        int from = HandlerRegistry.after(list, q.sLastSerialId, ch -> ch.id);
        if (from < 0) {
            from = 0;
            while (from < list.size() && q.lLastSerialTime > 0
                    && (forward ? list.get(from).post.time <= q.lLastSerialTime : list.get(from).post.time >= q.lLastSerialTime)) {
                from++;
            }
        }
        ResourceSerialListRsp rsp = new ResourceSerialListRsp();
        rsp.vSerialItem = new ArrayList<ResourceSerialItem>();
        for (Chapter ch : HandlerRegistry.slice(list, from, q.iReqCount <= 0 ? 20 : q.iReqCount)) rsp.vSerialItem.add(item(ch));
        return Reply.ok(rsp);
    }

    /** One chapter, by its id (or by its post id). */
    static Reply getSerialInfo(Call<SerialInfoReq> c) {
        Novel n = novel(c, c.req.eBusinessId, c.req.sResourceId);
        if (n == null) return Reply.fail(RESOURCE_NOT_FOUND);
        for (Chapter ch : n.chapters) {
            if (ch.id.equals(c.req.sSerialId) || (HandlerRegistry.empty(c.req.sSerialId) && ch.post.id.equals(c.req.sPostId))) {
                if (c.state.post(ch.post.id) == null) break;
                SerialInfoRsp rsp = new SerialInfoRsp();
                rsp.stSerialItem = item(ch);
                rsp.stPostDetail = Views.detail(ch.post, c.user);
                return Reply.ok(rsp);
            }
        }
        return Reply.fail(RESOURCE_NOT_FOUND);
    }
}
