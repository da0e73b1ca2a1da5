/*
 * Sums up one conversation for the chat list: the other user, the content and time of the newest
 * letter, and how many new letters there are. fromNumberInfo builds a summary from a server
 * NewLetterNumberInfo, and compareTo orders summaries by the time of their newest letter.
 */
package com.dw.quan.data;

import com.dw.quan.data.jce.circle.LetterField;
import com.dw.quan.data.jce.circle.NewLetterNumberInfo;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.util.CommonUtils;

import java.io.Serializable;

public class ChatUserListLetter implements Serializable, Comparable {

	private UserInfo chatUser;
	private LetterField newLetterField;
	private long newLetterTime;
	private int newLetterCount;
	private boolean isRead = false;

	public ChatUserListLetter(UserInfo chatUser, LetterField newLetterField,
			long newLetterTime, int newLetterCount) {
		super();
		this.chatUser = chatUser;
		this.newLetterField = newLetterField;
		this.newLetterTime = newLetterTime;
		this.newLetterCount = newLetterCount;
	}

	public static ChatUserListLetter fromNumberInfo(NewLetterNumberInfo numInfo) {
		// Needs numInfo and its new letter to be non-null, because both are dereferenced.
		return new ChatUserListLetter(numInfo.getSender(), numInfo.getNewLetter().getStLetterField(),
				numInfo.getNewTime(), numInfo.getNumber());
	}

	public UserInfo getChatUser() {
		return chatUser;
	}

	public LetterField getNewLetterField() {
		return newLetterField;
	}

	public long getNewLetterTime() {
		return newLetterTime;
	}

	public String getNewLetterTimeText() {
		return CommonUtils.formatChatTime(newLetterTime);
	}

	public int getNewLetterCount() {
		return newLetterCount;
	}

	@Override
	public int compareTo(Object another) {
		// A null argument ranks below this summary, so nulls sort first.
		if (another == null) {
			return 1;
		}

		ChatUserListLetter anotherLetter = (ChatUserListLetter) another;
		// The older newest-letter time comes first; as in ChatLetter, the long difference is
		// reduced to its sign.
		long t = newLetterTime - anotherLetter.newLetterTime;
		return t > 0 ? 1 : (t < 0 ? -1 : 0);
	}
}
