// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A small working Quan server on 127.0.0.1: any POST (outside /file/) is a WUP call (a UniPacket
 * naming servant and function), answered with a UniPacket holding the return code under "" and
 * the response struct under the servant's response key; GET /file/&lt;id&gt; serves an uploaded file,
 * GET /sns/... is WeChat's HTTP API (the app's base for it is the system property quan.wechat = getUrl()),
 * GET /quan/... the web pages under the app's ServerConfig.getQuanUrl().
 * State lives in memory and starts from stubserver/seed.txt.
 */
public final class QuanServer {
    static final String SEED = "/stubserver/seed.txt";

    private final HttpServer http;
    private final ExecutorService pool;
    final ServerState state; // the push stand-in watches it
    private final HandlerRegistry registry;

    private QuanServer(HttpServer http, ExecutorService pool, ServerState state) {
        this.http = http;
        this.pool = pool;
        this.state = state;
        this.registry = new HandlerRegistry(state);
    }

    /** Binds a free port on 127.0.0.1, loads the seed and starts serving. */
    public static QuanServer start() {
        try {
            ServerState state = new ServerState();
            InputStream seed = openSeed();
            try {
                state.loadSeed(new InputStreamReader(seed, StandardCharsets.UTF_8));
            } finally {
                seed.close();
            }
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            final AtomicInteger n = new AtomicInteger();
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "quan-stub-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            });
            QuanServer server = new QuanServer(http, pool, state);
            state.baseUrl = server.getUrl();
            http.setExecutor(pool);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in Quan server", e);
        }
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = QuanServer.class.getResourceAsStream(SEED);
        if (in == null) throw new IOException("seed " + SEED + " is not on the class path");
        return in;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Piece size answered to uploads (default 64 KiB, the app's own default). */
    public void setUploadPieceSize(int bytes) {
        synchronized (state) {
            state.uploadPieceSize = bytes;
        }
    }

    /** The last SMS code the server sent to a phone number (null: none). */
    public String smsTo(String phone) {
        synchronized (state) {
            return LiveHandlers.smsTo(state, phone);
        }
    }

    /** Bytes the uploaded files may take in all; past it uploads are refused (-502). */
    public void setStorageLimit(long bytes) {
        synchronized (state) {
            state.storageLimit = bytes;
        }
    }

    /** The latest app version, which upgrade compares the app's with (seed: version|...). */
    public void setLatestVersion(String version) {
        synchronized (state) {
            state.profiles.latestVersion = version;
        }
    }

    /** Moves the server's clock by the given ms (0: the real clock); what happens from then on is stamped so. */
    public void setClockOffset(long millis) {
        synchronized (state) {
            state.setClock(millis);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            if (path.startsWith("/file/") && "GET".equals(method)) {
                ServerState.StoredFile f;
                byte[] data;
                synchronized (state) {
                    f = state.files.get(path.substring("/file/".length()));
                    data = f == null ? null : f.data;
                }
                if (data == null) reply(ex, 404, null, "no such file");
                else reply(ex, 200, f.contentType(), data);
            } else if (path.startsWith("/sns/") && "GET".equals(method)) {
                String json;
                synchronized (state) {
                    json = WeChatHandlers.sns(state, path.substring("/sns/".length()), ex.getRequestURI().getRawQuery());
                }
                // UTF-8 bytes under a Latin-1 label: the app re-decodes the nickname's chars as UTF-8
                if (json == null) reply(ex, 404, null, "no such WeChat API");
                else reply(ex, 200, "application/json; charset=ISO-8859-1", json.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/quan/") && "GET".equals(method)) {
                String page = UserHandlers.page(path.substring("/quan/".length()));
                if (page == null) reply(ex, 404, null, "no such page");
                else reply(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            } else if (!path.startsWith("/file/") && "POST".equals(method)) {
                byte[] out = registry.dispatch(readAll(ex.getRequestBody()));
                if (out == null) reply(ex, 400, null, "not a UniPacket");
                else reply(ex, 200, "application/octet-stream", out);
            } else {
                reply(ex, 405, null, "POST a UniPacket, or GET /file/<id> or /sns/...");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, null, String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** body: byte[] sent as type, or a String sent as text/plain. */
    private static void reply(HttpExchange ex, int status, String type, Object text) throws IOException {
        byte[] body = text instanceof byte[] ? (byte[]) text : String.valueOf(text).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type == null ? "text/plain; charset=utf-8" : type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
