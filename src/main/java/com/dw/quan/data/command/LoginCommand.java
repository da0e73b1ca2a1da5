/*
 * Logs the account in to the server and applies the reply to shared client state. The constructor
 * chooses a forced login, which sends nickname and face icon, or a session login, which resends
 * the stored session and any push token. Both carry account, token and device details from
 * AccountManager. On a zero return code, onResponse stores the session, login parameters, profile
 * fields, guid, web app address and user role in AccountManager and saves them. It also hands a
 * post limit to PostCache and address lists to AccountIds, then notifies the callback and may
 * start the push service.
 */
package com.dw.quan.data.command;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.dw.quan.AppEngine;
import com.dw.quan.MTT.NetworkInfo2;
import com.dw.quan.ServerConfig;
import com.dw.quan.data.AccountIds;
import com.dw.quan.data.PostCache;
import com.dw.quan.data.jce.circle.ClientInfo;
import com.dw.quan.data.jce.circle.JoinIPInfo;
import com.dw.quan.data.jce.circle.LoginReq;
import com.dw.quan.data.jce.circle.LoginRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

/**
 * 登录命令
 */
public class LoginCommand extends BaseCommand {

    private boolean force;

    public LoginCommand(boolean force, ArrayList<Integer> vIPType,
                        CommandCallback commandCallback) {

        operation = "login";
        callback = commandCallback;
        commandType = IDataCommand.Command.CMD_LOGIN;
        // force must be assigned before sendLoginRequest runs, because the request branches on it.
        this.force = force;

        sendLoginRequest(vIPType);
    }

    private void sendLoginRequest(ArrayList<Integer> vIPType) {

        AccountManager accountManager = AccountManager.getInstance();

        LoginReq lreq = new LoginReq();

        lreq.eAccountType = accountManager.getAccountType();

        // Account type 1 gets login context 5 and is identified by the guest id alone. Any other
        // type gets context 6 and sends both the current user id and the account as sOpenId.
        if (lreq.eAccountType == 1) {
            lreq.eLoginContext = 5;
        } else {
            lreq.eLoginContext = 6;
        }

        if (lreq.eAccountType == 1) {
            lreq.sUserId = accountManager.getGuestId();
        } else {
            lreq.sUserId = accountManager.getCurrentUserId();
            lreq.sOpenId = accountManager.getAccount();
        }

        lreq.sRefreshToken = accountManager.getAccountKey();
        lreq.sAuthKey = accountManager.getAuthKey();
        // vIPType is sent as given; in the reply, only vIPInfos entries of type 1 and 10 are kept
        // by onResponse.
        lreq.vIPType = vIPType;

        ClientInfo clientInfo = new ClientInfo();
        clientInfo.sGuid = accountManager.getGuid();
        clientInfo.sQua = ServerConfig.getUserAgent();
        clientInfo.sImei = accountManager.getDeviceId();
        clientInfo.iScreenWidth = accountManager.getScreenWidth();
        clientInfo.iScreenHeight = accountManager.getScreenHeight();
        clientInfo.sApn = NetworkInfo2.getApn();
        clientInfo.eClientType = 1;
        lreq.stClientInfo = clientInfo;

        // A forced login sends login type 1 with the profile from AccountManager and no session.
        // Otherwise, type 2 sends the stored session, plus the push token only when it is
        // non-empty.
        if (force) {
            lreq.eLoginType = 1;
            lreq.sNickname = accountManager.getNickname();
            lreq.sFaceIcon = accountManager.getFaceIcon();
        } else {
            // 发送sessionkey
            lreq.eLoginType = 2;
            lreq.stSession = AccountManager.getInstance().toUserSession();
            if(!TextUtils.isEmpty(AccountManager.getInstance().getPushToken())){
                lreq.sPushToken=AccountManager.getInstance().getPushToken();
            }
        }

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, lreq);
    }

    @Override
    public void onResponse(byte[] byteArray) {

        UniPacket pack = new UniPacket();

        try {
            pack.setEncodeName("utf-8");
            pack.decode(byteArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Integer retCode = pack.getByClass("", Integer.valueOf(0));

        if (retCode != null && retCode == 0) {

            LoginRsp lrsp = new LoginRsp();
            LoginRsp rsp = pack.getByClass(rspField, lrsp);

            AccountManager accountManager = AccountManager.getInstance();
            // Session key and auth are always overwritten on success, unlike the profile fields
            // below, which change only when the reply value is non-empty.
            accountManager.setSessionKey(rsp.stSession.sSessionKey);
            accountManager.setSessionAuth(rsp.stSession.sSessionAuth);

            if (rsp.mLoginParams != null) {
                // Key 1 sets the PostCache limit. For example, "20" gives setLimit(20), a missing
                // or empty value gives setLimit(0), and a non-numeric value such as "abc" skips
                // setLimit entirely.
                String limit = rsp.mLoginParams.get(1);
                if (limit != null && limit.length() > 0) {
                    try {
                        int iLimit = Integer.parseInt(limit);
                        PostCache.getInstance().setLimit(iLimit);
                    } catch (NumberFormatException e) {
                    }
                } else {
                    PostCache.getInstance().setLimit(0);
                }

                // Key 2 is parsed the same way and passed to setLoginParam, but a missing, empty
                // or non-numeric value skips the call instead of resetting anything.
                String bAll = rsp.mLoginParams.get(2);
                if (bAll != null && bAll.length() > 0) {
                    try {
                        int iBAll = Integer.parseInt(bAll);
                        accountManager.setLoginParam(iBAll);
                    } catch (NumberFormatException e) {

                    }
                }
            }

            // These isNonEmpty checks stop an empty nickname, icon, guid or address in the reply
            // from being passed to AccountManager's setters.
            if (isNonEmpty(rsp.stUser.sNickname)) {
                accountManager.setNickname(rsp.stUser.sNickname);
            }

            if (isNonEmpty(rsp.stUser.sFaceIcon)) {
                accountManager.setFaceIcon(rsp.stUser.sFaceIcon);
            }

            if (isNonEmpty(rsp.sGuid)) {
                accountManager.setGuid(rsp.sGuid);
                accountManager.saveGuid(rsp.sGuid);
            }

            if (isNonEmpty(rsp.sWebAppUrl)) {
                accountManager.setWebAppUrl(rsp.sWebAppUrl);
            }

            accountManager.setUserRole(rsp.eUserRole);

            // saveToPrefs runs after every setter above, so it sees this reply's values; the
            // address lists below go to AccountIds instead.
            accountManager.saveToPrefs();

            if (rsp.vIPInfos != null && rsp.vIPInfos.size() > 0) {
                for (JoinIPInfo ipInfo : rsp.vIPInfos) {
                    // Entries of type 1 feed setIds and entries of type 10 feed setAltIds. Entries
                    // with a null or empty list, or of any other type, are skipped.
                    if (ipInfo.eIPType == 1
                            && ipInfo.vIPList != null && ipInfo.vIPList.size() > 0) {
                        AccountIds.getInstance().setIds(ipInfo.vIPList);
                    } else if (ipInfo.eIPType == 10
                            && ipInfo.vIPList != null && ipInfo.vIPList.size() > 0) {
                        AccountIds.getInstance().setAltIds(ipInfo.vIPList);
                    }
                }
            } else {
                Logger.logErrorTagged("DataCommand",
                        "login -- return server ip list is null");
            }

            if (callback != null) {
                // Success always reports 0, and it is delivered before the push service is
                // started.
                callback.onSuccess(this, startTime, 0);
            }

            // 登录成功且启动了推送则启动推送
            if (AppEngine.getInstance().isPushSwitchOn()) {
                AppEngine.getInstance().startPushService();
            }

            Logger.logVerboseTagged("DataCommand", "login -- success");

        } else {

            // A missing return code is reported as -99; the log also records force so the two
            // login kinds can be told apart.
            if (retCode == null) {
                retCode = -99;
            }

            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }

            Logger.logErrorTagged("DataCommand", "login -- fail,errorcode = "
                    + retCode + ",force = " + force);

        }

    }

    @Override
    public void onError(VolleyError error) {
        // Any transport error, whatever its cause, is reported as 100001.
        if (callback != null) {
            callback.onFail(this, startTime,
                    100001);
        }
        Logger.logErrorTagged("DataCommand", "login -- onErrorResponse -- msg :"
                + error);
    }

    private boolean isNonEmpty(String str) {
        return str != null && str.length() > 0;
    }

}
