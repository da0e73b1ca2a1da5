/*
 * Keeps one serialized chat user list entry per chat user id. Single entries go through the
 * prepared insert helper, and batches go through a compiled statement inside one transaction. In
 * both paths a repeated user id replaces the earlier row. An SQLiteException during either insert
 * drops and recreates the table, which empties it.
 */
package com.dw.quan.db;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.dw.quan.data.ChatUserListLetter;
import com.dw.quan.util.Logger;
import com.dw.quan.util.CommonUtils;

import java.util.ArrayList;

public class ChatUserListTable {
	/**
	 * The simple class name serves as the log tag.
	 */
	private final String tag = getClass().getSimpleName();
	public String tableName = null;
	private SQLiteDatabase db = null;
	private DatabaseUtils.InsertHelper insertHelper = null;

	private String idColumn = "_id";
	private String valueColumn = "value";
	private int idIndex;
	private int valueIndex;

	public ChatUserListTable(SQLiteDatabase _db, boolean resetTable, String _tableName) {
		db = _db;
		tableName = _tableName;
		
		if (resetTable == true) {
			dropTable();
			createTable();
		}
		
		insertHelper = new DatabaseUtils.InsertHelper(db, tableName);
		// Column positions are looked up once, so insert can bind by index on every call.
		idIndex = insertHelper.getColumnIndex(idColumn);
		valueIndex = insertHelper.getColumnIndex(valueColumn);
	}

	private void dropTable() {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("DROP ");
			sb.append("TABLE IF EXISTS ");
			sb.append(tableName);
			db.execSQL(sb.toString());
			db.setVersion(44);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void createTable() {
		try {
			if (db != null) {
				StringBuilder sb = new StringBuilder();
				sb.append("CREATE TABLE ");
				sb.append(tableName);
				sb.append(" (");
				sb.append(idColumn).append(" TEXT PRIMARY KEY, ");
				sb.append(valueColumn).append(" TEXT, ");
				sb.append("UNIQUE (").append(idColumn);
				sb.append(") ON CONFLICT REPLACE");
				sb.append(");");

				db.execSQL(sb.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * QuanDatabase only calls this with non-empty lists. Two entries for the same chat user in one
	 * batch leave only the later one, because the key is the user id.
	 */
	public void addAll(ArrayList<ChatUserListLetter> letters) {
		if (db != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("INSERT INTO ").append(tableName);
			sb.append("(").append(idColumn).append(",");
			sb.append(valueColumn).append(")");
			sb.append(" VALUES( ?, ?)");
			Logger.logDebugTagged(tag, sb.toString());
			try {
				// The batch commits only if every row executes; otherwise setTransactionSuccessful
				// is skipped and the transaction is rolled back.
				db.beginTransaction();
				try {
					SQLiteStatement sql = db.compileStatement(sb.toString());
					for (ChatUserListLetter letter : letters) {
						// Removes the previous row's bindings before the next entry is bound.
						sql.clearBindings();
						sql.bindString(1, letter.getChatUser().getSUserId());
						sql.bindString(2, CommonUtils.serializeToString(letter));
						sql.execute();
					}
					db.setTransactionSuccessful();
				} finally {
					db.endTransaction();
				}
			} catch (SQLiteException e) {
				dropTable();
				createTable();
			} catch (Exception e) {
				// Failures other than SQLite errors are only logged, without the exception, and
				// the batch is not retried.
				Logger.logDebugTagged(tag, "addEntries error");
			}
		}
	}

	public void insert(ChatUserListLetter letter) {
		if (db != null) {
			try {
				// Resets the helper for a new row before binding by the indexes found in the
				// constructor.
				insertHelper.prepareForInsert();
				insertHelper.bind(idIndex, letter.getChatUser().getSUserId());
				insertHelper.bind(valueIndex, CommonUtils.serializeToString(letter));
				insertHelper.execute();
			} catch (SQLiteException e) {
				// Rebuilding after an SQLite error leaves the table empty, and this entry is not
				// stored.
				dropTable();
				createTable();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void clear() {
		if (db != null) {
			try {
				db.execSQL("DELETE FROM " + tableName);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
