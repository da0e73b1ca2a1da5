/*
 * Grants or revokes circle admin rights for a list of members, optionally inside a live channel.
 * The constructor copies each member's account into the request and keeps both the member list and
 * the operation code. On a successful reply handleResponse updates those same member objects'
 * roles in place before calling back. The operation code goes to every callback: in the time slot
 * on failure and as the value on success.
 */
package com.dw.quan.data.command;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.jce.circle.CircleMemberItem;
import com.dw.quan.data.jce.circle.EGrantAdminType;
import com.dw.quan.data.jce.circle.GrantCircleAdminReq;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GrantCircleAdminCommand extends BaseCommand {

    private int operateCode;

    /**
     * Holds the caller's own list, not a copy, so role changes made on success show up in the
     * caller's data.
     */
    private ArrayList<CircleMemberItem> members;

	public GrantCircleAdminCommand(String circleId,
			ArrayList<CircleMemberItem> users, int operation, String liveChannelId, CommandCallback callback) {
		this.operation = "grantCircleAdmin";
		this.commandType = Command.CMD_GRANT_CIRCLE_ADMIN;
		this.callback = callback;
        this.members = users;
        ArrayList<UserAccount> admins = new ArrayList<UserAccount>();
        // users must be non-null and each item must have a user, since size() and getStUser() are
        // called on them.
        for(int i = 0; i < members.size(); i++){
            UserAccount user = new UserAccount();
            user.eAccountType = members.get(i).getStUser().getEAccountType();
            user.sUserId = members.get(i).getStUser().getSUserId();
            admins.add(user);
        }
        this.operateCode = operation;
		GrantCircleAdminReq req = new GrantCircleAdminReq();
		req.stOwner = AccountManager.getInstance().toUserSession();
		req.sCircleId = circleId;
		req.eOperate = operation;
		req.vAdminUser = admins;
		// A null or empty channel id leaves eGrantType at its default and sends no channel id.
		if (!TextUtils.isEmpty(liveChannelId)) {
			req.eGrantType = EGrantAdminType._E_GRANT_ADMIN_LIVE;
			req.sLiveChannelId = liveChannelId;
		}

		this.request =
				new JceRequest(moduleName, this.operation, commandType);
		request.put(this.reqField, req);
	}

	@Override
	public void handleResponse(byte[] response) {
		UniPacket uniPacket = new UniPacket();
		try{
			uniPacket.setEncodeName("utf-8");
			uniPacket.decode(response);
		}catch (Exception e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
		}
		Integer retCode = uniPacket.getByClass("", 0);
		// A missing return code becomes -99, so the branch below treats it as a failure.
		if (retCode == null) {
			retCode = -99;
		}
		if (retCode != 0) {
			if (callback != null) {
				// Failure callbacks pass operateCode where beginTime is declared, so the listener
				// can tell grant from revoke.
				callback.onFail(this, operateCode, retCode);
			}
			Logger.logErrorTagged("DataCommand",
					"grantCircleAdmin -- fail,errorcode = " + retCode);
		}else{
			if(retCode == 0){
				if(members != null){
					for(int i = 0; i < members.size(); i++){
						CircleMemberItem item = members.get(i);
						// Members with role 2 are never changed. Code 1 sets role 3 and code 2
						// sets role 1, so roles [1, 2] with code 1 become [3, 2]; any other code
						// leaves roles unchanged.
						if(item != null && item.getEUserRole() != 2){
							if(this.operateCode == 1){
								item.setEUserRole(3);
							}else if(this.operateCode == 2){
								item.setEUserRole(1);
							}
						}
						
					}
				}
			}
			if (callback != null) {
				// Success passes the real start time and puts operateCode in the value slot
				// instead.
				callback.onSuccess(this, startTime, operateCode);
			}
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if(callback != null){
			// Transport errors keep the failure convention, operateCode in the time slot and
			// 100001 as the code.
			callback.onFail(this, operateCode, 100001);
		}
		Logger.logErrorTagged("DataCommand", "grantCircleAdmin -- onErrorResponse -- msg :"+ error);
	}

}
