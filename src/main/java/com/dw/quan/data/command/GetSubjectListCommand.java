/*
 * Requests the list of circle subjects of a given type using the current session from
 * AccountManager, and keeps the result for getSubjects. handleResponse treats only a non-empty
 * list as success and passes its size to the callback; every other outcome calls onFail with its
 * own code.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.dw.quan.data.jce.circle.CircleSubject;
import com.dw.quan.data.jce.circle.GetSubjectListReq;
import com.dw.quan.data.jce.circle.GetSubjectListRsp;
import com.dw.quan.data.request.JceRequest;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetSubjectListCommand extends BaseDataCommand {
    /**
     * Stays null until a successful response arrives, and is then replaced as a whole by the
     * response list, not merged with it.
     */
    private ArrayList<CircleSubject> subjects = null;

    public GetSubjectListCommand(int type , CommandCallback callback) {
        operation = "getSubjectList";
        this.callback = callback;
        commandType = IDataCommand.Command.CMD_GET_CIRCLE_SUBJECTS;

        GetSubjectListReq body = new GetSubjectListReq();
        body.stSession = AccountManager.getInstance().toUserSession();
        body.eType = type;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, body);
    }

    @Override
    public void handleResponse(byte[] response) {
        UniPacket packet = new UniPacket();
        try {
            packet.setEncodeName("utf-8");
            packet.decode(response);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        Integer ret = packet.getByClass("", 0);
        if (ret != null && ret == 0) {
            GetSubjectListRsp list = new GetSubjectListRsp();
            list = packet.getByClass(rspField, list);

            // A decoded response with a null or empty list is reported as failure 100002, and
            // subjects keeps its previous value.
            if (list != null && list.vSubjectList != null && list.vSubjectList.size() > 0) {
                this.subjects = list.vSubjectList;
                if(null != callback){
                    callback.onSuccess(this, startTime, subjects.size());
                }
            } else {
                Logger.logErrorTagged("DataCommand", "GetCircleCategoriesCommand----no content");
                if(null != callback){
                    callback.onFail(this, startTime, 100002);
                }
            }
        } else {

            // A missing return code is reported as -99; a transport error uses 100001.
            if(ret == null) ret = -99;
            if(null != callback){
                callback.onFail(this, startTime, ret);
            }

            Logger.logErrorTagged("DataCommand", "GetCircleCategoriesCommand -- fail,errorcode = " + ret);
        }
    }

    @Override
    public void handleRequestError(VolleyError arg0) {
        if(null != callback){
            callback.onFail(this, startTime, 100001);
        }
        Logger.logErrorTagged("DataCommand", "GetCircleCategoriesCommand -- onErrorResponse -- msg :" + arg0);
    }

    /**
     * Returns the list taken from the response itself rather than a copy, so changes made by the
     * caller affect this command's list.
     */
    public ArrayList<CircleSubject> getSubjects() {
        return subjects;
    }

}
