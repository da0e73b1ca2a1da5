/*
 * Fetches one page of messages for the passed session and loads them into the shared
 * MessageManager. The constructor builds the request from a start time, a last message id and a
 * count. It also remembers the start time and last id so the reply handler can tell a first page
 * from a later one. onResponse decodes the packet itself and wraps each returned item in a
 * MyMessage. It clears MessageManager before adding when the page is the first, then reports how
 * many messages arrived. Failures reach the callback with the server code, or with fixed codes for
 * an empty page and for transport errors.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.MessageManager;
import com.dw.quan.data.MyMessage;
import com.dw.quan.data.jce.circle.MsgInfoReq;
import com.dw.quan.data.jce.circle.MsgInfoRsp;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetMyMessageCommand extends BaseCommand
{
    /**
     * This copy of the request start time only serves the first-page test. The callbacks receive
     * the inherited startTime instead.
     */
    private long startTime2;
    private String lastMsgId;
    public GetMyMessageCommand(long startTime, String lastMsgId, int iReqCount,
            UserSession session, IDataCommand.Command commandType, CommandCallback callback)
    {
        this.operation = "getMyMessage";
        this.callback = callback;
        this.commandType = commandType;
        startTime2 = startTime;
        this.lastMsgId = lastMsgId;
        MsgInfoReq req = new MsgInfoReq();
        req.lStartTime = startTime;
        req.sLastMsgId = lastMsgId;
        req.iReqCount = iReqCount;
        req.stSession = session;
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
            // Decode errors, including running out of memory, are only printed. The return code is
            // then still read from whatever the packet holds.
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
        // A null code takes the failure branch and is reported as -99.
        if (retCode != null && retCode == 0)
        {
            MsgInfoRsp myrsp = new MsgInfoRsp();
            myrsp = unipakcet.getByClass(rspField, myrsp);
            // An empty message list counts as failure with code 100002. On a first page with no
            // messages, MessageManager therefore keeps its previous contents.
            if (myrsp != null && myrsp.vMsgInfo.size() > 0)
            {

                ArrayList<MyMessage> msgList = new ArrayList<MyMessage>(
                        myrsp.vMsgInfo.size());
                for (int i = 0; i < myrsp.vMsgInfo.size(); i++)
                {
                    msgList.add(new MyMessage(myrsp.vMsgInfo.get(i)));
                }

                // A page is first when the start time is 0 or no last id was given. For example, a
                // start time of 0 clears the list even when a last id is set.
                if (startTime2 == 0 || lastMsgId == null
                        || lastMsgId.length() == 0)
                {
                    MessageManager.getInstance().clear();
                }
                MessageManager.getInstance().addMessages(msgList);

                if (callback != null)
                {
                    // The count reported is the number of messages added. For example, a reply
                    // with 20 entries reports 20.
                    callback.onSuccess(this, startTime, msgList.size());
                }
                Logger.logVerboseTagged(
                        "DataCommand", "getMyMessage -- success");

            }
            else
            {
                if (callback != null)
                {
                    callback.onFail(this, startTime,
                            100002);
                }
                Logger.logVerboseTagged(
                        "DataCommand", "getMyMessage -- fail ..no content");
            }
        }
        else
        {
            if (retCode == null)
            {
                retCode = -99;
            }
            if (callback != null)
            {
                callback.onFail(this, startTime, retCode);
            }
            Logger.logErrorTagged(
                    "DataCommand",
                    "getMyMessage -- fail,errorcode = "
                            + retCode);
        }
    }

    @Override
    public void onError(VolleyError error)
    {
        if (callback != null)
        {
            // Transport errors report 100001 and leave MessageManager untouched.
            callback.onFail(this, startTime, 100001);
        }

        Logger.logErrorTagged("DataCommand",
                "getMyMessage -- onErrorResponse -- msg :" + error);
    }

}
