/*
 * Opens the SQLite file at dbName on demand, runs a DbExecuteHelper on it, and closes it once no
 * call is using it, with a use count guarded by the object lock.
 */
package com.galterex.libandroid.dbhelp;

import android.database.sqlite.SQLiteDatabase;

import com.galterex.libandroid.StringUtils;

public class DbHelper {
	private SQLiteDatabase _db;
	private String dbName;
	private int useCount = 0;

	public DbHelper(String dbName) {
		this.dbName = dbName;
	}

	public DbExecuteHelper exeSql(DbExecuteHelper dbExecuteHelper)
			throws Exception {
		// A null or empty path returns null without running the work.
		if (StringUtils.isEmpty(dbName))
			return null;
		synchronized (this) {
			if (_db == null || !_db.isOpen()) {
				_db = SQLiteDatabase.openDatabase(dbName, null,
						SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			}
			useCount++;
		}
		try {
			dbExecuteHelper.exeSqlMethod(_db);
		} finally {
			synchronized (this) {
				if (useCount > 0)
					useCount--;
				if (useCount == 0)
				_db.close();
			}
		}
		return dbExecuteHelper;
	}
}
