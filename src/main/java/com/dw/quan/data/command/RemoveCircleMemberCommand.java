/*
 * Asks the server to remove a set of members from a circle on the owner's behalf and reports the
 * server's return code. The constructor reduces each CircleMemberItem to a UserAccount holding
 * only account type and user id. It keeps the original list so getMembers can tell a listener
 * which members the command covered. onResponse treats only a zero return code as success.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.data.jce.circle.RemoveCircleMemberReq;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class RemoveCircleMemberCommand extends BaseCommand {

    private ArrayList<CircleMemberItem> members;

    /**
     * members must be non-null because its size is read at once; an empty list sends an empty
     * vMembers. The command type comes from the caller rather than being fixed here.
     */
    public RemoveCircleMemberCommand(ArrayList<CircleMemberItem> members, String sCircleId,
                                     UserSession stOwner, IDataCommand.Command c, CommandCallback commandCallback) {

        operation = "removeCircleMember";
        callback = commandCallback;
        commandType = c;
        this.members = members;

        // The list is sized to members up front and keeps their order, so vMembers lines up with
        // getMembers index by index.
        ArrayList<UserAccount> uaList = new ArrayList<UserAccount>(members.size());
        for (CircleMemberItem item : members) {
            UserAccount ua = new UserAccount();
            ua.eAccountType = item.stUser.getEAccountType();
            ua.sUserId = item.stUser.sUserId;
            uaList.add(ua);
        }

        RemoveCircleMemberReq req = new RemoveCircleMemberReq();
        req.vMembers = uaList;
        req.sCircleId = sCircleId;
        req.stOwner = stOwner;

        request = new JceRequest(moduleName, operation, commandType);
        request.put(reqField, req);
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

            if (callback != null) {
                // retCode is 0 here, so success always reports 0.
                callback.onSuccess(this, startTime, retCode);
            }

            Logger.logVerboseTagged("DataCommand",
                    "removeCircleMember -- success ... ");

        } else {

            // A missing return code is reported as -99.
            if (retCode == null) {
                retCode = -99;
            }

            if (callback != null) {
                callback.onFail(this, startTime, retCode);
            }

            Logger.logErrorTagged("DataCommand",
                    "removeCircleMember -- fail,errorcode = " + retCode);

        }
    }

    @Override
    public void onError(VolleyError error) {
        if (callback != null) {
            callback.onFail(this, startTime,
                    100001);
        }

        Logger.logErrorTagged("DataCommand",
                "removeCircleMember -- onErrorResponse -- msg :" + error);
    }

    public ArrayList<CircleMemberItem> getMembers() {
        return members;
    }
}
