// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.UserSession;
import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import stubserver.ServerState.Account;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Maps servant + function to handlers and turns one WUP request packet into one response packet.
 * Handlers run while holding the state's lock. Add new ones in a register(...) of their area.
 */
final class HandlerRegistry {
    /** Codes shared by several handlers (texts in the app's CommandErrorMessages). */
    static final int OK = 0, ALREADY_DONE = 1, NOT_FOUND_SERVICE = -3, SESSION_INVALID = -101,
            NO_PERMISSION = -90, BAD_REQUEST = -301, UNCLASSIFIED = -901;

    interface Handler<Q extends JceStruct> {
        Reply handle(Call<Q> call);
    }

    /** One decoded call: the request struct and the logged-in user (null only where no session is needed). */
    static final class Call<Q> {
        final ServerState state;
        final Q req;
        final Account user;

        Call(ServerState state, Q req, Account user) {
            this.state = state;
            this.req = req;
            this.user = user;
        }
    }

    /** A return code and the response struct (null: none is sent). */
    static final class Reply {
        final int code;
        final JceStruct body;

        private Reply(int code, JceStruct body) {
            this.code = code;
            this.body = body;
        }

        static Reply ok(JceStruct body) {
            return new Reply(OK, body);
        }

        static Reply fail(int code) {
            return new Reply(code, null);
        }

        /** A failure that still sends a response struct (e.g. one carrying the server's message). */
        static Reply fail(int code, JceStruct body) {
            return new Reply(code, body);
        }
    }

    private final Map<String, Object[]> entries = new HashMap<String, Object[]>(); // {proto, needSession, handler}
    private final Map<String, Object[]> firsts = new HashMap<String, Object[]>(); // tried before entries, see addFirst
    private final ServerState state;

    HandlerRegistry(ServerState state) {
        this.state = state;
        AccountHandlers.register(this);
        CircleHandlers.register(this);
        PostHandlers.register(this);
        MessageHandlers.register(this);
        FileHandlers.register(this);
        WeChatHandlers.register(this);
        DeviceHandlers.register(this);
        NovelHandlers.register(this);
        PostDetailHandlers.register(this);
        SquareHandlers.register(this);
        LiveHandlers.register(this);
        MsgCenterHandlers.register(this);
        UserHandlers.register(this);
        MemberHandlers.register(this);
    }

    /** Adds a handler; proto is an empty request struct of the type the function takes. */
    <Q extends JceStruct> void add(String servant, String func, Q proto, boolean needSession, Handler<Q> h) {
        entries.put(servant + "." + func, new Object[] {proto, needSession, h});
    }

    /**
     * A "circle" handler tried before the one added for the same function (by another area, in
     * any order); it answers null for the requests it leaves to that one.
     */
    <Q extends JceStruct> void addFirst(String func, Q proto, boolean needSession, Handler<Q> h) {
        firsts.put("circle." + func, new Object[] {proto, needSession, h});
    }

    /** A "circle" function that needs a valid session. */
    <Q extends JceStruct> void add(String func, Q proto, Handler<Q> h) {
        add("circle", func, proto, true, h);
    }

    static String requestKey(String servant) {
        return "appinfo".equals(servant) ? "req" : "stReq";
    }

    static String responseKey(String servant) {
        return "appinfo".equals(servant) ? "rsp" : "idcenter4client".equals(servant) ? "stdRsp" : "stRsp";
    }

    /** Answers one request body; null when the body is not a UniPacket at all. */
    byte[] dispatch(byte[] body) {
        UniPacket in = new UniPacket();
        in.setEncodeName("UTF-8");
        try {
            in.decode(body);
        } catch (RuntimeException e) {
            return null;
        }
        String servant = in.getServantName() == null ? "" : in.getServantName();
        String func = in.getFuncName() == null ? "" : in.getFuncName();
        Reply reply;
        try {
            reply = call(servant, func, in);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.fail(UNCLASSIFIED);
        }
        UniPacket out = new UniPacket();
        out.useVersion3();
        out.setEncodeName("UTF-8");
        out.setRequestId(in.getRequestId());
        out.setServantName(servant);
        out.setFuncName(func);
        out.put("", Integer.valueOf(reply.code));
        if (reply.body != null) {
            Views.fillNulls(reply.body, 0);
            out.put(responseKey(servant), reply.body);
        }
        return out.encode();
    }

    @SuppressWarnings("unchecked")
    private Reply call(String servant, String func, UniPacket in) {
        Object[] first = firsts.get(servant + "." + func);
        Reply reply = first == null ? null : call(servant, first, in);
        if (reply != null) return reply;
        Object[] e = entries.get(servant + "." + func);
        if (e == null) return Reply.fail(NOT_FOUND_SERVICE);
        return call(servant, e, in);
    }

    @SuppressWarnings("unchecked")
    private Reply call(String servant, Object[] e, UniPacket in) {
        JceStruct req;
        try {
            req = in.getByClass(requestKey(servant), (JceStruct) e[0]);
        } catch (RuntimeException ex) {
            req = null;
        }
        if (req == null) return Reply.fail(BAD_REQUEST);
        synchronized (state) {
            Account user = state.bySession(sessionOf(req));
            if ((Boolean) e[1] && user == null) return Reply.fail(SESSION_INVALID);
            return ((Handler<JceStruct>) e[2]).handle(new Call<JceStruct>(state, req, user));
        }
    }

    private static UserSession sessionOf(JceStruct req) {
        try {
            Object v = req.getClass().getField("stSession").get(req);
            return v instanceof UserSession ? (UserSession) v : null;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    /** Position just after the element whose id is lastId; 0 for no lastId, -1 if it is not in the list. */
    static <T> int after(List<T> list, String lastId, Function<T, String> idOf) {
        if (empty(lastId)) return 0;
        for (int i = 0; i < list.size(); i++) {
            if (lastId.equals(idOf.apply(list.get(i)))) return i + 1;
        }
        return -1;
    }

    /** count elements from position from (count &lt;= 0: all the rest). */
    static <T> List<T> slice(List<T> list, int from, int count) {
        int start = Math.max(0, Math.min(from, list.size()));
        int end = count <= 0 ? list.size() : Math.min(list.size(), start + count);
        return new ArrayList<T>(list.subList(start, end));
    }
}
