// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Account;
import stubserver.ServerState.Circle;
import stubserver.ServerState.Letter;
import stubserver.ServerState.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The message centre's side: private letters (send, a conversation's history, the conversation list) and approving join requests. */
final class MsgCenterHandlers {
    static final int USER_NOT_FOUND = -606, APPROVE_DENIED = -313;
    /** A letter holding one of these is filtered: answered with an empty id and not stored. */
    static final String[] FILTERED = {"代开发票", "刷单"};

    static void register(HandlerRegistry r) {
        r.add("postLetter", new PostLetterReq(), MsgCenterHandlers::postLetter);
        r.add("getLetter", new GetLetterReq(), MsgCenterHandlers::getLetter);
        r.add("getLetterUserList", new LetterUserListReq(), MsgCenterHandlers::getLetterUserList);
        // the owner's session comes as stOwner, so the handler looks it up itself
        r.add("circle", "approve", new UserApproveReq(), false, MsgCenterHandlers::approve);
    }

    static Reply postLetter(Call<PostLetterReq> c) {
        Account to = c.state.findUser(c.req.stReceiver);
        if (to == null) return Reply.fail(USER_NOT_FOUND);
        String text = c.req.stLetterField == null ? null : c.req.stLetterField.sText;
        if (to == c.user || HandlerRegistry.empty(text)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        PostLetterRsp rsp = new PostLetterRsp();
        rsp.lTime = c.state.now();
        for (String word : FILTERED) {
            if (text.contains(word)) {
                rsp.sErrorMsg = "命中敏感的过滤关键词！";
                return Reply.ok(rsp);
            }
        }
        Letter l = new Letter();
        l.id = c.state.newId("l", null);
        l.from = c.user;
        l.to = to;
        l.text = text;
        l.time = rsp.lTime;
        c.state.letters.add(l);
        c.state.unreadLetters.merge(to, 1, Integer::sum);
        if (c.state.onStored != null) c.state.onStored.accept(l);
        rsp.sId = l.id;
        return Reply.ok(rsp);
    }

    static List<Letter> between(ServerState st, Account a, Account b) {
        List<Letter> out = new ArrayList<Letter>();
        for (int i = st.letters.size() - 1; i >= 0; i--) {
            Letter l = st.letters.get(i);
            if ((l.from == a && l.to == b) || (l.from == b && l.to == a)) out.add(l);
        }
        return out;
    }

    static LetterInfo info(Letter l) {
        LetterInfo i = new LetterInfo();
        i.sId = l.id;
        i.stSender = Views.user(l.from);
        i.stReceiver = Views.user(l.to);
        i.stLetterField = new LetterField();
        i.stLetterField.eType = 1;
        i.stLetterField.sText = l.text;
        i.lTime = l.time;
        return i;
    }

    /**
     * The conversation with stFromUser, newest first, older than sStartId (else than lStartTime,
     * when given). Reading marks the peer's letters read.
     */
    static Reply getLetter(Call<GetLetterReq> c) {
        Account peer = c.state.findUser(c.req.stFromUser);
        if (peer == null) return Reply.fail(USER_NOT_FOUND);
        List<Letter> all = between(c.state, c.user, peer);
        int from = HandlerRegistry.after(all, c.req.sStartId, l -> l.id);
        if (from < 0 || (from == 0 && c.req.lStartTime > 0)) {
            from = 0;
            while (c.req.lStartTime > 0 && from < all.size() && all.get(from).time >= c.req.lStartTime) from++;
        }
        List<Letter> page = HandlerRegistry.slice(all, from, c.req.iCount <= 0 ? 10 : c.req.iCount);
        from += page.size();
        GetLetterRsp rsp = new GetLetterRsp();
        rsp.vLetterInfo = new ArrayList<LetterInfo>();
        for (Letter l : page) rsp.vLetterInfo.add(info(l));
        Letter last = page.isEmpty() ? null : page.get(page.size() - 1);
        rsp.lNextStartTime = last == null ? c.req.lStartTime : last.time;
        rsp.sNextStartId = last == null ? c.req.sStartId : last.id;
        rsp.isEnd = from >= all.size();
        int read = 0;
        for (Letter l : all) {
            if (l.to == c.user && !l.read) {
                l.read = true;
                read++;
            }
        }
        c.state.unreadLetters.merge(c.user, -read, Integer::sum);
        return Reply.ok(rsp);
    }

    /**
     * One row per user the caller has letters with, latest conversation first, after the row of
     * stStartUser (else older than lStartTime, when given); iNewLetterNum counts all unread letters.
     */
    static Reply getLetterUserList(Call<LetterUserListReq> c) {
        Map<Account, NewLetterNumberInfo> rows = new LinkedHashMap<Account, NewLetterNumberInfo>();
        for (int i = c.state.letters.size() - 1; i >= 0; i--) {
            Letter l = c.state.letters.get(i);
            Account peer = l.from == c.user ? l.to : l.to == c.user ? l.from : null;
            if (peer == null) continue;
            NewLetterNumberInfo row = rows.get(peer);
            if (row == null) {
                row = new NewLetterNumberInfo();
                row.stSender = Views.user(peer);
                row.lNewTime = l.time;
                row.stNewLetter = info(l);
                rows.put(peer, row);
            }
            if (l.to == c.user && !l.read) row.iNumber++;
        }
        List<NewLetterNumberInfo> all = new ArrayList<NewLetterNumberInfo>(rows.values());
        UserAccount start = c.req.stStartUser;
        int from = start == null ? 0 : HandlerRegistry.after(all, start.sUserId,
                r -> r.stSender.eAccountType == start.eAccountType ? r.stSender.sUserId : null);
        if (from < 0 || (from == 0 && c.req.lStartTime > 0)) {
            from = 0;
            while (c.req.lStartTime > 0 && from < all.size() && all.get(from).lNewTime >= c.req.lStartTime) from++;
        }
        List<NewLetterNumberInfo> page = HandlerRegistry.slice(all, from, c.req.iCount <= 0 ? 50 : c.req.iCount);
        LetterUserListRsp rsp = new LetterUserListRsp();
        rsp.vLetterUserList = new ArrayList<NewLetterNumberInfo>(page);
        Integer unread = c.state.unreadLetters.get(c.user);
        rsp.iNewLetterNum = unread == null ? 0 : unread;
        rsp.isEnd = from + page.size() >= all.size();
        return Reply.ok(rsp);
    }

    /** An owner or admin lets a user who asked to join in; the join request reads as accepted (1). */
    static Reply approve(Call<UserApproveReq> c) {
        Account owner = c.state.bySession(c.req.stOwner);
        if (owner == null) return Reply.fail(HandlerRegistry.SESSION_INVALID);
        Circle ci = c.state.circle(c.req.sCircleId);
        if (ci == null) return Reply.fail(CircleHandlers.CIRCLE_NOT_FOUND);
        Account applicant = c.state.findUser(c.req.stAppliedUser);
        if (!ci.canManage(owner) || applicant == null || !ci.pending.remove(applicant)) {
            return Reply.fail(APPROVE_DENIED);
        }
        ci.members.put(applicant, ServerState.ROLE_MEMBER);
        c.state.event(ci, "follow", applicant);
        for (Message m : c.state.messages) {
            if (m.type == 1 && m.circle == ci && m.from == applicant && m.state == 0) m.state = 1;
        }
        UserApproveRsp rsp = new UserApproveRsp();
        rsp.iRtnCode = 0;
        return Reply.ok(rsp);
    }
}
