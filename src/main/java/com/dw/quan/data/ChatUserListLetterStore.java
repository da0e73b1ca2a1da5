/*
 * Keeps one chat-list summary per user id in a HashMap, so putting a summary for a user who is
 * already present replaces the old one. getSortedLetters returns the summaries as a fresh list,
 * sorted oldest first.
 */
package com.dw.quan.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class ChatUserListLetterStore {
	private final String tag = this.getClass().getSimpleName();
	private HashMap<String, ChatUserListLetter> letterMap;
	
	public ChatUserListLetterStore() {
		letterMap = new HashMap<String, ChatUserListLetter>();
	}
	
	public void putLetters(ArrayList<ChatUserListLetter> letterList, boolean notify) {
		if (letterList != null) {
			for (ChatUserListLetter letter : letterList) {
				putLetter(letter, false);
			}
		}
	}
	
	public void putLetter(ChatUserListLetter letter, boolean notify) {
		// Skips summaries that have no chat user, because the map key is that user's id.
		if (letter != null && letter.getChatUser() != null) {
			String key = letter.getChatUser().getSUserId();
			letterMap.put(key, letter);
		}
	}
	
	public ArrayList<ChatUserListLetter> getSortedLetters() {
		// An empty map gives an empty list, never null.
		ArrayList<ChatUserListLetter> letterList = new ArrayList<ChatUserListLetter>(letterMap.values());
		if (letterList != null && letterList.size() > 0) {
			Collections.sort(letterList);
		}
		return letterList;
	}
}
