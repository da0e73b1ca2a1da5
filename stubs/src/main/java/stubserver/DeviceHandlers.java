// Stand-in for the app's own server (the Quan backend), written for tests and the start; not the original code.
package stubserver;

import com.dw.quan.MTT.TokenFeatureReq;
import com.dw.quan.MTT.TokenFeatureRsp;
import com.dw.quan.data.jce.circle.ReportClientInfo;
import stubserver.HandlerRegistry.Call;
import stubserver.HandlerRegistry.Reply;

import java.util.UUID;

/** The device: push tokens (appinfo.doTokenFeature) and the client info a logged-in user reports. */
final class DeviceHandlers {

    static void register(HandlerRegistry r) {
        r.add("appinfo", "doTokenFeature", new TokenFeatureReq(), false, DeviceHandlers::doTokenFeature);
        r.add("reportClientInfo", new ReportClientInfo(), DeviceHandlers::reportClientInfo);
    }

    /** One push token per device id (vMBId): the first request makes it, later ones get the same. */
    static Reply doTokenFeature(Call<TokenFeatureReq> c) {
        StringBuilder device = new StringBuilder();
        for (byte b : c.req.vMBId == null ? new byte[0] : c.req.vMBId) device.append(String.format("%02x", b));
        String token = c.state.pushTokens.get(device.toString());
        if (token == null) {
            token = "pt-" + UUID.randomUUID().toString().replace("-", "");
            c.state.pushTokens.put(device.toString(), token);
        }
        TokenFeatureRsp rsp = new TokenFeatureRsp();
        rsp.iRtnCode = 0;
        rsp.sToken = token;
        return Reply.ok(rsp);
    }

    /** Keeps the reported client info and push token on the caller's account; answers only the code. */
    static Reply reportClientInfo(Call<ReportClientInfo> c) {
        if (c.req.stClientInfo != null) c.user.client = c.req.stClientInfo;
        if (c.req.sPushToken != null) c.user.pushToken = c.req.sPushToken;
        return Reply.ok(null);
    }
}
