/*
 * Fetches the score-level ranking list for one circle and stores it in the MemberRankingData
 * singleton under that circle's id. The constructor keeps the id and sends it with the current
 * session. handleResponse decodes the reply. Only a non-empty score list is stored and reported as
 * success, with the list size as the callback value. Failures follow the same scheme as the
 * sibling commands: the server code or -99, -103 for no body, 100002 for an empty list, and 100001
 * for a request error.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.CircleScoreLevelListReq;
import com.dw.quan.data.jce.circle.CircleScoreLevelListRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.quanmemberranking.MemberRankingData;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 获取积分等级数据
 *
 */
public class GetCircleScoreLevelListCommand extends BaseCommand {
    /**
     * Kept so the response handler can pass the same id to MemberRankingData.setData that the
     * request was sent with.
     */
    private String circleId;

    public GetCircleScoreLevelListCommand(String circleId, CommandCallback callback) {
        operation = "getCircleScoreLevelList";
        this.callback = callback;
        commandType = IDataCommand.Command.CMD_GET_CIRCLESCORELEVEL_LIST;
        this.circleId = circleId;

        CircleScoreLevelListReq req = new CircleScoreLevelListReq();
        req.sCircleId = circleId;
        req.stSession = AccountManager.getInstance().toUserSession();

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    /* (non-Javadoc)
     * @see com.dw.quan.data.command.BaseCommand#handleResponse(byte[])
     */
    @Override
    public void handleResponse(byte[] response) {
        // As in the other commands, decode errors are printed and the code still reads the return
        // code afterwards.
        UniPacket uniPacket = new UniPacket();
        try {
            uniPacket.setEncodeName("utf-8");
            uniPacket.decode(response);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Integer ret = uniPacket.getByClass("", 0);
        if (ret != null && ret.intValue() == 0) {
            CircleScoreLevelListRsp rsp = new CircleScoreLevelListRsp();
            rsp = uniPacket.getByClass(rspField, rsp);
            if (rsp != null) {
                // With a null or empty list, setData is not called, so this command leaves
                // whatever MemberRankingData held before untouched.
                if (rsp.vScores != null && rsp.vScores.size() > 0) {
                    Logger.logVerboseTagged("DataCommand", "getCircleScoreLevelList -- success,size: " + rsp.vScores.size());
                    MemberRankingData.getInstance().setData(rsp.vScores, circleId);
                    if (callback != null) {
                        // The third argument is the number of score entries. For example, 12
                        // entries received gives onSuccess(..., 12), where some sibling commands
                        // pass 0.
                        callback.onSuccess(GetCircleScoreLevelListCommand.this, startTime, rsp.vScores.size());
                    }
                } else {

                    if (callback != null) {
                        callback.onFail(GetCircleScoreLevelListCommand.this, startTime, 100002);
                    }
                    Logger.logErrorTagged("DataCommand", "getCircleMemberList -- fail,no content!!!");
                    return;
                }
            } else {
                if (callback != null) {
                    callback.onFail(GetCircleScoreLevelListCommand.this, startTime, -103);
                }
                Logger.logErrorTagged("DataCommand", "getCircleScoreLevelList -- fail");
            }
        } else {
            // A missing return code is reported as -99 so the callback always gets an int.
            if (ret == null) {
                ret = -99;
            }
            if (callback != null) {
                callback.onFail(GetCircleScoreLevelListCommand.this, startTime, ret.intValue());
            }
            Logger.logErrorTagged("DataCommand", "getCircleScoreLevelList -- fail,errorcode = " + ret);
        }
    }

    /* (non-Javadoc)
     * @see com.dw.quan.data.command.BaseCommand#handleError(com.android.volley.VolleyError)
     */
    @Override
    public void handleError(VolleyError error) {
        // Request errors reported by Volley map to 100001.
        if (callback != null) {
            callback.onFail(GetCircleScoreLevelListCommand.this, startTime, 100001);
        }
        Logger.logErrorTagged("DataCommand", "getCircleScoreLevelList -- onErrorResponse -- msg :" + error);
    }
}
