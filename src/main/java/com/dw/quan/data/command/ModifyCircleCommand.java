/*
 * Sends changes to a circle's fields under the current user's session and tells a CommandCallback
 * whether the server accepted them. The constructor packs the circle id and field map into a
 * ModifyCircleReq. onResponse reports 0 on success and -103 when the body is missing despite a
 * zero return code. Otherwise it reports the server's code, or -99 if that is absent, while
 * onError reports 100001.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.ModifyCircleReq;
import com.dw.quan.data.jce.circle.ModifyCircleRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.Map;

public class ModifyCircleCommand extends BaseCommand {

    /**
     * mCircleFields is put into the request as given; this class neither copies nor checks it, so
     * an empty map still produces a request.
     */
    public ModifyCircleCommand(String sCircleId,
                               Map<Integer, String> mCircleFields, CommandCallback commandCallback) {

        operation = "modifyCircle";
        callback = commandCallback;
        commandType = IDataCommand.Command.CMD_MODIFY_CIRCLE;

        ModifyCircleReq mcreq = new ModifyCircleReq();
        mcreq.sCircleId = sCircleId;
        mcreq.mCircleFields = mCircleFields;
        // The session is read from AccountManager when the command is built.
        mcreq.stSession = AccountManager.getInstance().toUserSession();

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, mcreq);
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

        // Success needs both a zero return code and a decodable ModifyCircleRsp; only the body's
        // presence is checked, not its contents.
        if (retCode != null && retCode == 0) {

            ModifyCircleRsp mcrsp = new ModifyCircleRsp();
            ModifyCircleRsp rsp = pack.getByClass(rspField,
                    mcrsp);

            if (rsp != null) {
                if (callback != null) {
                    callback.onSuccess(this, startTime,
                            0);
                }
                Logger.logVerboseTagged("DataCommand",
                        "modifyCircle -- success");
            } else {
                if (callback != null) {
                    callback.onFail(this, startTime, -103);
                }

                Logger.logErrorTagged("DataCommand", "modifyCircle -- fail");
            }

        } else {

            if (retCode == null) {
                retCode = -99;
            }

            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }

            Logger.logErrorTagged("DataCommand",
                    "modifyCircle -- fail,errorcode = " + retCode);

        }
    }

    @Override
    public void onError(VolleyError error) {
        // Network errors of any kind map to 100001.
        if (callback != null) {
            callback.onFail(this, startTime,
                    100001);
        }
        Logger.logErrorTagged("DataCommand",
                "modifyCircle -- onErrorResponse -- msg :" + error);
    }

}
