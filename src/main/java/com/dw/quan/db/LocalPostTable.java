/*
 * Stores posts as serialized text keyed by post id, together with a circle id and an integer
 * position. Before each insert, QuanDatabase reads getMaxPosition and stores the new post one past
 * it. updateValue rewrites only the serialized value, delete removes one row by id, and clear
 * empties the table. Every method catches its own exceptions, and only getMaxPosition rebuilds the
 * table on an SQLite error.
 */
package com.dw.quan.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.dw.quan.util.Logger;

public class LocalPostTable {
	public String tableName = null;
	private SQLiteDatabase db = null;
	private DatabaseUtils.InsertHelper insertHelper = null;
	
	/* table column names and their insert indexes */
	private String idColumn = "_id";
	private String circleIdColumn = "circleid";
	private String positionColumn = "position";
	private String valueColumn = "value";
	private int idIndex;
	private int circleIdIndex;
	private int positionIndex;
	private int valueIndex;
	
	public LocalPostTable(SQLiteDatabase _db, boolean resetTable, String _tableName) {
		db = _db;
		tableName = _tableName;
		
		if (resetTable == true) {
			dropTable();
			createTable();
		}
		
		// The helper and the column indexes are set up once, so insert binds by index without
		// resolving names.
		insertHelper = new DatabaseUtils.InsertHelper(db, tableName);
		idIndex = insertHelper.getColumnIndex(idColumn);
		circleIdIndex = insertHelper.getColumnIndex(circleIdColumn);
		positionIndex = insertHelper.getColumnIndex(positionColumn);
		valueIndex = insertHelper.getColumnIndex(valueColumn);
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
				sb.append(circleIdColumn).append(" TEXT,");
				// position is stored as INTEGER, and insert binds the int as it is.
				sb.append(positionColumn).append(" INTEGER,");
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
	
	public void insert(String pid, String circleId, int position, String value) {
		if (db != null) {
			try {
				// The id column replaces on conflict, so inserting an existing pid overwrites that
				// row, including its position.
				insertHelper.prepareForInsert();
				insertHelper.bind(idIndex, pid);
				insertHelper.bind(circleIdIndex, circleId);
				insertHelper.bind(positionIndex, position);
				insertHelper.bind(valueIndex, value);
				insertHelper.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Only the value column changes, and the circle id and position keep what insert stored. A pid
	 * with no row updates nothing.
	 */
	public void updateValue(String pid, String value) {
		if (db != null) {
			ContentValues values = new ContentValues();
			try {
				values.put(valueColumn, value);
				db.update(tableName, values, idColumn + "=?", new String[]{pid});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Returns the number of rows deleted. Since _id is the primary key this is at most 1, and it
	 * is 0 when nothing matched, db is null or the delete failed.
	 */
	public int delete(String pid) {
		int ret = 0;
		if (db != null) {
			try {
				ret = db.delete(tableName, idColumn + "=?", new String[]{ pid });
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return ret;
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
	
	/**
	 * Returns -1 for an empty table, a null db or a failed query, so addPost then gives the new
	 * post position 0.
	 */
	public int getMaxPosition() {
		int maxPosition = -1;
		Cursor cursor = null;
		try {
			if (db != null) {
				// With no ORDER BY, the result is the position of whichever row the cursor returns
				// last.
				cursor = db.rawQuery("SELECT " + idColumn 
						+ ',' + positionColumn 
						+ " FROM " + tableName, null);
			}
			if (cursor != null) {
				// moveToLast returns false on an empty result, which leaves -1.
				if (cursor.moveToLast()) {
					maxPosition = cursor.getInt(1);
				}
			}
		} catch (IllegalStateException e) {
			Logger.logErrorTaggedThrowable("PostTable", "getMaxPosition", e);
		} catch (SQLiteException e) {
			// After an SQL error the table is rebuilt empty and -1 is returned.
			dropTable();
			createTable();
		} catch (Exception e) {
			Logger.logErrorTaggedThrowable("PostTable", "getMaxPosition", e);
		} finally {
			// The cursor is closed on every path, including the error paths.
			if (cursor != null) {
				cursor.close();
			}
		}
		return maxPosition;
	}
}
