// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.data.jce.circle.*;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.Message;

import java.util.ArrayList;
import java.util.List;

/** A user's messages (comments on its posts, praises, join requests) and the unread counts. */
final class MessageHandlers {

    static void register(HandlerRegistry r) {
        r.add("getMyMessage", new MsgInfoReq(), MessageHandlers::getMyMessage);
        r.add("getNewMsg", new NewMsgReq(), MessageHandlers::getNewMsg);
    }

    /** The caller's messages, newest first, after sLastMsgId (else older than lStartTime). Reading marks all read. */
    static Reply getMyMessage(Call<MsgInfoReq> c) {
        List<Message> mine = new ArrayList<Message>();
        for (int i = c.state.messages.size() - 1; i >= 0; i--) {
            Message m = c.state.messages.get(i);
            if (m.to == c.user && (m.circle == null || !m.circle.disbanded)) mine.add(m);
        }
        int from = HandlerRegistry.after(mine, c.req.sLastMsgId, m -> m.id);
        if (from < 0) {
            from = 0;
            while (from < mine.size() && mine.get(from).time >= c.req.lStartTime) from++;
        }
        List<Message> page = HandlerRegistry.slice(mine, from, c.req.iReqCount <= 0 ? 20 : c.req.iReqCount);
        MsgInfoRsp rsp = new MsgInfoRsp();
        rsp.vMsgInfo = new ArrayList<MsgInfo>();
        for (Message m : page) rsp.vMsgInfo.add(Views.message(m));
        for (Message m : mine) m.read = true;
        rsp.iTotalMsgNum = mine.size();
        rsp.bEnd = from + page.size() >= mine.size();
        return Reply.ok(rsp);
    }

    /** Unread messages (with their ids) and unread letters (letters are kept by later handlers in state.unreadLetters). */
    static Reply getNewMsg(Call<NewMsgReq> c) {
        NewMsgRsp rsp = new NewMsgRsp();
        rsp.vMsgId = new ArrayList<String>();
        for (Message m : c.state.messages) {
            if (m.to == c.user && !m.read && (m.circle == null || !m.circle.disbanded)) rsp.vMsgId.add(m.id);
        }
        rsp.iNewMsgNum = rsp.vMsgId.size();
        Integer letters = c.state.unreadLetters.get(c.user);
        rsp.iNewLetterNum = letters == null ? 0 : letters;
        return Reply.ok(rsp);
    }
}
