// Stand-in for the app's push server, written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.MTT.CommMsg;
import com.dw.quan.MTT.Command;
import com.dw.quan.MTT.JceEncoder;
import com.dw.quan.MTT.PushData;
import com.dw.quan.MTT.PushReq;
import com.dw.quan.MTT.PushRsp;
import com.dw.quan.data.jce.circle.CirclePushNotifyInfo;
import com.dw.quan.data.jce.circle.PushLetterInfo;
import com.dw.quan.data.jce.circle.PushMsgInfo;
import com.dw.quan.data.jce.circle.UserAccount;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import stubserver.ServerState.Account;
import stubserver.ServerState.Letter;
import stubserver.ServerState.Message;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The push server on 127.0.0.1, beside a QuanServer whose state it watches. Frames both ways are
 * [u16 length, counting itself][body]; a length of 0xFF00 or more is a heartbeat (answered with
 * 0xFF04 while heartbeats are answered), any other body is a JCE Command. Command 3 registers: its
 * body, encoded with the all-zero key, is a PushReq whose vGuid is the guid the login gave out.
 * Each message or letter the Quan server stores for a registered user goes to it as command 4: an
 * encoded PushRsp with one PushData of type 4, a CommMsg holding a CirclePushNotifyInfo
 * (eNotifyType 4 with a PushLetterInfo for a letter, 1 with a PushMsgInfo for a message).
 */
public final class PushServer {
    static final int APP_ID = 170901, INTERVAL = 180;
    private static final byte[] KEY = new byte[16];

    private final ServerState state;
    private final ServerSocket socket;
    private final ExecutorService pool;
    private final List<Client> clients = new CopyOnWriteArrayList<Client>();
    private final AtomicInteger registrations = new AtomicInteger(), msgIds = new AtomicInteger();
    private volatile boolean answerHeartbeats = true;

    private final class Client {
        final Socket socket;
        volatile Account user;

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(byte[] frame) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write(frame);
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private PushServer(ServerState state, ServerSocket socket, ExecutorService pool) {
        this.state = state;
        this.socket = socket;
        this.pool = pool;
    }

    /** Binds a free port on 127.0.0.1 and pushes what quan stores from now on. */
    public static PushServer start(QuanServer quan) {
        try {
            ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            final AtomicInteger n = new AtomicInteger();
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "push-stub-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            PushServer server = new PushServer(quan.state, socket, pool);
            synchronized (quan.state) {
                quan.state.onStored = server::stored;
            }
            pool.execute(server::accept);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in push server", e);
        }
    }

    /** host:port, what the app's setting quan.push takes. */
    public String getAddress() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    /** Whether heartbeats get their answer (default yes); unanswered, the app reconnects. */
    public void setHeartbeatAnswered(boolean answered) {
        answerHeartbeats = answered;
    }

    /** Register frames received so far, from every connection. */
    public int getRegistrations() {
        return registrations.get();
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
        for (Client c : clients) c.close();
        pool.shutdownNow();
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Client c = new Client(socket.accept());
                clients.add(c);
                pool.execute(() -> serve(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Client c) {
        try {
            DataInputStream in = new DataInputStream(c.socket.getInputStream());
            while (true) {
                int len = in.readUnsignedShort();
                if (len >= 0xFF00) {
                    if (len == 0xFF05) in.skipBytes(in.readUnsignedShort()); // a heartbeat with payload
                    if (answerHeartbeats) c.send(new byte[] {(byte) 0xFF, 0x04});
                    continue;
                }
                byte[] body = new byte[len - 2];
                in.readFully(body);
                Command cmd = decode(new Command(), body);
                if (cmd.shCmdId == 3) register(c, cmd);
            }
        } catch (IOException | RuntimeException e) {
            c.close();
        }
    }

    private void register(Client c, Command cmd) {
        byte[] plain = new JceEncoder(KEY).decode(cmd.vCmdBody);
        PushReq req = plain == null ? null : decode(new PushReq(), plain);
        String guid = req == null || req.vGuid == null ? "" : new String(req.vGuid, StandardCharsets.UTF_8);
        synchronized (state) {
            c.user = state.accounts.values().stream().filter(a -> guid.equals(a.guid)).findFirst().orElse(null);
        }
        registrations.incrementAndGet();
        c.send(frame(c.user == null ? -3 : 0, null));
    }

    /** Called by the Quan server's state, under its lock, for each message or letter it stores. */
    private void stored(Object o) {
        Account to;
        CirclePushNotifyInfo info = new CirclePushNotifyInfo();
        String alert;
        if (o instanceof Letter) {
            Letter l = (Letter) o;
            to = l.to;
            PushLetterInfo p = new PushLetterInfo();
            p.sLetterId = l.id;
            p.stFromUser = new UserAccount(l.from.type, l.from.id);
            p.lTime = l.time;
            p.sContent = l.text;
            info.eNotifyType = 4;
            info.sTitle = l.from.nickname;
            info.sContent = l.text;
            info.lTime = l.time;
            info.vNotifyData = encode(p);
            alert = l.from.nickname + "：" + l.text;
        } else {
            Message m = (Message) o;
            to = m.to;
            PushMsgInfo p = new PushMsgInfo();
            p.sMsgId = m.id;
            p.eMsgType = m.type;
            p.sCircleId = m.circle == null ? "" : m.circle.id;
            p.sPostId = m.post == null ? "" : m.post.id;
            p.sCommentId = m.comment == null ? "" : m.comment.id;
            info.eNotifyType = 1;
            info.sTitle = m.from == null ? "" : m.from.nickname;
            info.sContent = m.text == null ? "" : m.text;
            info.lTime = m.time;
            info.vNotifyData = encode(p);
            alert = info.sTitle + " " + info.sContent;
        }
        CommMsg comm = new CommMsg();
        comm.sAlertText = alert;
        comm.vAppMsgData = encode(info);
        PushData data = new PushData();
        data.iAppId = APP_ID;
        data.iMsgId = msgIds.incrementAndGet();
        data.cMsgType = 4;
        data.vbData = encode(comm);
        data.sUid = to.id;
        ArrayList<PushData> list = new ArrayList<PushData>();
        list.add(data);
        byte[] frame = frame(0, list);
        for (Client c : clients) {
            if (c.user == to) pool.execute(() -> c.send(frame));
        }
    }

    /** Command 4 holding an encoded PushRsp. */
    private static byte[] frame(int code, ArrayList<PushData> messages) {
        PushRsp rsp = new PushRsp();
        rsp.eRtnCode = code;
        rsp.iNextInterval = INTERVAL;
        rsp.vMsgData = messages;
        Command cmd = new Command();
        cmd.shCmdId = 4;
        cmd.vCmdBody = new JceEncoder(KEY).encode(encode(rsp));
        byte[] body = encode(cmd);
        byte[] out = new byte[body.length + 2];
        out[0] = (byte) (out.length >> 8);
        out[1] = (byte) out.length;
        System.arraycopy(body, 0, out, 2, body.length);
        return out;
    }

    private static byte[] encode(JceStruct s) {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding("UTF-8");
        s.writeTo(os);
        return os.toByteArray();
    }

    private static <T extends JceStruct> T decode(T s, byte[] data) {
        JceInputStream is = new JceInputStream(data);
        is.setServerEncoding("UTF-8");
        s.readFrom(is);
        return s;
    }
}
