/*
 * Fetches one page of private letters exchanged with a single user and feeds them into a shared
 * letter set. The constructor copies the page size and paging cursor (next start time and next
 * start id) from a LetterPageState into the request. parseResponse turns each returned LetterInfo
 * into a ChatLetter, advances that same state's cursor, records the batch size, end flag and
 * request count, and appends the letters to the state's store. The command reads the cursor when
 * it is built and writes it when the response is parsed, so the next page's command must be built
 * after the previous response is parsed; reset() starts paging from the beginning again.
 */
package com.dw.quan.data.command.chat;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.ChatLetter;
import com.dw.quan.data.ChatLetterSet;
import com.dw.quan.data.command.BaseCommand;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.GetLetterReq;
import com.dw.quan.data.jce.circle.GetLetterRsp;
import com.dw.quan.data.jce.circle.LetterField;
import com.dw.quan.data.jce.circle.LetterInfo;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

public class GetLetterCommand extends BaseCommand {

	/**
	 * Shared with the caller: the constructor reads its cursor, and parseResponse writes the next
	 * cursor and the result flags back into it.
	 */
	private LetterPageState state;

	public GetLetterCommand(LetterPageState state, CommandCallback callback) {
		commandType = IDataCommand.Command.CMD_GET_CHAT_LETTER;
		operation = "getLetter";
		this.callback = callback;

		this.state = state;

		// Identifies the chat partner whose conversation is requested, using the id and account
		// type of the state's user.
		UserAccount fromUser = new UserAccount();
		fromUser.setUserId(state.user.getSUserId());
		fromUser.setAccountType(state.user.getEAccountType());

		GetLetterReq req = new GetLetterReq();

		req.stSession = AccountManager.getInstance().toUserSession();
		req.stFromUser = fromUser;
		req.iCount = state.count;
		// On the first page after construction or reset these are 0 and null; later they hold the
		// cursor returned by the previous response.
		req.lStartTime = state.nextStartTime;
		req.sStartId = state.nextStartId;
		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}

	@Override
	public UniPacket parseResponse(byte[] unziped) {
		UniPacket uniPacket = super.parseResponse(unziped);
		if (uniPacket == null) {
			uniPacket = null;
		} else {
			GetLetterRsp rsp = new GetLetterRsp();
			rsp = uniPacket.getByClass(rspField, rsp);

			if (rsp != null) {
				Logger.logDebugTagged("chat", "size：" + rsp.vLetterInfo.size() + " lnextStartTime: " + rsp.getNextStartTime()
						+ " lnextStartId " + rsp.getNextStartId());

				ArrayList<LetterInfo> vLetterInfo = rsp.vLetterInfo;
				ArrayList<ChatLetter> lettersList = new ArrayList<ChatLetter>();
				// Walks the response from last to first, so lettersList holds the letters in the
				// reverse of the server's order; a reply [A, B, C] becomes [C, B, A].
				for (int i = vLetterInfo.size() - 1; i >= 0; i--) {
					LetterInfo letterInfo = vLetterInfo.get(i);
					long time = letterInfo.getLTime();
					String id = letterInfo.getSId();
					UserInfo receiver = letterInfo.getStReceiver();
					UserInfo sender = letterInfo.getStSender();
					LetterField field = letterInfo.getStLetterField();
					Logger.logDebugTagged("chat", "net get letterid: " + id + " time: " + time + " msg: " + field.getText());
					ChatLetter letter = null;
					// 自己的私信
					if (sender.getSUserId().equals(AccountManager.getInstance().getCurrentUserId())) {
						// Sent by the current user, so the chat partner is the receiver and the
						// letter type is 0.
						letter = new ChatLetter(id, receiver, field, 0, time);
					} else {
						// Sent by someone else, so the chat partner is the sender and the letter
						// type is 1.
						letter = new ChatLetter(id, sender, field, 1, time);
					}
					lettersList.add(letter);
				}

				// The next cursor comes from the response fields, not from the last parsed letter,
				// so the next command built from this state continues after this page.
				state.nextStartTime = rsp.lNextStartTime;
				state.nextStartId = rsp.sNextStartId;
				state.lastBatchSize = rsp.vLetterInfo.size();
				state.isEnd = rsp.isEnd;
				state.requestCount++;

				// appended keeps whatever addLetters reports, and isAppended() exposes it to the
				// caller after onSuccess.
				state.appended = state.store.addLetters(lettersList);

				if (callback != null) {
					callback.onSuccess(this, startTime, 0);
				}
			} else {
				// A packet without a decodable GetLetterRsp is reported with code 100004 and
				// leaves the state unchanged.
				Logger.logErrorTagged("DataCommand", logTag + " -- fail");
				if (callback != null) {
					callback.onFail(this, startTime, 100004);
				}
			}
		}

		return uniPacket;
	}

	@Override
	public void handleError(VolleyError volleyError) {
		super.handleError(volleyError);
	}

	/**
	 * Holds the paging cursor and result flags for one conversation across commands; the fields
	 * are private but GetLetterCommand reads and writes them directly.
	 */
	public static class LetterPageState {
		private int count;
		private UserInfo user;
		private ChatLetterSet store;

		/** 本次获取而下一次开始的时间 */
		private long nextStartTime = 0L;
		/** 本次获取而下一次开始的主键 */
		private String nextStartId = null;
		/** 上一次回复的列表项数 */
		private int lastBatchSize = 0;
		/** 返回的列表项是否新增了 */
		private boolean appended = false;
		/** 返回的列表项已经是最后 */
		private boolean isEnd = false;
		/** 当前已经从第一次开始未经历reset请求的次数 */
		private int requestCount = 0;

		public LetterPageState(int count, UserInfo chatPersonal, ChatLetterSet store) {
			this.count = count;
			this.user = chatPersonal;
			this.store = store;
		}

		/**
		 * Clears the cursor and the per-page results but keeps count, user and store, so the next
		 * command fetches the first page again.
		 */
		public void reset() {
			this.nextStartTime = 0L;
			this.nextStartId = null;
			this.isEnd = false;
			this.appended = false;
			this.lastBatchSize = 0;
			this.requestCount = 0;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public int getRequestCount() {
			return requestCount;
		}

		public int getLastBatchSize() {
			return lastBatchSize;
		}

		public boolean isAppended() {
			return appended;
		}

	}
}
