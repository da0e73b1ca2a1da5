// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.MTT.WXAuthRequest;
import com.dw.quan.MTT.WXAuthResponse;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;
import stubserver.ServerState.WeChatUser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * WeChat sign-in: idcenter4client.wxAuth trades an auth code for WeChat tokens, and WeChat's own
 * HTTP API (GET /sns/userinfo, /sns/oauth2/refresh_token, served by QuanServer) answers with the
 * same WeChat users. The app then logs in with LoginReq{eAccountType 2, sUserId = unionid}.
 */
final class WeChatHandlers {
    static final int EXPIRES_IN = 7200; // seconds an access token lives

    static void register(HandlerRegistry r) {
        r.add("idcenter4client", "wxAuth", new WXAuthRequest(), false, WeChatHandlers::wxAuth);
    }

    /** Each code stands for one WeChat user's approval: an unknown code makes a new user. Every call issues a new access token. */
    static Reply wxAuth(Call<WXAuthRequest> c) {
        String code = c.req.sCode;
        if (HandlerRegistry.empty(code)) return Reply.fail(HandlerRegistry.BAD_REQUEST);
        WeChatUser w = c.state.wechatByCode.get(code);
        if (w == null) {
            w = new WeChatUser();
            w.unionid = c.state.newId("wxu", null);
            w.openid = "o" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            w.nickname = "微信用户" + w.unionid.substring(3);
            w.refreshToken = "wxrt-" + UUID.randomUUID();
            c.state.wechatByCode.put(code, w);
        }
        issue(w);
        WXAuthResponse rsp = new WXAuthResponse();
        rsp.sAccessToken = w.accessToken;
        rsp.iExpire = EXPIRES_IN;
        rsp.sRefreshToken = w.refreshToken;
        rsp.sOpenID = w.openid;
        return Reply.ok(rsp);
    }

    private static void issue(WeChatUser w) {
        w.accessToken = "wxat-" + UUID.randomUUID();
        w.expiresAt = System.currentTimeMillis() + EXPIRES_IN * 1000L;
    }

    /** Answers GET /sns/&lt;api&gt;?query as WeChat's JSON; null for an api WeChat does not have. */
    static String sns(ServerState st, String api, String rawQuery) {
        Map<String, String> q = query(rawQuery);
        if (api.equals("userinfo")) {
            for (WeChatUser w : st.wechatByCode.values()) {
                if (w.accessToken != null && w.accessToken.equals(q.get("access_token"))
                        && System.currentTimeMillis() < w.expiresAt) {
                    if (!w.openid.equals(q.get("openid"))) return error(40003, "invalid openid");
                    return json("openid", w.openid, "nickname", w.nickname, "sex", 0, "province", "", "city", "",
                            "country", "", "headimgurl", w.face, "privilege", new Object[0], "unionid", w.unionid);
                }
            }
            return error(40001, "invalid credential");
        }
        if (api.equals("oauth2/refresh_token")) {
            for (WeChatUser w : st.wechatByCode.values()) {
                // This stub never checks the appid parameter and never expires a refresh token.
                // WeChat does both: it rejects a refresh without the matching appid, and a refresh
                // token lasts 30 days.
                if (w.refreshToken.equals(q.get("refresh_token")) && "refresh_token".equals(q.get("grant_type"))) {
                    issue(w);
                    return json("access_token", w.accessToken, "expires_in", EXPIRES_IN,
                            "refresh_token", w.refreshToken, "openid", w.openid, "scope", "snsapi_userinfo");
                }
            }
            return error(40030, "invalid refresh_token");
        }
        return null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> out = new HashMap<String, String>();
        if (raw == null) return out;
        try {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) out.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static String error(int code, String msg) {
        return json("errcode", code, "errmsg", msg);
    }

    /** A JSON object of name/value pairs; values are strings, numbers or Object[] (arrays). */
    private static String json(Object... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) {
            if (i > 0) b.append(',');
            quote(b, (String) kv[i]).append(':');
            value(b, kv[i + 1]);
        }
        return b.append('}').toString();
    }

    private static void value(StringBuilder b, Object v) {
        if (v instanceof Number) {
            b.append(v);
        } else if (v instanceof Object[]) {
            b.append('[');
            Object[] a = (Object[]) v;
            for (int i = 0; i < a.length; i++) {
                if (i > 0) b.append(',');
                value(b, a[i]);
            }
            b.append(']');
        } else {
            quote(b, v == null ? "" : v.toString());
        }
    }

    private static StringBuilder quote(StringBuilder b, String s) {
        b.append('"');
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"');
    }
}
