/*
 * Holds one chat letter: its id, the other user's info, its content, a type, a time, and a status
 * that starts at 0 and changes only through setStatus. Sorting goes by time through compareTo,
 * while equals and hashCode go by id, so a sorted collection and a hashed one can judge the same
 * two letters differently.
 */
package com.dw.quan.data;

import com.dw.quan.data.jce.circle.LetterField;
import com.dw.quan.data.jce.circle.UserInfo;
import com.dw.quan.util.CommonUtils;

import java.io.Serializable;

public class ChatLetter implements Serializable, Comparable {
	// Kept at the value of the class before equals and hashCode compared ids, so stored letters still
	// read back.
	private static final long serialVersionUID = 9154740999465621912L;

	private long time;
	private int status = 0;
	private String id;
	private int letterType;
	private LetterField letterContent;
	private UserInfo chatPersonal;

	public ChatLetter(String id, UserInfo chatPersonal, LetterField letterContent, int letterType, long time) {

		super();
		this.id = id;
		this.chatPersonal = chatPersonal;
		this.letterType = letterType;
		this.letterContent = letterContent;
		this.time = time;
	}

	public UserInfo getChatPersonal() {
		return chatPersonal;
	}

	/**
	 * Needs the content passed to the constructor to be non-null, because the text is read
	 * straight from it.
	 */
	public String getContentText() {
		return letterContent.getText();
	}

	public LetterField getLetterContent() {
		return letterContent;
	}

	public String getTimeText() {
		return CommonUtils.formatChatTime(time);
	}

	public long getTime() {
		return time;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setChatPersonal(UserInfo chatPersonal) {
		this.chatPersonal = chatPersonal;
	}

	public String getId() {
		return id;
	}

	public int getLetterType() {
		return letterType;
	}

	/**
	 * Type 0 counts as outgoing; any other type value counts as not outgoing.
	 */
	public boolean isOutgoing() {
		return letterType == 0;
	}

	@Override
	public int compareTo(Object another) {
		ChatLetter anotherLetter = (ChatLetter) another;
		// Orders by time only, oldest first. The long difference is reduced to -1, 0 or 1 rather
		// than cast to int, because a cast could flip or lose the sign: a difference of 2^32 would
		// cast to 0.
		long t = getTime() - anotherLetter.getTime();
		return t > 0 ? 1 : (t < 0 ? -1 : 0);
	}

	// Letters are considered equal when they have the same id
	@Override
	public boolean equals(Object o) {
		// Any non-ChatLetter argument, including null, is not equal.
		if (this == o) {
			return true;
		}
		if (!(o instanceof ChatLetter)) {
			return false;
		}
		ChatLetter anotherLetter = (ChatLetter) o;
		return id == null ? anotherLetter.id == null : id.equals(anotherLetter.id);
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, which matches equals treating two null ids as equal.
		return id == null ? 0 : id.hashCode();
	}
}
