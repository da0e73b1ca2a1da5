/*
 * Opens the app's single SQLite file once per process and builds the four table wrappers on it.
 * DatabaseWorker calls the protected methods from its worker thread. initTables creates any
 * missing table, and resets every table when the stored version differs from the one the tables
 * write. Adding a post pairs getMaxPosition with insert, so each new post is numbered one past the
 * last position read. The letter and user list methods check their arguments and delegate.
 */
package com.dw.quan.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.dw.quan.AppEngine;
import com.dw.quan.data.ChatLetter;
import com.dw.quan.data.ChatUserListLetter;
import com.dw.quan.data.Post;
import com.dw.quan.util.Logger;
import com.dw.quan.util.CommonUtils;

import java.util.ArrayList;

/**
 * 数据库管理
 */
public class QuanDatabase {
	private static QuanDatabase instance = null;
	private static SQLiteDatabase database = null;
	
	private AppCommonTable appCommonTable = null;
	private LocalPostTable localPostTable = null;
	private ChatLetterTable letterTable;
	private ChatUserListTable userListTable;
	
	/**
	 * 获取数据库管理实例
	 * @return QuanDatabase instance
	 */
	public static synchronized QuanDatabase getInstance() {
		if (instance == null) {
			Context context = AppEngine.getInstance().getContext();
			instance = new QuanDatabase();
			try {
				database = context.openOrCreateDatabase("quan.db", Context.MODE_PRIVATE, null);
			} catch (SQLiteException e) {
				boolean result = context.deleteDatabase("quan.db");
				if (result) {
					database = context.openOrCreateDatabase("quan.db", Context.MODE_PRIVATE, null);
				}
			}
			instance.initTables();
    		try {
    			if (database != null) {
    				database.execSQL("PRAGMA read_uncommitted = true;");
    				database.setLockingEnabled(false);
    			}
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
		}
		return instance;
	}
	
	private void initTables() {
		if (database != null) {
			// All table setup runs in one transaction, so if anything throws before
			// setTransactionSuccessful, the drops and creates are rolled back together.
			database.beginTransaction();
			try {
				boolean isVersionUpdated = false;
				// Example: a new file reports version 0, so all four tables are dropped and
				// created, and dropTable sets the version to 44. The next open then matches and
				// keeps the existing tables.
				if (database.getVersion() != 44) {
					isVersionUpdated = true;
				}
				
				appCommonTable = new AppCommonTable(database, 
						(!tableExists("appcommondata") || isVersionUpdated), 
						"appcommondata");
				
				localPostTable = new LocalPostTable(database,
						(!tableExists("localpostinfolist") || isVersionUpdated),
						"localpostinfolist");
				
				letterTable = new ChatLetterTable(database, 
						(!tableExists("chatletterlist") || isVersionUpdated), 
						"chatletterlist");

				userListTable = new ChatUserListTable(database, 
						(!tableExists("chatuserlistletter") || isVersionUpdated), 
						"chatuserlistletter");
				database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
			
		}
	}
	
	private boolean tableExists(String tableName ) {  
        boolean result = false;   
        // Counts sqlite_master rows of type table with exactly this name. The name is placed into
        // the SQL text rather than bound.
        String sql = "select count(*) as c from Sqlite_master  where type ='table' and name ='"+tableName+"' ";
        Cursor cursor = database.rawQuery(sql, null);
        // A count query returns one row, so the result depends only on whether the count is above
        // zero.
        if (cursor.moveToNext() && cursor.getInt(0) > 0) {  
	        Logger.logDebugTagged("SReaderDatabase", tableName + " has existed ..");
	        result = true;  
        } else {
	        Logger.logDebugTagged("SReaderDatabase", tableName + " does not existed ..");
        }
        return result;   
    }
	
	/**
	 * Empties every table but keeps the schema. If one clear throws, the clears after it are
	 * skipped.
	 */
	protected void clearAll() {
		try {
			appCommonTable.clear();
			localPostTable.clear();
			letterTable.clear();
			userListTable.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	protected void addPost(Post postInfo) {
		if (postInfo != null) {
			// Example: an empty table gives -1 from getMaxPosition, so the post gets position 0. A
			// last position of 4 gives 5.
			int pos = localPostTable.getMaxPosition() + 1;
			localPostTable.insert(postInfo.getPid(), postInfo.getCircleId(), pos, CommonUtils.serializeToString(postInfo));
		}
	}
	
	protected void updatePost(Post postInfo) {
		if (postInfo != null) {
			localPostTable.updateValue(postInfo.getPid(), CommonUtils.serializeToString(postInfo));
		}
	}
	
	protected void removePost(String pid) {
		localPostTable.delete(pid);
	}
	
	protected void addLetter(ChatLetter letter) {
		if (letter != null) {
			letterTable.addLetter(letter);
		}
	}
	
	protected void addLetters(String userId, ArrayList<ChatLetter> letters) {
		if (letters != null) {
			letterTable.addLetters(userId, letters);
		}
	}
	
	protected void removeLetter(ChatLetter letter) {
		if (letter != null) {
			letterTable.removeLetter(letter.getId());
		}
	}
	
	/**
	 * Empty lists are skipped, so no empty transaction is opened.
	 */
	protected void addUserListLetters(ArrayList<ChatUserListLetter> letters) {
		if (letters != null && letters.size() > 0) {
			userListTable.addAll(letters);
		}
	}
	
	protected void addUserListLetter(ChatUserListLetter letter) {
		if (letter != null) {
			userListTable.insert(letter);
		}
	}
}
