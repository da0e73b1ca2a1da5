/*
 * Asks the server how many new messages and new letters the current user has, and stores the
 * result in ContextCache under the current user id. The sum of both counts becomes the stored
 * new-message count. The message-center tab is chosen from whichever count is non-zero. The
 * request carries only the session taken from AccountManager when the command is built. Success
 * reports a count argument of 0. Failures report the server code, -103 for a missing response
 * body, -99 for a missing code, or 100001 for transport errors.
 */
package com.dw.quan.data.command;

import android.util.Log;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.jce.circle.NewMsgReq;
import com.dw.quan.data.jce.circle.NewMsgRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.mymessage.MsgCenterActivity;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

public class GetNewMsgCommand extends BaseCommand
{

    public GetNewMsgCommand(CommandCallback callback)
    {
        operation = "getNewMsg";
        this.callback = callback;
        commandType = IDataCommand.Command.CMD_GET_NEW_MSG;

        NewMsgReq req = new NewMsgReq();
        // The session is captured at construction, not when the reply arrives.
        req.stSession = AccountManager.getInstance().toUserSession();
        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);

    }

    @Override
    public void onResponse(byte[] response)
    {
        Integer retCode = 0;
        UniPacket unipakcet = new UniPacket();
        try
        {
            unipakcet.setEncodeName("utf-8");
            unipakcet.decode(response);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }
        retCode = unipakcet.getByClass("", retCode);
        if (retCode != null && retCode == 0)
        {

            NewMsgRsp myrsp = new NewMsgRsp();
            myrsp = unipakcet.getByClass(rspField, myrsp);
            if (myrsp != null)
            {
                // For example, 3 new messages and 2 new letters store a count of 5 and select the
                // message tab.
                ContextCache.getInstance().setNewMsgCount(
                        AccountManager.getInstance().getCurrentUserId(),
                        myrsp.iNewMsgNum + myrsp.iNewLetterNum);
                // Messages win over letters when picking the tab to open; with both counts 0 the
                // tab is left unchanged.
                if (myrsp.iNewMsgNum != 0)
                {
                    ContextCache.getInstance().setMsgCenterTab(
                            AccountManager.getInstance().getCurrentUserId(),
                            MsgCenterActivity.TYPE_FRAG_COMMON_MSG);
                }
                else if (myrsp.iNewLetterNum != 0)
                {
                    ContextCache.getInstance().setMsgCenterTab(
                            AccountManager.getInstance().getCurrentUserId(),
                            MsgCenterActivity.TYPE_FRAG_CHAT_LETTER);
                }

                if (callback != null)
                {
                    // The counts are not passed through the callback. They are only stored in
                    // ContextCache.
                    callback.onSuccess(this, startTime, 0);
                }
                Logger.logVerboseTagged(
                        "DataCommand", "getNewMsg -- success");

            }
            else
            {
                if (callback != null)
                {
                    callback.onFail(this, startTime, -103);
                }
                Logger.logErrorTagged(
                        "DataCommand",
                        "getNewMsg -- fail");
            }
        }
        else
        {
            if (retCode == null)
            {
                // Only here is a missing code also written to the Android log, before it is mapped
                // to -99.
                Log.e("DataCommand", "GetNewMsgCommand retCode == null");
                retCode = -99;
            }
            if (callback != null)
            {
                callback.onFail(this, startTime, retCode);
            }
            Logger.logErrorTagged(
                    "DataCommand",
                    "getNewMsg -- fail,errorcode = "
                            + retCode);
        }
    }

    @Override
    public void onError(VolleyError error)
    {
        if (callback != null)
        {
            // Transport errors report 100001 and leave the stored counts and tab unchanged.
            callback.onFail(this, startTime, 100001);
        }

        Logger.logErrorTagged("DataCommand", "getNewMsg"
                + " -- onErrorResponse -- msg :" + error);
    }

}
