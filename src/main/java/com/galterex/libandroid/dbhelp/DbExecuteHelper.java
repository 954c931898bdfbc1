/*
 * Wraps a unit of database work that DbHelper runs against an open database, with object, int and
 * string slots where that work can leave results for the caller.
 */
package com.galterex.libandroid.dbhelp;

import android.database.sqlite.SQLiteDatabase;

public abstract class DbExecuteHelper {
	public abstract void exeSqlMethod(SQLiteDatabase db);

	private Object cacheObj;

	public void setCacheObj(Object cacheObj) {
		this.cacheObj = cacheObj;
	}

	public Object getCacheObj() {
		return cacheObj;
	}
	private int cacheInt;
	public void setCacheInt(int cacheInt) {
		this.cacheInt = cacheInt;
	}

	public int getCacheInt() {
		return cacheInt;
	}

	private String cacheString;
	public void setCacheString(String cacheString) {
		this.cacheString = cacheString;
	}

	public String getCacheString() {
		return cacheString;
	}


}
