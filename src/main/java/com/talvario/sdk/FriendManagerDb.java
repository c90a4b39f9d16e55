/*
 * Deprecated SQLite helper for a friends table app_friends at schema version 2 in the
 * social.ui.talvario.db file. getDatabase opens one writable database on the first call and
 * returns that same handle afterwards. onCreate builds the table, and onUpgrade drops it and
 * builds it again with the same columns.
 */
package com.talvario.sdk;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

@Deprecated
public class FriendManagerDb extends SQLiteOpenHelper {

	public static final String TAG = "FriendManagerDb";

	private FriendManagerDb(Context context) {
		super(context, "social.ui.talvario.db", null, 2);
	}
	
	/**
	 * Shared handle kept for the life of the process; getDatabase is synchronized so two first
	 * calls cannot open it twice.
	 */
	private static SQLiteDatabase database = null;

	public synchronized static SQLiteDatabase getDatabase(Context context) {
		if (database==null) {
			database = new FriendManagerDb(context).getWritableDatabase();
		}
		return database;
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		CLog.d(TAG, "Creating database");
		database.execSQL("CREATE TABLE app_friends"+
						"(id INTEGER not null primary key, "+
						"name TEXT,"+
						"email TEXT,"+
						"score REAL default 0,"+
						"rank INTEGER default 0,"+
						"photo_url TEXT,"+
						"ehash TEXT,"+
						"gender INT,"+
						"badge_handle_0 TEXT,"+
						"badge_text_0 TEXT,"+
						"badge_handle_1 TEXT,"+
						"badge_text_1 TEXT,"+
						"badge_handle_2 TEXT,"+
						"badge_text_2 TEXT,"+
						"badge_handle_3 TEXT,"+
						"badge_text_3 TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// Only version 2 is handled; any other target version throws SQLiteException, which makes
		// the open fail.
		if (newVersion!=2) { //possibly someone updated the version without updating this 
			CLog.w(TAG, "someone updated the sqlite db version without updating OpenHelper");
			throw new SQLiteException("someone updated the sqlite db version without updating OpenHelper");
		} else {
			CLog.i(TAG, "Upgrading database");
		}
		// Both branches drop app_friends and create it with the same columns, so an upgrade
		// discards all stored friend rows.
		if (oldVersion==1) { // upgrading from version 1
			database.execSQL("DROP TABLE IF EXISTS app_friends");
			// Create tables again
			database.execSQL("CREATE TABLE app_friends"+
					"(id INTEGER not null primary key, "+
					"name TEXT,"+
					"email TEXT,"+
					"score REAL default 0,"+
					"rank INTEGER default 0,"+
					"photo_url TEXT,"+
					"ehash TEXT,"+
					"gender INT,"+
					"badge_handle_0 TEXT,"+
					"badge_text_0 TEXT,"+
					"badge_handle_1 TEXT,"+
					"badge_text_1 TEXT,"+
					"badge_handle_2 TEXT,"+
					"badge_text_2 TEXT,"+
					"badge_handle_3 TEXT,"+
					"badge_text_3 TEXT)");
		} else {
			CLog.i(TAG, "Upgrading database by dropping tables and recreating.");
			database.execSQL("DROP TABLE IF EXISTS app_friends");
			onCreate(database);
		}
	}

}
