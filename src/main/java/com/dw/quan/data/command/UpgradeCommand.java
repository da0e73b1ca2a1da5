/*
 * Sends an upgrade query describing this client (session, user-agent string, app version and
 * current APN) and keeps the decoded reply in the public upgradeRsp field for the listener to
 * read. The listener gets onSuccess only when the return code is 0; otherwise onFail gets the
 * code, or -99 when it is missing.
 */
package com.dw.quan.data.command;

import com.dw.quan.MTT.NetworkInfo2;
import com.dw.quan.ServerConfig;
import com.dw.quan.data.jce.circle.UpgradeReq;
import com.dw.quan.data.jce.circle.UpgradeRsp;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.account.AccountManager;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * @Package com.dw.quan.data.command
 * 请求升级协议的command
 */
public class UpgradeCommand extends BaseCommand {
	/**
	 * Assigned only on success and before onSuccess is called, so the callback can read it; it
	 * stays null after a failure.
	 */
	public UpgradeRsp upgradeRsp ;
	public UpgradeCommand(CommandCallback listener) { 
		this.operation = "upgrade";	
		this.callback = listener;
		this.commandType = IDataCommand.Command.CMD_UPGRADE;
		
		UpgradeReq req = new UpgradeReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		req.eRequestType = 2;
		req.sQua = ServerConfig.getUserAgent();
		req.sLc = "YOUR_LC";
		req.sVersion = ServerConfig.getAppVersion();
		req.sApn = NetworkInfo2.getApn();
		
		this.request = new JceRequest(this.moduleName, this.operation,this.commandType);
		this.request.put(this.reqField, req);
		// Logs the user-agent string exactly as placed in the request.
		Logger.logDebugTagged("qua", "QUA = " + req.sQua);
	}

	@Override
	public void handleResponse(byte[] data) {
		UniPacket logicResponse = new UniPacket();
		try {
			logicResponse.setEncodeName("utf-8");
			logicResponse.decode(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Integer iResponseCode = logicResponse.getByClass("",Integer.valueOf(0));
		if(iResponseCode != null && 0 == iResponseCode ){
			UpgradeRsp response = new UpgradeRsp();
			upgradeRsp = logicResponse.getByClass(this.rspField, response);
			if(callback != null){
				callback.onSuccess(this, this.startTime, iResponseCode);
			}
		} else {
			if( null == iResponseCode){
				iResponseCode = -99;
			}
			if(callback != null){
				callback.onFail(this, this.startTime, iResponseCode);
			}
			Logger.logErrorTagged("DataCommand", "upgrade -- fail,errorcode = " + iResponseCode);
		}
	}
	
}
