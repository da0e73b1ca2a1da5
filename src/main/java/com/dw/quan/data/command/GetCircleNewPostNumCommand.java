/*
 * Asks the server for per-circle new-post counts under the current user's session and copies them
 * onto circles already held by CircleManager. The constructor builds the request from the
 * AccountManager session. handleResponse decodes the reply and applies the counts, and handleError
 * covers request errors. Each path makes one callback call when a callback is set: onSuccess with
 * 0, or onFail with the server code, -99 for a missing code, -103 for a missing body, 100002 for
 * an empty count map, or 100001 for a request error.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.Circle;
import com.dw.quan.data.CircleManager;
import com.dw.quan.data.jce.circle.CircleNewPostNumReq;
import com.dw.quan.data.jce.circle.CircleNewPostNumRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.Iterator;

/**
 * 获取新消息
 */
public class GetCircleNewPostNumCommand extends BaseCommand {
    public GetCircleNewPostNumCommand(CommandCallback callback) {
        operation = "getCircleNewPostNum";
        this.callback = callback;
        commandType = IDataCommand.Command.CMD_GET_CIRCLE_NEW_POST_NUM;

        CircleNewPostNumReq req = new CircleNewPostNumReq();
        req.stSession = AccountManager.getInstance().toUserSession();

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
    }

    /* (non-Javadoc)
     * @see com.dw.quan.data.command.BaseCommand#handleResponse(byte[])
     */
    @Override
    public void handleResponse(byte[] response) {
        // Decode errors are only printed, and execution goes on to read the return code from
        // whatever the packet holds.
        UniPacket uniPacket = new UniPacket();
        try {
            uniPacket.setEncodeName("utf-8");
            uniPacket.decode(response);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // Only a code of 0 is treated as success; a missing code is turned into -99 in the else
        // branch.
        Integer ret = uniPacket.getByClass("", 0);
        if (ret != null && ret.intValue() == 0) {
            CircleNewPostNumRsp rsp = new CircleNewPostNumRsp();
            rsp = uniPacket.getByClass(rspField, rsp);
            if (rsp != null) {
                //保存新消息数目
                if (rsp.mNewPostNum.size() == 0) {
                    if (callback != null) {
                        callback.onFail(GetCircleNewPostNumCommand.this, startTime, 100002);
                    }
                    Logger.logErrorTagged("DataCommand", "getCircleNewPostNum -- fail -- no new post...");
                    return;
                }
                // Keys are circle ids, and ids not known to CircleManager are skipped. For
                // example, counts {"a":3, "b":5} with only "a" cached set circle a's new-post
                // count to 3, ignore "b", and still end in onSuccess.
                Iterator<String> iterator = rsp.mNewPostNum.keySet().iterator();
                while (iterator.hasNext()) {
                    // 获取到sCircleid
                    String circlekey = iterator.next();

                    Circle circle = CircleManager.getInstance().getCircle(circlekey);
                    if (null != circle) {
                        if (rsp.mNewPostNum != null) {
                            if (rsp.mNewPostNum.get(circlekey) != null) {
                                // The whole count map is passed to CircleManager, not just this
                                // circle's entry, and this happens once per matching circle.
                                CircleManager.getInstance().setCounts(rsp.mNewPostNum);
                                circle.setNewPostNum(rsp.mNewPostNum.get(circlekey));
                            }
                        }
                        // Totals are applied independently of new-post counts, so a circle can
                        // receive one without the other.
                        if (rsp.mTotalPostNum != null) {
                            if (rsp.mTotalPostNum.get(circlekey) != null) {
                                circle.setTotalPostNum(rsp.mTotalPostNum.get(circlekey));
                            }
                        }
                    }
                }

                if (callback != null) {
                    callback.onSuccess(GetCircleNewPostNumCommand.this, startTime, 0);
                }
            } else {
                if (callback != null) {
                    callback.onFail(GetCircleNewPostNumCommand.this, startTime, -103);
                }
                Logger.logErrorTagged("DataCommand", "getCircleNewPosNum -- fail");
            }
        } else {
            if (ret == null) {
                ret = -99;
            }
            if (callback != null) {
                callback.onFail(GetCircleNewPostNumCommand.this, startTime, ret.intValue());
            }
            Logger.logErrorTagged("DataCommand", "getCircleNewPostNum -- fail,errorcode = " + ret);
        }
    }

    /* (non-Javadoc)
     * @see com.dw.quan.data.command.BaseCommand#handleError(com.android.volley.VolleyError)
     */
    @Override
    public void handleError(VolleyError error) {
        if (callback != null) {
            // 100001 marks a Volley request error, which keeps it apart from the server-side codes
            // used in handleResponse.
            callback.onFail(GetCircleNewPostNumCommand.this, startTime, 100001);
        }
        Logger.logErrorTagged("DataCommand", "getCircleNewPosNum -- onErrorResponse -- msg :" + error);
    }
}
