/*
 * Asks the server for the current user's anchor certification status, sending only the session.
 * When the return code is zero and the body decodes, parseResponse stores the decoded
 * QueryAnchorCertStatusRsp through setResult and then calls onSuccess. This lets the callback read
 * the status from the command it is handed. A nonzero return code is logged and reported as onFail
 * with 100004.
 */
package com.dw.quan.data.command.anchor;

import com.android.volley.VolleyError;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.BaseCommand;
import com.dw.quan.data.jce.circle.QueryAnchorCertStatusReq;
import com.dw.quan.data.jce.circle.QueryAnchorCertStatusRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class QueryAuthStatusCommand extends BaseCommand {
    public QueryAuthStatusCommand(CommandCallback callback){
        this.operation = "queryAnchorCertStatus";
        this.callback = callback;
        this.commandType = IDataCommand.Command.CMD_QUERY_AUTH_STATUS;
        QueryAnchorCertStatusReq queryAnchorCertStatusReq = new QueryAnchorCertStatusReq();
        queryAnchorCertStatusReq.stSession = AccountManager.getInstance().toUserSession();
        // The request is built after operation and commandType are set, since its constructor
        // takes both.
        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, queryAnchorCertStatusReq);
    }

    @Override
    public UniPacket parseResponse(byte[] data) {
        UniPacket rspPacket = super.parseResponse(data);

        if (rspPacket == null){
            return null;
        }

        Integer retCode = parseRetCode(rspPacket);
        if (retCode == 0){
            QueryAnchorCertStatusRsp rsp = new QueryAnchorCertStatusRsp();
            rsp  = rspPacket.getByClass(rspField, rsp);
            if (rsp != null){
                Logger.logDebugTagged("DataCommand", logTag + "rsp=" + rsp);
                // setResult runs before onSuccess so the result is already in place when the
                // callback fires.
                setResult(rsp);
                if (callback != null){
                    callback.onSuccess(this, this.startTime, 0);
                }
            }
        }else{
            Logger.logErrorTagged("DataCommand", logTag+" -- fail,retCode="+retCode);
            if (callback != null){
                callback.onFail(this, this.startTime, 100004);
            }
        }

        return rspPacket;
    }

    @Override
    public void handleError(VolleyError error) {
        super.handleError(error);
    }
}
