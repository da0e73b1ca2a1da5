/*
 * Sends a circle invitation from a session to a list of accounts and reports the outcome. The
 * reply is checked in two layers: the packet return code first, then the response's iRtnCode,
 * which decides between success and failure. The response is not kept after the callback.
 */
package com.dw.quan.data.command;

import com.android.volley.VolleyError;
import com.dw.quan.data.jce.circle.InviteJoinCircleReq;
import com.dw.quan.data.jce.circle.InviteJoinCircleRsp;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserSession;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class InviteJoinCircleCommand extends BaseCommand {

	public InviteJoinCircleCommand(String circleId, UserSession inviter,
			ArrayList<UserAccount> invitees, Command cmd, CommandCallback callback) {
		this.operation = "invite";
		this.callback = callback;
		this.commandType = cmd;

		InviteJoinCircleReq req = new InviteJoinCircleReq();
		req.sCircleId = circleId;
		req.stInviter = inviter;
		// The invitee list is placed into the request as given.
		req.vInvitees = invitees;
		this.request =
				new JceRequest(moduleName, operation, commandType);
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
		if (retCode != null && retCode == 0) {
			InviteJoinCircleRsp rsp = new InviteJoinCircleRsp();
			rsp = uniPacket.getByClass(rspField, rsp);
			if (rsp != null) {
				if (callback != null) {
					// A decoded response can still fail; its iRtnCode is passed unchanged to
					// onFail when it is not 0.
					if(rsp.iRtnCode == 0){
						callback.onSuccess(this, startTime, rsp.iRtnCode);
					}else {
						callback.onFail(this, startTime, rsp.iRtnCode);
					}
					
				}
				Logger.logVerboseTagged("DataCommand",
						"invite -- success");
			} else {
				if (callback != null) {
					// -103 means the packet succeeded but carried no rsp field.
					callback.onFail(this, startTime,
							-103);
				}
				Logger.logErrorTagged("DataCommand",
						"invite -- fail");
			}
		} else {
			if (retCode == null) {
				// -99 stands for a missing return code.
				retCode = -99;
			}
			if (callback != null) {
				callback.onFail(this, startTime, retCode);
			}
			Logger.logErrorTagged("DataCommand",
					"invite -- fail,errorcode = " + retCode);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		if (callback != null) {
			// Network failures report 100001 with the command's start time.
			callback.onFail(this, startTime,
					100001);
		}
		Logger.logErrorTagged("DataCommand",
				"invite -- onErrorResponse -- msg :" + error);
	}

}
