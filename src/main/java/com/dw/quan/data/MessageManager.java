/*
 * Keeps one in-memory list of messages, appended batch by batch through addMessages(). Each batch
 * first loses the messages whose type isKnownType() rejects, and the list is then capped at 500 by
 * discarding the oldest from the front. The other methods read that list: the newest message is
 * the last one, and lookups by ID scan it in order.
 */
package com.dw.quan.data;

import com.dw.quan.util.Logger;

import java.util.ArrayList;

public class MessageManager {

	private static volatile MessageManager instance;
	private ArrayList<MyMessage> messages;

	public static MessageManager getInstance() {
		if (instance == null) {
			synchronized (MessageManager.class) {
				if (instance == null) {
					instance = new MessageManager();
				}
			}
		}

		return instance;
	}
	
	public void clear()
	{
		if(messages!=null)
			messages.clear();
	}

	// message types kept by addMessages; others are dropped
	public boolean isKnownType(int type) {
		if (type == 5
				|| type == 6
				|| type == 10
				|| type == 11
				|| type == 12
				|| type == 1
				|| type == 13
				|| type == 3
				|| type == 2
				|| type == 7
				|| type == 8
				|| type == 18
				|| type == 19
				|| type == 26
				|| type == 27) {
			return true;
		}

		return false;
	}

	private void removeUnknownTypes(ArrayList<MyMessage> msgs) {
		if (msgs == null || msgs.size() == 0) {
			return;
		}

		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (int i = 0; i < msgs.size(); i++) {
			MyMessage msg = msgs.get(i);
			if (!isKnownType(msg.getMsgType())) {
				ids.add(i);
			}
		}

		if (ids.size() > 0) {
			// Indices are removed from the highest down so that each removal does not shift the
			// ones still pending. intValue() makes this call remove(int) by index rather than
			// remove(Object).
			for (int i = ids.size() - 1; i >= 0; i--) {
				msgs.remove(ids.get(i).intValue());
			}
		}
	}

	public void addMessages(ArrayList<MyMessage> msgs) {
		// The caller's list is filtered in place, and the first non-empty batch is stored as that
		// same list object.
		removeUnknownTypes(msgs);

		if (msgs != null && msgs.size() != 0) {

			if (messages == null || messages.size() == 0) {
				messages = msgs;
			} else {
				if (msgs.size() >= 500) {
					messages.clear();
					Logger.logErrorTagged("apptest",
							"-------new Msg list size reaches 500,clear all messages...");
					messages = msgs;
				} else {
					if (msgs.size() + messages.size() > 500) {
						Logger.logErrorTagged("apptest",
								"-------Msg list size reaches 500,delete Msg...");
						// With 480 held and 40 arriving, the 20 oldest are removed before the 40
						// are appended, ending at 500.
						int deleteNum = msgs.size() + messages.size() - 500;
						for (; deleteNum > 0; deleteNum--) {
							messages.remove(0);
						}
					}

					for (int i = 0; i < msgs.size(); i++) {
						messages.add(msgs.get(i));
					}
				}
			}
		}
	}

	public ArrayList<MyMessage> getMessages() {
		return messages;
	}

	public boolean hasCachedMessages() {
		return messages != null && messages.size() > 0;
	}

	public MyMessage getLastMessage() {
		if (messages == null || messages.size() == 0) {
			return null;
		}
		return messages.get(messages.size() - 1);
	}

	public MyMessage getMessageById(String msgId) {
		if (messages == null || messages.size() == 0) {
			return null;
		}

		for (MyMessage message : messages) {
			if (message.getMsgId().equals(msgId)) {
				return message;
			}
		}

		return null;
	}

}
