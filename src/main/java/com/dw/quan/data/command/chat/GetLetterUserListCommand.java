/*
 * Fetches one page of the list of users who have exchanged letters and writes it into a
 * ChatUserListLetterStore. The constructor takes the page size and the cursor (the time and user
 * of the last entry) from a LetterUserListState. parseResponse converts each NewLetterNumberInfo
 * with ChatUserListLetter.fromNumberInfo, moves the cursor to the last converted entry, updates
 * the end flag and request count, and stores the entries. The first response after the state is
 * created or reset is stored with the clear flag set; later responses are stored with it off.
 */
package com.dw.quan.data.command.chat;

import com.android.volley.VolleyError;
import com.dw.quan.account.AccountManager;
import com.dw.quan.data.ChatUserListLetter;
import com.dw.quan.data.ChatUserListLetterStore;
import com.dw.quan.data.command.BaseCommand;
import com.dw.quan.data.command.CommandCallback;
import com.dw.quan.data.command.IDataCommand;
import com.dw.quan.data.jce.circle.LetterUserListReq;
import com.dw.quan.data.jce.circle.LetterUserListRsp;
import com.dw.quan.data.jce.circle.NewLetterNumberInfo;
import com.dw.quan.data.jce.circle.UserAccount;
import com.dw.quan.data.request.JceRequest;
import com.dw.quan.util.Logger;
import com.qq.jce.wup.UniPacket;

import java.util.ArrayList;

/**
 * 获取发送私信人的列表
 * 
 */
public class GetLetterUserListCommand extends BaseCommand {

	/**
	 * Shared cursor state, read in the constructor and advanced in parseResponse.
	 */
	private LetterUserListState state;

	public GetLetterUserListCommand(LetterUserListState state, CommandCallback callback) {
		commandType = IDataCommand.Command.CMD_GET_CHAT_LETTER_USER_LIST;
		operation = "getLetterUserList";
		this.callback = callback;
		this.state = state;

		LetterUserListReq req = new LetterUserListReq();
		req.stSession = AccountManager.getInstance().toUserSession();
		req.iCount = state.count;
		req.lStartTime = state.lastTime;
		// Starts as an empty UserAccount with time 0; afterwards it points at the last entry of
		// the previous page.
		req.stStartUser = state.lastUser;

		request = new JceRequest(moduleName, operation, commandType);
		request.put(reqField, req);
	}

	@Override
	public UniPacket parseResponse(byte[] unziped) {
		UniPacket uniPacket = super.parseResponse(unziped);
		if (uniPacket == null) {
			uniPacket = null;
		} else {
			LetterUserListRsp rsp = new LetterUserListRsp();
			rsp = uniPacket.getByClass(rspField, rsp);
			Logger.logDebugTagged("test", "GetLetterUserListCommand rsp = " + rsp);
			if (rsp != null) {
				Logger.logDebugTagged("DataCommand", logTag + " vLetterUserListNum：" + rsp.vLetterUserList.size() + " iNewLetterNum: "
						+ rsp.iNewLetterNum);
				ArrayList<NewLetterNumberInfo> vLetterUserList = rsp.vLetterUserList;
				ArrayList<ChatUserListLetter> chatUserList = new ArrayList<ChatUserListLetter>();
				for (NewLetterNumberInfo newLetterNumberInfo : vLetterUserList) {
					Logger.logDebugTagged("DataCommand", logTag + " iNumber：" + newLetterNumberInfo.iNumber + " lNewTime: "
							+ newLetterNumberInfo.lNewTime + " letterField: "
							+ newLetterNumberInfo.stNewLetter.getStLetterField().getText());
					chatUserList.add(ChatUserListLetter.fromNumberInfo(newLetterNumberInfo));
				}
				// The cursor is taken from the last converted entry. An empty page leaves lastTime
				// and lastUser unchanged, so the next command sends the same cursor again.
				if (chatUserList.size() > 0) {
					ChatUserListLetter chatUserListLetter = chatUserList.get(chatUserList.size() - 1);
					UserAccount lastUser = new UserAccount();
					lastUser.eAccountType = chatUserListLetter.getChatUser().getEAccountType();
					lastUser.sUserId = chatUserListLetter.getChatUser().getSUserId();
					state.lastTime = chatUserListLetter.getNewLetterTime();
					state.lastUser = lastUser;
				}
				state.isEnd = rsp.isEnd;
				// requestCount counts parsed responses since the state was created or reset, so
				// the value 1 marks the first page.
				state.requestCount++;
				
				if (state.requestCount == 1) {
					//第一次请求时,清除原来的数据
					state.store.putLetters(chatUserList, true);
				}else {
					state.store.putLetters(chatUserList, false);
				}

				
				if (callback != null) {
					callback.onSuccess(this, startTime, 0);
				}
			} else {
				// A packet without a decodable LetterUserListRsp fails with code 100004 and leaves
				// the cursor, the counters and the store unchanged.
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
	 * The fields are package-private and changed by the command; count and store survive reset,
	 * while the cursor, the end flag and the request count do not.
	 */
	public static class LetterUserListState {
		UserAccount lastUser;
		long lastTime;
		// 也可以说"是否获取到最后一批"
		boolean isEnd;
		// 请求的数目
		int count;
		// 当前已经从第一次开始未经历reset请求的次数
		int requestCount = 0;
		ChatUserListLetterStore store;

		public LetterUserListState(int count, ChatUserListLetterStore store) {
			lastUser = new UserAccount();
			lastTime = 0;
			isEnd = false;
			this.count = count;
			// A null store argument is replaced with a new empty ChatUserListLetterStore.
			this.store = store == null ? new ChatUserListLetterStore() : store;
		}

		/**
		 * Keeps count and store; the next command starts again from time 0 and an empty user, and
		 * its response is stored with the clear flag.
		 */
		public void reset() {
			lastUser = new UserAccount();
			lastTime = 0;
			requestCount = 0;
			isEnd = false;
		}
	}
}
