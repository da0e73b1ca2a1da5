/*
 * Posts an existing local letter again, to the same receiver and with the same content. On success
 * it swaps that letter in the letter set for a copy that carries the server's id and time. The
 * letter's status tracks the attempt: the constructor sets it to 0, and a failed response or a
 * network error sets it to 1. The constructor does not add the letter to the store; on success
 * removeLetter is called on it before the replacement is added.
 */
package com.dw.quan.data.command.chat;

import com.android.volley.VolleyError;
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
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

/**
 * 重新发送私信
 * 
 */
public class ResendLetterCommand extends BaseCommand {

	private ChatLetterSet store;
	private UserInfo receiver;
	private ChatLetter letter;

	public ResendLetterCommand(ChatLetter letter, ChatLetterSet store, CommandCallback callback) {
		operation = "postLetter";
		this.callback = callback;
		commandType = IDataCommand.Command.CMD_RESEND_CHAT_LETTER;

		this.store = store;
		this.receiver = letter.getChatPersonal();
		this.letter = letter;

		PostLetterReq req = new PostLetterReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		// The receiver comes from the letter's chat partner, so a resend always targets the
		// conversation the letter belongs to.
		req.stReceiver = new UserAccount(receiver.getEAccountType(), receiver.getSUserId());
		req.stLetterField = letter.getLetterContent();

		// 设置为正在发送
		letter.setStatus(0);
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}

	@Override
	public UniPacket parseResponse(byte[] unziped) {
		UniPacket uniPacket = super.parseResponse(unziped);
		if (uniPacket == null) {
			uniPacket = null;
		} else {
			PostLetterRsp rsp = new PostLetterRsp();
			rsp = uniPacket.getByClass(rspField, rsp);

			// Success needs both a decoded response and a non-null id; an empty id string still
			// takes this branch.
			if (rsp != null && rsp.sId != null) {
				Logger.logDebugTagged("DataCommand", logTag + " id：" + rsp.sId + " lTmie: " + rsp.lTime + " Error msg: "
						+ rsp.sErrorMsg);
				store.removeLetter(letter);
				// The replacement keeps the old letter's partner, content and type but takes its
				// id and time from the server.
				ChatLetter newLetter = new ChatLetter(rsp.sId, letter.getChatPersonal(), letter.getLetterContent(), letter.getLetterType(),
						rsp.lTime);
				store.addLetter(newLetter);
				if (callback != null) {
					callback.onSuccess(this, startTime, 0);
				}
			} else {
				// On failure the letter stays in the store, and only its status changes.
				Logger.logErrorTagged("DataCommand", logTag + " -- fail");
				// 更新为发送失败
				letter.setStatus(1);
				if (callback != null) {
					callback.onFail(this, startTime, 100004);
				}
			}
		}

		return uniPacket;
	}

	/**
	 * A network error also marks the letter as failed before the base error handling runs; the
	 * letter is neither removed nor re-added here.
	 */
	@Override
	public void handleError(VolleyError volleyError) {

		// 更新为发送失败
		letter.setStatus(1);

		super.handleError(volleyError);

	}
}
