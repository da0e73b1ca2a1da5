/*
 * Sends a new letter and keeps its local copy in the letter set in step with the result. The
 * constructor builds the post request and adds the letter to the store at once, so the letter
 * appears before the server replies. parseResponse checks the return code first. On code 0 with a
 * valid id, it replaces the local copy with one that carries the server's id and time; an empty id
 * is treated as a filtered letter; every failure path sets the letter's status to 1 and puts it in
 * the store. handleError applies the same failure handling to network errors.
 */
package com.dw.quan.data.command.chat;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.dw.quan.AppEngine;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.ChatLetter;
import com.dw.quan.data.ChatLetterSet;
import com.dw.quan.data.command.BaseCommand;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.PostLetterReq;
import com.dw.quan.data.jce.circle.PostLetterRsp;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.ui.base.ToastUtil;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 发送私信
 * 
 */
public class SendLetterCommand extends BaseCommand {

	private ChatLetterSet store;
	private UserInfo receiver;
	private ChatLetter letter;

	public SendLetterCommand(ChatLetter letter, ChatLetterSet store, CommandCallback callback) {
		operation = "postLetter";
		this.callback = callback;
		commandType = IDataCommand.Command.CMD_SEND_CHAT_LETTER;

		this.store = store;
		this.receiver = letter.getChatPersonal();
		this.letter = letter;

		PostLetterReq req = new PostLetterReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		req.stReceiver = new UserAccount(receiver.getEAccountType(), receiver.getSUserId());
		req.stLetterField = letter.getLetterContent();

		// Added before the request is sent, so the store holds the letter while it is in flight;
		// each outcome below removes or re-adds this same object.
		store.addLetter(this.letter);
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}

	@Override
	public UniPacket parseResponse(byte[] unziped) {
		UniPacket uniPacket = super.parseResponse(unziped);
		if (uniPacket == null) {
			uniPacket = null;
		} else {
			// The return code picks the branch before the body is decoded; only code 0 leads to
			// reading PostLetterRsp.
			Integer retCode = parseRetCode(uniPacket);
			if (retCode == 0) {// 发送成功
				PostLetterRsp rsp = new PostLetterRsp();
				rsp = uniPacket.getByClass(rspField, rsp);
				// The local copy is removed before the body is checked; when rsp or its id is
				// null, it is added back marked as failed and the fail callback runs.
				store.removeLetter(letter);
				if (rsp != null && rsp.sId != null) {
					Logger.logDebugTagged("DataCommand", logTag + "rsp=" + rsp);
					// The letter has already been removed above and is not added back, so a
					// filtered letter leaves the store while the caller still gets onSuccess; the
					// toast is shown only when a callback is set.
					if (TextUtils.isEmpty(rsp.sId)) {// 返回的私信ID为空时为过滤的私信
						if (callback != null) {
							callback.onSuccess(this, startTime, 0);
							ToastUtil.show(AppEngine.getInstance().getContext(), "发送私信被过滤，请联系管理员申诉！", 1);
						}
					} else {
						// The replacement keeps partner, content and type from the local letter
						// but takes its id and time from the server.
						ChatLetter newLetter = new ChatLetter(rsp.sId, letter.getChatPersonal(), letter.getLetterContent(),
								letter.getLetterType(), rsp.lTime);
						store.addLetter(newLetter);
						if (callback != null) {
							callback.onSuccess(this, startTime, 0);
						}
					}
				} else {
					letter.setStatus(1);
					store.addLetter(letter);
					if (callback != null) {
						callback.onFail(this, startTime, 100004);
					}
				}
			} else {
				// On a non-zero code the letter was not removed first, so addLetter is called on
				// the object the constructor already added.
				Logger.logErrorTagged("DataCommand", logTag + " -- fail,retCode=" + retCode);
				// 更新为发送失败
				letter.setStatus(1);
				store.addLetter(letter);
				if (callback != null) {
					callback.onFail(this, startTime, 100004);
				}
			}

		}

		return uniPacket;
	}

	@Override
	public void handleError(VolleyError volleyError) {
		// 更新为发送失败
		store.removeLetter(letter);
		letter.setStatus(1);
		store.addLetter(letter);
		super.handleError(volleyError);

	}
}
