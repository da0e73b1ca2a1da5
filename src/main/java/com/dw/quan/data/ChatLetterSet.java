/*
 * Keeps one user's chat letters in a TreeSet ordered by ChatLetter.compareTo, that is by time.
 * Before it adds or removes a letter, it scans the set for the id, so addLetter never adds an id
 * that is already held.
 */
package com.dw.quan.data;

import java.util.ArrayList;
import java.util.TreeSet;

public class ChatLetterSet {
	private String userId;
	private TreeSet<ChatLetter> letters;
	
	public ChatLetterSet(String userId) {
		this.userId = userId;
		letters = new TreeSet<ChatLetter>();
	}

	public ArrayList<ChatLetter> getSortedLetters() {
		// An empty set yields null, not an empty list; otherwise the result is a newest-first copy
		// that callers can change without touching the set.
		if (letters.size() == 0) {
			return null;
		}
		return new ArrayList<ChatLetter>(letters.descendingSet());
	}
	
	private ChatLetter findLetterById(ChatLetter letter) {
		if (letter != null) {
			for (ChatLetter iter : letters) {
				// Assumes that every stored letter has a non-null id.
				if (iter.getId().equals(letter.getId())) {
					return iter;
				}
			}
		}
		return null;
	}
	
	public boolean addLetters(ArrayList<ChatLetter> letterList) {
		boolean result = false;
		if (letterList != null) {
			for (ChatLetter letter : letterList) {
				// The result is true when at least one letter in the list was added.
				if (addLetter(letter) && !result) {
					result = true;
				}
			}
		}
		return result;
	}
	
	public boolean addLetter(ChatLetter letter) {
		boolean result = false;
		if ((letter != null) && (null == findLetterById(letter))) {
			letters.add(letter);
			result = true;
		}
		return result;
	}
	
	public boolean removeLetter(ChatLetter letter) {
		boolean result = false;
		if (letter != null) {
			ChatLetter iter = findLetterById(letter);
			if (null != iter) {
				// Removes the stored instance found by id, not the argument itself.
				letters.remove(iter);
				result = true;
			}
		}
		return result;
	}
}
