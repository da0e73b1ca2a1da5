/*
 * Sends a forbidPost request that applies or lifts a speech ban on one member or on a batch of
 * users, then updates the locally cached roles to match. Each of the three constructors fills the
 * same ForbiddenPostReq shape and stores the state handleResponse reads later: operateType,
 * member, circleId, userId or userIds. On a zero return code the member item's role and, when no
 * circle id was given, the ContextCache roles are rewritten before the callback fires. Failures
 * leave local state unchanged.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.dw.quan.data.ContextCache;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.data.jce.circle.ForbiddenPostReq;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.request.JceRequest;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;
import java.util.Collections;

public class ForbidSayCommand extends BaseDataCommand {
    private int operateType;// 是1禁言，是2解除禁言
    private String circleId;
    private String userId;
    private ArrayList<String> userIds;
    /**
     * Non-null only through the CircleMemberItem constructor, so only that caller sees its item's
     * role changed in place on success.
     */
    private CircleMemberItem member;
    private boolean deleteContent = false;// 是否删帖

    public ForbidSayCommand(String circleId, CircleMemberItem member, int type, int operateType, int forbiddenTime, boolean deleteContent, CommandCallback callback) {

        operation = "forbidPost";
        commandType = IDataCommand.Command.CMD_FORBIDDEN_SAY;
        this.callback = callback;
        this.operateType = operateType;
        this.member = member;
        this.circleId = circleId;
        this.userId = member.getStUser().getSUserId();
        this.deleteContent = deleteContent;

        ArrayList<UserAccount> arrayList = new ArrayList<UserAccount>();
        UserAccount userAccount = new UserAccount();
        userAccount.eAccountType = member.getStUser().getEAccountType();
        userAccount.sUserId = member.getStUser().getSUserId();
        arrayList.add(userAccount);

        ForbiddenPostReq body = new ForbiddenPostReq();
        // A null circle id is sent as an empty string, but the field keeps null, so on success the
        // ContextCache roles are updated as well.
        if (circleId == null)
            body.sCircleId = "";
        else
            body.sCircleId = circleId;
        body.eOperate = operateType;
        body.eType = type;
        body.vUsers = arrayList;
        body.stSession = AccountManager.getInstance().toUserSession();
        body.eForbiddenTime = forbiddenTime;
        body.bDeleteContent = deleteContent;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, body);
    }

    public ForbidSayCommand(String circleId, UserInfo user, int type, int operateType, int forbiddenTime, boolean deleteContent, CommandCallback callback) {

        operation = "forbidPost";
        commandType = IDataCommand.Command.CMD_FORBIDDEN_SAY;
        this.callback = callback;
        this.operateType = operateType;
        // With no member item here, success updates only ContextCache roles, and only when
        // circleId is null or empty.
        this.member = null;
        this.circleId = circleId;
        this.userId = user.getSUserId();
        this.deleteContent = deleteContent;

        ArrayList<UserAccount> arrayList = new ArrayList<UserAccount>();
        UserAccount userAccount = new UserAccount();
        userAccount.eAccountType = user.getEAccountType();
        userAccount.sUserId = user.getSUserId();
        arrayList.add(userAccount);

        ForbiddenPostReq body = new ForbiddenPostReq();
        if (circleId == null)
            body.sCircleId = "";
        else
            body.sCircleId = circleId;
        body.eOperate = operateType;
        body.eType = type;
        body.vUsers = arrayList;
        body.stSession = AccountManager.getInstance().toUserSession();
        body.eForbiddenTime = forbiddenTime;
        body.bDeleteContent = deleteContent;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, body);

    }

    /**
     * Batch form: no circle id is sent and the circleId field stays null, so on success every
     * listed id gets its ContextCache role rewritten when operation is 1 or 2. The forbidden time
     * is fixed at 1, and content deletion is requested only when operation is 1. For example, two
     * users with operation 1 send two accounts with bDeleteContent true, and on success both ids
     * get role 3.
     */
    public ForbidSayCommand(ArrayList<UserInfo> members, int type, int operation, CommandCallback callback) {
        this.operation = "forbidPost";
        commandType = IDataCommand.Command.CMD_FORBIDDEN_SAY;
        this.callback = callback;
        this.operateType = operation;
        this.deleteContent = operateType == 1;

        ArrayList<UserAccount> arrayList = new ArrayList<UserAccount>();

        this.userIds = new ArrayList<String>();
        for (int i = 0; i < members.size(); i++) {
            UserAccount userAccount = new UserAccount();
            userAccount.eAccountType = members.get(i).getEAccountType();
            userAccount.sUserId = members.get(i).getSUserId();
            userIds.add(userAccount.sUserId);
            arrayList.add(userAccount);
        }

        ForbiddenPostReq body = new ForbiddenPostReq();
        body.sCircleId = "";
        body.eOperate = operation;
        body.eType = type;
        body.vUsers = arrayList;
        body.stSession = AccountManager.getInstance().toUserSession();
        body.eForbiddenTime = 1;
        body.bDeleteContent = deleteContent;

        request = new JceRequest(moduleName, this.operation, commandType);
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

        // The return code is read from the empty key with 0 as the type template; a missing code
        // becomes -99 and counts as failure.
        Integer ret = packet.getByClass("", 0);
        if (ret == null)
            ret = -99;

        if (ret != 0) {

            if (null != callback) {
                // Unlike onSuccess, failure passes operateType instead of startTime as the second
                // argument.
                callback.onFail(this, operateType, ret);
            }

            Logger.logErrorTagged("DataCommand", "ForbiddenSayCommand -- fail,errorcode = " + ret);
            return;
        }
        // A role of 2 is never rewritten; otherwise operation 1 sets the item's role to 4 and
        // operation 2 sets it to 1, and any other operation value leaves it unchanged.
        if (member != null && member.getEUserRole() != 2) {
            if (operateType == 1)
                member.setEUserRole(4);
            else if (operateType == 2)
                member.setEUserRole(1);
        }
        if (circleId == null || circleId.length() == 0) {
            // The batch constructor keeps every member's id; the others keep the one userId.
            for (String id : userIds != null ? userIds : Collections.singletonList(userId)) {
                if (operateType == 1)
                    ContextCache.getInstance().setRole(id, 3);
                else if (operateType == 2)
                    ContextCache.getInstance().setRole(id, 0);
            }
        }
        if (null != callback) {
            callback.onSuccess(this, startTime, operateType);
        }

        Logger.logVerboseTagged("DataCommand", "ForbiddenSayCommand success...DeleteContent = " + deleteContent);
    }

    @Override
    public void handleRequestError(VolleyError arg0) {
        if (null != callback) {
            // Transport errors report the fixed code 100001, again with operateType as the second
            // argument.
            callback.onFail(this, operateType, 100001);
        }

        Logger.logErrorTagged("DataCommand", "ForbiddenSayCommand -- onErrorResponse -- msg :" + arg0);
    }

    public int getOperateType() {
        return operateType;
    }

    public boolean isDeleteContent() {
        return deleteContent;
    }
}
