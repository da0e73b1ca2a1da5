/*
 * Stores chat letters as serialized strings keyed by letter id, next to the chat partner's user id
 * and the letter time. addLetter writes one row and addLetters writes a batch inside one
 * transaction. removeLetter deletes by id and clear empties the table. When either insert method
 * gets an SQLiteException, it drops and recreates the table, which discards all stored letters
 * instead of retrying the write.
 */
package com.dw.quan.db;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;

import com.dw.quan.data.ChatLetter;
import com.dw.quan.util.Logger;
import com.dw.quan.util.CommonUtils;

import java.util.ArrayList;

public class ChatLetterTable {
	public String tableName = null;
	private SQLiteDatabase db = null;
	private DatabaseUtils.InsertHelper insertHelper = null;
	
	private String idColumn = "_id";
	private String userIdColumn = "chatwithwho";
	private String valueColumn = "value";
	private String timeColumn = "time";
	
	public ChatLetterTable(SQLiteDatabase _db, boolean resetTable, String _tableName) {
		db = _db;
		tableName = _tableName;
		
		// Drop must come before create, since the CREATE TABLE statement fails if the table
		// already exists.
		if (resetTable == true) {
			dropTable();
			createTable();
		}
		
		insertHelper = new DatabaseUtils.InsertHelper(db, tableName);
	}

	private void dropTable() {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("DROP TABLE IF EXISTS ");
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
				sb.append(userIdColumn).append(" TEXT,");
				sb.append(valueColumn).append(" TEXT,");
				sb.append(timeColumn).append(" NUMERIC, ");
				// time is declared NUMERIC, so SQLite converts the string form that addLetter
				// binds into a number, just like the long that addLetters binds.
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
	 * The user id comes from the letter's own chat partner, and the whole letter is stored
	 * serialized in the value column. Saving a letter whose id already exists replaces that row.
	 */
	public void addLetter(ChatLetter letter) {
		if (db != null) {
			try {
				StringBuilder sb = new StringBuilder();
				sb.append("INSERT INTO ");
				sb.append(tableName);
				sb.append("(");
				sb.append(idColumn).append(",");
				sb.append(userIdColumn).append(",");
				sb.append(valueColumn).append(",");
				sb.append(timeColumn).append(") ");
				
				Logger.logDebugTagged("ChatLetterTable", String.valueOf(letter.getTime()));
				
				// The four arguments are bound in the column order built above, and the letter
				// contents stay out of the SQL text.
				db.execSQL(sb.toString() + " VALUES( ?, ?, ?, ?)", new String[]{
								letter.getId(),
								letter.getChatPersonal().getSUserId(),
								CommonUtils.serializeToString(letter),
								String.valueOf(letter.getTime())
								});
			} catch (IllegalStateException e) {
				Logger.logErrorTaggedThrowable("ChatLetterTable", "addEntry", e);
			} catch (SQLiteException e) {
				dropTable();
				createTable();
			} catch (Exception e) {
				Logger.logErrorTaggedThrowable("ChatLetterTable", "addEntry", e);
			}
		}
	}

	/**
	 * Every letter in the batch is stored under the userId passed in, whatever the letter's own
	 * chat partner is. One compiled statement is reused for all rows.
	 */
	public void addLetters(String userId, ArrayList<ChatLetter> letters) {
		if (db != null) {
			StringBuilder sb = new StringBuilder();
			sb.append("INSERT INTO ");
			sb.append(tableName);
			sb.append("(");
			sb.append(idColumn).append(",");
			sb.append(userIdColumn).append(",");
			sb.append(valueColumn).append(",");
			sb.append(timeColumn).append(") ");
			sb.append(" VALUES( ?, ?, ?, ?)");
			Logger.logDebugTagged("ChatLetterTable", sb.toString());
			try {
				// One transaction makes the batch a single commit; a failure part way skips
				// setTransactionSuccessful, so the batch is rolled back.
				db.beginTransaction();
				try {
				SQLiteStatement sql = db.compileStatement(sb.toString());
				for (ChatLetter letter : letters) {

					// Clears the previous row's values before this row's values are bound.
					sql.clearBindings();
					sql.bindString(1, letter.getId());
					sql.bindString(2, userId);
					sql.bindString(3, CommonUtils.serializeToString(letter));
					sql.bindLong(4, letter.getTime());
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
				e.printStackTrace();
			}
		}
	}

	/**
	 * Deletes by letter id. An id with no matching row deletes nothing and raises no error.
	 */
	public void removeLetter(String id) {
		if (db != null) {
			try {
				StringBuilder sb = new StringBuilder();
				sb.append("delete from ").append(tableName);
				sb.append(" where ").append(idColumn).append("=?");
				db.execSQL(sb.toString(), new String[] { id });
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
