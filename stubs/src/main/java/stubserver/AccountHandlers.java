// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Account;

import java.util.ArrayList;

/** Log-in: accounts are keyed by (eAccountType, sUserId) and created on their first log-in. */
final class AccountHandlers {

    static void register(HandlerRegistry r) {
        r.add("circle", "login", new LoginReq(), false, AccountHandlers::login);
    }

    /**
     * Every log-in issues a new session (earlier ones stay valid). A full log-in (eLoginType 1)
     * updates nickname and face when given; a session log-in (eLoginType 2) needs no password.
     */
    static Reply login(Call<LoginReq> c) {
        LoginReq q = c.req;
        String id = HandlerRegistry.empty(q.sUserId) ? q.sOpenId : q.sUserId;
        if (HandlerRegistry.empty(id)) {
            return Reply.fail(HandlerRegistry.BAD_REQUEST);
        }
        Account a = c.state.account(q.eAccountType, id, true);
        if (q.eLoginType == 1) {
            if (!HandlerRegistry.empty(q.sNickname)) a.nickname = q.sNickname;
            if (!HandlerRegistry.empty(q.sFaceIcon)) a.face = q.sFaceIcon;
        }
        if (q.stClientInfo != null) a.client = q.stClientInfo;
        LoginRsp rsp = new LoginRsp();
        rsp.stUser = Views.user(a);
        rsp.stSession = c.state.newSession(a);
        rsp.sGuid = a.guid;
        rsp.vIPInfos = new ArrayList<JoinIPInfo>();
        rsp.eUserRole = a.role;
        UserHandlers.loggedIn(c.state, a);
        return Reply.ok(rsp);
    }
}
