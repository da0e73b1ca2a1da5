/*
 * Runs database writes off the calling thread. A single Handler is bound to a dedicated
 * HandlerThread's looper and forwards each message, chosen by its what code, to QuanDatabase.
 * Posts and post ids travel in obj, while chat letters and user list entries travel as
 * serializables in the data bundle under fixed keys. Because one looper handles every message,
 * writes run one at a time in the order they were sent. Codes that are not listed are ignored.
 */
package com.dw.quan.db;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.dw.quan.AppEngine;
import com.dw.quan.data.ChatLetter;
import com.dw.quan.data.ChatUserListLetter;
import com.dw.quan.data.Post;

import java.util.ArrayList;

/**
 * 负责处理数据库存取的工作类
 * 
 */
public final class DatabaseWorker extends Handler {
	private static DatabaseWorker instance = null;
	private QuanDatabase manager = null;
	
	private DatabaseWorker(Looper _looper) {
		super(_looper);
	}
	
	/**
	 * 获取工作者实例
	 */
	public static synchronized DatabaseWorker getInstance() {
		if (instance == null) {
			// getLooper waits until the started thread has prepared its looper, so the handler can
			// be built right after start.
			HandlerThread aThread = new HandlerThread("QuanWorkerThread", 11);
			aThread.start();
			instance = new DatabaseWorker(aThread.getLooper());
			// The database manager is fetched once and reused for every message.
			instance.manager = QuanDatabase.getInstance();
		}
		return instance;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			// Clearing the tables and restarting the app both run on the worker thread, after any
			// writes that were queued earlier.
			case 0: {
				manager.clearAll();
				AppEngine.getInstance().restartApp();
				break;
			}
			case 21: {
				Post post = (Post) msg.obj;
				manager.addPost(post);
				break;
			}
			case 22: {
				Post post = (Post) msg.obj;
				manager.updatePost(post);
				break;
			}
			case 23: {
				String pid = (String) msg.obj;
				manager.removePost(pid);
				break;
			}
			// Replaces the post stored under the id bundled as "localid" with the given post. The
			// old row is removed first, then the new post is added at the next position.
			case 24: {
				Bundle bundle = msg.getData();
				String oldPid = bundle.getString("localid");
				Post post = (Post) msg.obj;
				manager.removePost(oldPid);
				manager.addPost(post);
				break;
			}
			case 41: {
				Bundle bundle = msg.getData();
				String userId = bundle.getString("userid");
				// The bundle must hold an ArrayList of ChatLetter under this key, or the cast
				// throws.
				ArrayList<ChatLetter> letters = (ArrayList<ChatLetter>) bundle.getSerializable("chatletters");
				manager.addLetters(userId, letters);
				break;
			}
			case 42: {
				Bundle bundle = msg.getData();
				ChatLetter letter = (ChatLetter) bundle.getSerializable("savechatletter");
				manager.addLetter(letter);
				break;
			}
			case 43: {
				Bundle bundle = msg.getData();
				ChatLetter letter = (ChatLetter) bundle.getSerializable("delchatletter");
				manager.removeLetter(letter);
				break;
			}
			case 51: {
				Bundle bundle = msg.getData();
				ChatUserListLetter letter = (ChatUserListLetter) bundle.getSerializable("chatuserlistletter");
				manager.addUserListLetter(letter);
				break;
			}
			case 52: {
				Bundle bundle = msg.getData();
				ArrayList<ChatUserListLetter> letters = (ArrayList<ChatUserListLetter>) bundle.getSerializable("chatuserlistletters");
				manager.addUserListLetters(letters);
				break;
			}
		}
	}

	/**
	 * 清空数据库中的全部数据, 同时重启应用.
	 */
	public void clearAll() {
		// Only the code is set. The reset runs later, when the worker reaches this message.
		Message msg = new Message();
		msg.what = 0;
		sendMessage(msg);
	}
}
