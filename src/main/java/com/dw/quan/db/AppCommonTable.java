/*
 * Keeps a caller-named SQLite table of text key/value rows. The constructor can drop and recreate
 * the table, then binds an insert helper to it and looks up the column indexes. clear removes
 * every row but keeps the table.
 */
package com.dw.quan.db;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public class AppCommonTable {
	public String tableName = null;
	private SQLiteDatabase db = null;
	private DatabaseUtils.InsertHelper insertHelper = null;
	
	private String idColumn = "_id";
	private String valueColumn = "value";
	private int idIndex;
	private int valueIndex;
	
	public AppCommonTable(SQLiteDatabase _db, boolean resetTable, String _tableName) {
		db = _db;
		tableName = _tableName;
		
		// dropTable runs first because createTable has no IF NOT EXISTS and would fail on an
		// existing table. A reset discards every stored row.
		if (resetTable == true) {
			dropTable();
			createTable();
		}
		
		insertHelper = new DatabaseUtils.InsertHelper(db, tableName);
		idIndex = insertHelper.getColumnIndex(idColumn);
		valueIndex = insertHelper.getColumnIndex(valueColumn);
	}
	
	private void dropTable() {
		try {
			StringBuilder sb = new StringBuilder();
			sb.append("DROP TABLE IF EXISTS ");
			sb.append(tableName);
			db.execSQL(sb.toString());
			// Stamps the database with the version that initTables compares against, so the next
			// open does not treat the tables as outdated.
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
				// A second write with an existing _id replaces the earlier row instead of failing.
				sb.append(") ON CONFLICT REPLACE");
				sb.append(");");

				db.execSQL(sb.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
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
