// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.ClientInfo;
import com.dw.quan.data.jce.circle.PostFieldDetail;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.jce.circle.VoteInfo;
import com.dw.quan.data.jce.circle.VoteItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Everything the stand-in server knows, in memory. Whoever reads or changes it holds this
 * object's lock (the dispatcher does so around every call).
 */
final class ServerState {
    static final int CREATE_QUOTA = 5;
    static final int ROLE_NONE = 0, ROLE_MEMBER = 1, ROLE_OWNER = 2, ROLE_ADMIN = 3, ROLE_MUTED = 4;

    static final class Account {
        int type;
        String id, nickname, face = "", guid;
        ClientInfo client; // last reportClientInfo
        String pushToken = "";
        int role; // platform role: 3 admin, 6 super admin
    }

    /** One WeChat user as WeChat's side knows it (the app signs in with its unionid). */
    static final class WeChatUser {
        String openid, unionid, nickname, face = "", accessToken, refreshToken;
        long expiresAt; // of the access token, ms
    }

    static final class Circle {
        String id, name, icon = "", brief = "", background = "";
        int subject;
        Account owner;
        boolean approval, visible = true, disbanded, frozen; // frozen: its posts are locked (-203)
        long created;
        final LinkedHashMap<Account, Integer> members = new LinkedHashMap<Account, Integer>(); // -> role
        final LinkedHashSet<Account> pending = new LinkedHashSet<Account>(); // asked to join
        final Map<Account, Integer> scores = new HashMap<Account, Integer>();
        final Map<Account, String> lastCheckin = new HashMap<Account, String>(); // yyyy-MM-dd
        NovelHandlers.Novel novel; // the novel the circle is bound to, if any
        final List<Object[]> events = new ArrayList<Object[]>(); // {"visit"/"read"/"praise"/"follow"/"unfollow", Account, time}

        int role(Account a) {
            Integer r = members.get(a);
            return r == null ? ROLE_NONE : r;
        }

        boolean canManage(Account a) {
            return role(a) == ROLE_OWNER || role(a) == ROLE_ADMIN;
        }
    }

    static final class Post {
        String id;
        Circle circle;
        Account author;
        PostFieldDetail field; // as written; images/voices get their URLs when uploads finish
        long time, lastActive;
        boolean nice, top, sink, deleted, floated; // floated: floated up (ePostType 3)
        int views, floors;
        Post topic; // the topic this post was published into
        Circle from; // the circle a forwarded post comes from
        final LinkedHashSet<Account> praisers = new LinkedHashSet<Account>();
        final LinkedHashMap<Account, Integer> votes = new LinkedHashMap<Account, Integer>(); // -> option position
        final List<Comment> comments = new ArrayList<Comment>();

        List<Comment> liveComments() {
            return comments.stream().filter(c -> !c.deleted).collect(Collectors.toList());
        }
    }

    static final class Comment {
        String id;
        Post post;
        Account author;
        PostFieldDetail field;
        Comment refer; // the comment this one replies to
        long time;
        int floor;
        boolean nice, deleted;
        final LinkedHashSet<Account> praisers = new LinkedHashSet<Account>();
    }

    /** Types: 1 join request, 5 comment on your post, 10 reply to your comment, 7 praise of your post, 6 praise of your comment. */
    static final class Message {
        String id, text;
        Account to, from;
        int type, state = -1; // state >= 0 is sent as MsgParam 4 (0 = join request not yet answered)
        Circle circle;
        Post post;
        Comment comment, refer;
        long time;
        boolean read;
    }

    /** A private letter; read once its receiver has fetched the conversation. */
    static final class Letter {
        String id, text;
        Account from, to;
        long time;
        boolean read;
    }

    static final class StoredFile {
        String id, name = "", pid = "";
        Account owner;
        int size, totalFragments, type, index;
        final TreeMap<Integer, byte[]> parts = new TreeMap<Integer, byte[]>(); // by begin offset
        byte[] data; // set once complete

        String contentType() {
            String n = name.toLowerCase();
            return n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".png") ? "image/png"
                    : n.endsWith(".gif") ? "image/gif" : n.endsWith(".amr") ? "audio/amr" : n.endsWith(".mp3") ? "audio/mpeg" : "application/octet-stream";
        }
    }

    final Map<String, Account> accounts = new LinkedHashMap<String, Account>(); // "type:id"
    final Map<String, Object[]> sessions = new HashMap<String, Object[]>(); // key -> {auth, Account}
    final LinkedHashMap<Integer, String[]> subjects = new LinkedHashMap<Integer, String[]>(); // id -> {name, icon}
    final LinkedHashMap<String, Circle> circles = new LinkedHashMap<String, Circle>();
    final LinkedHashMap<String, Post> posts = new LinkedHashMap<String, Post>();
    final Map<String, Comment> comments = new HashMap<String, Comment>();
    final List<Message> messages = new ArrayList<Message>();
    final Map<String, StoredFile> files = new HashMap<String, StoredFile>();
    final Map<Account, Integer> unreadLetters = new HashMap<Account, Integer>();
    final List<Letter> letters = new ArrayList<Letter>(); // oldest first
    java.util.function.Consumer<Object> onStored; // told of each Message and Letter stored for a user (the push stand-in)
    final Map<String, WeChatUser> wechatByCode = new HashMap<String, WeChatUser>(); // auth code -> user
    final Map<String, String> pushTokens = new HashMap<String, String>(); // device id (hex) -> token
    final Map<String, NovelHandlers.Novel> novels = new LinkedHashMap<String, NovelHandlers.Novel>();
    final List<String[]> operated = new ArrayList<String[]>(); // the square's banner: {circle id, title, image}
    final LinkedHashSet<String> filterWords = new LinkedHashSet<String>();
    final Map<Account, Map<String, Long>> seenPosts = new HashMap<Account, Map<String, Long>>(); // circle id -> last look
    final LiveHandlers.State live = new LiveHandlers.State();
    final UserHandlers.State profiles = new UserHandlers.State();
    String baseUrl = "";
    int uploadPieceSize = 64 * 1024;
    long storageLimit = Long.MAX_VALUE; // bytes the uploaded files may take
    private long lastTime, clockOffset;
    private int seq;

    /** Now in microseconds (what the app shows), strictly increasing from call to call (setClock starts it over). */
    long now() {
        lastTime = Math.max((System.currentTimeMillis() + clockOffset) * 1000L, lastTime + 1);
        return lastTime;
    }

    /** Sets the clock off the real one by offset ms (tests act on another day). */
    void setClock(long offset) {
        clockOffset = offset;
        lastTime = 0;
    }

    /** What a user did in a circle, kept for its owner's statistics. */
    void event(Circle c, String what, Account who) {
        c.events.add(new Object[] {what, who, now()});
    }

    /** A post's detail fetched: a read of the post. */
    void read(Post p, Account who) {
        p.views++;
        event(p.circle, "read", who);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    String newId(String prefix, Map<String, ?> taken) {
        String id;
        do {
            id = prefix + (++seq);
        } while (taken != null && taken.containsKey(id));
        return id;
    }

    Account account(int type, String id, boolean create) {
        Account a = accounts.get(type + ":" + id);
        if (a == null && create) {
            a = new Account();
            a.type = type;
            a.id = id;
            a.nickname = "user" + id;
            a.guid = "guid-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            accounts.put(type + ":" + id, a);
        }
        return a;
    }

    /** The user a UserAccount names; type 0 matches any account type. */
    Account findUser(UserAccount ua) {
        if (ua == null || ua.sUserId == null) return null;
        Account a = account(ua.eAccountType, ua.sUserId, false);
        return a != null || ua.eAccountType != 0 ? a
                : accounts.values().stream().filter(x -> x.id.equals(ua.sUserId)).findFirst().orElse(null);
    }

    UserSession newSession(Account a) {
        UserSession s = new UserSession();
        s.sSessionKey = "sk-" + UUID.randomUUID();
        s.sSessionAuth = "sa-" + UUID.randomUUID();
        sessions.put(s.sSessionKey, new Object[] {s.sSessionAuth, a});
        return s;
    }

    Account bySession(UserSession s) {
        Object[] e = s == null || s.sSessionKey == null ? null : sessions.get(s.sSessionKey);
        return e != null && e[0].equals(s.sSessionAuth) ? (Account) e[1] : null;
    }

    /** A circle that exists and is not disbanded, else null. */
    Circle circle(String id) {
        Circle c = id == null ? null : circles.get(id);
        return c == null || c.disbanded ? null : c;
    }

    /** A post that is not deleted and whose circle is alive, else null. */
    Post post(String id) {
        Post p = id == null ? null : posts.get(id);
        return p == null || p.deleted || p.circle.disbanded ? null : p;
    }

    Comment comment(String id) {
        Comment c = id == null ? null : comments.get(id);
        return c == null || c.deleted || post(c.post.id) == null ? null : c;
    }

    List<Circle> activeCircles() {
        return circles.values().stream().filter(c -> !c.disbanded).collect(Collectors.toList());
    }

    List<Circle> circlesOf(Account a) {
        return activeCircles().stream().filter(c -> c.members.containsKey(a)).collect(Collectors.toList());
    }

    List<Post> livePosts() {
        return posts.values().stream().filter(p -> post(p.id) != null).collect(Collectors.toList());
    }

    int ownedCircles(Account a) {
        return (int) activeCircles().stream().filter(c -> c.owner == a).count();
    }

    /** Records a message for {@code to}; none when there is no recipient or it is the sender. */
    Message notify(Account to, Account from, int type, Circle c, Post p, Comment cm, Comment refer, String text) {
        if (to == null || to == from) return null;
        Message m = new Message();
        m.id = newId("msg", null);
        m.to = to;
        m.from = from;
        m.type = type;
        m.circle = c;
        m.post = p;
        m.comment = cm;
        m.refer = refer;
        m.text = text;
        m.time = now();
        messages.add(m);
        if (onStored != null) onStored.accept(m);
        return m;
    }

    Circle addCircle(String id, String name, Account owner) {
        Circle c = new Circle();
        c.id = id == null ? newId("q_1000_", circles) : id;
        c.name = name;
        c.owner = owner;
        c.created = now();
        c.members.put(owner, ROLE_OWNER);
        circles.put(c.id, c);
        return c;
    }

    Post addPost(String id, Circle c, Account author, PostFieldDetail field) {
        if (field.stVote != null && field.stVote.vVoteItems != null) {
            for (int i = 0; i < field.stVote.vVoteItems.size(); i++) field.stVote.vVoteItems.get(i).iIndexNo = i;
        }
        Post p = new Post();
        p.id = id == null ? newId("1000_", posts) : id;
        p.circle = c;
        p.author = author;
        p.field = field;
        p.time = p.lastActive = now();
        posts.put(p.id, p);
        return p;
    }

    Comment addComment(String id, Post p, Account author, PostFieldDetail field, Comment refer) {
        Comment c = new Comment();
        c.id = id == null ? newId("cm", comments) : id;
        c.post = p;
        c.author = author;
        c.field = field;
        c.refer = refer;
        c.time = p.lastActive = now();
        c.floor = ++p.floors;
        p.comments.add(c);
        comments.put(c.id, c);
        return c;
    }

    static PostFieldDetail textField(String text) {
        PostFieldDetail d = new PostFieldDetail();
        d.eFieldFlag = 1;
        d.sText = text;
        return d;
    }

    /** Reads the seed; the format is described at the top of stubserver/seed.txt. */
    void loadSeed(Reader in) throws IOException {
        Map<String, Account> users = new HashMap<String, Account>();
        BufferedReader r = new BufferedReader(in);
        String line;
        for (int no = 1; (line = r.readLine()) != null; no++) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            try {
                if (f[0].equals("user")) {
                    Account a = account(Integer.parseInt(f[1]), f[2], true);
                    a.nickname = f[3];
                    a.face = f[4];
                    if (f.length > 5) a.role = Integer.parseInt(f[5]);
                    users.put(f[2], a);
                } else if (f[0].equals("wechat")) {
                    WeChatUser w = new WeChatUser();
                    w.unionid = f[2];
                    w.openid = f[3];
                    w.nickname = f[4];
                    w.face = f[5];
                    w.refreshToken = "wxrt-" + UUID.randomUUID();
                    wechatByCode.put(f[1], w);
                } else if (f[0].equals("subject")) {
                    subjects.put(Integer.parseInt(f[1]), new String[] {f[2], f[3]});
                } else if (f[0].equals("circle")) {
                    Circle c = addCircle(f[1], f[2], need(users, f[4]));
                    c.subject = Integer.parseInt(f[3]);
                    c.approval = f[5].equals("1");
                    c.visible = f[6].equals("1");
                    c.brief = f[7];
                    c.icon = f[8];
                    c.background = f[9];
                } else if (f[0].equals("operate")) {
                    need(circles, f[1]);
                    operated.add(new String[] {f[1], f[2], f[3]});
                } else if (f[0].equals("frozen")) {
                    need(circles, f[1]).frozen = true;
                } else if (f[0].equals("member")) {
                    need(circles, f[1]).members.put(need(users, f[2]), Integer.parseInt(f[3]));
                } else if (f[0].equals("post")) {
                    PostFieldDetail d = textField(f[4]);
                    if (f.length > 6 && !f[6].isEmpty()) {
                        d.eFieldFlag = 4;
                        d.stVote = new VoteInfo();
                        d.stVote.sVoteTitle = f[5];
                        d.stVote.vVoteItems = new ArrayList<VoteItem>();
                        for (String opt : f[6].split(";")) {
                            VoteItem vi = new VoteItem();
                            vi.sText = opt;
                            d.stVote.vVoteItems.add(vi);
                        }
                    }
                    addPost(f[1], need(circles, f[2]), need(users, f[3]), d);
                } else if (f[0].equals("topic")) {
                    addPost(f[1], need(circles, f[2]), need(users, f[3]), textField(f[4])).field.eContentType = PostDetailHandlers.TOPIC;
                } else if (f[0].equals("subpost")) {
                    Post sub = addPost(f[1], need(posts, f[2]).circle, need(users, f[3]), textField(f[4]));
                    sub.topic = posts.get(f[2]);
                    sub.field.eContentType = 1; // as the app writes a post into a topic
                } else if (f[0].equals("comment")) {
                    addComment(f[1], need(posts, f[2]), need(users, f[3]), textField(f[4]), null);
                } else if (f[0].equals("novel") || f[0].equals("chapter")) {
                    NovelHandlers.seed(this, f);
                } else if (f[0].equals("letter")) {
                    Letter l = new Letter();
                    l.id = newId("l", null);
                    l.from = need(users, f[1]);
                    l.to = need(users, f[2]);
                    l.text = f[3];
                    l.time = now();
                    letters.add(l);
                    unreadLetters.merge(l.to, 1, Integer::sum);
                } else if (!live.seed(f, users) && !profiles.seed(f, users)) {
                    throw new IllegalArgumentException("unknown record " + f[0]);
                }
            } catch (RuntimeException e) {
                throw new IllegalArgumentException("seed line " + no + ": " + line, e);
            }
        }
    }

    private static <T> T need(Map<String, T> known, String id) {
        T t = known.get(id);
        if (t == null) throw new IllegalArgumentException("unknown id " + id);
        return t;
    }
}
