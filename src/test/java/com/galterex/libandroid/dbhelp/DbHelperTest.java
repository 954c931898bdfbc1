/*
 * Runs DbExecuteHelper callbacks through DbHelper against a real SQLite file that the @Before step
 * creates. exeSql opens the database, passes it to exeSqlMethod and returns that same helper,
 * whose cache fields carry results back. An empty path skips the helper and returns null. An
 * exception from the helper reaches the caller only after the connection is closed.
 */
package com.galterex.libandroid.dbhelp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {
	private String path;

	@Before
	public void createDatabaseFile() {
		Context context = RuntimeEnvironment.getApplication();
		// Creating and closing the file first makes sure the path exists before DbHelper opens it.
		context.openOrCreateDatabase("test.db", Context.MODE_PRIVATE, null).close();
		path = context.getDatabasePath("test.db").getPath();
	}

	@Test
	public void resultsComeBackInTheCacheFields() throws Exception {
		DbExecuteHelper helper = new DbExecuteHelper() {
			@Override
			public void exeSqlMethod(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE user (name TEXT)");
				db.execSQL("INSERT INTO user (name) VALUES (?)", new Object[] { "ann" });
				// An aggregate with no GROUP BY always gives one row, so moveToFirst succeeds
				// here.
				Cursor c = db.rawQuery("SELECT name, COUNT(*) FROM user", null);
				c.moveToFirst();
				setCacheString(c.getString(0));
				setCacheInt(c.getInt(1));
				c.close();
			}
		};
		DbExecuteHelper result = new DbHelper(path).exeSql(helper);
		assertSame(helper, result);
		assertEquals("ann", result.getCacheString());
		assertEquals(1, result.getCacheInt());
	}

	@Test
	public void emptyNameReturnsNullWithoutRunningTheHelper() throws Exception {
		DbExecuteHelper helper = new DbExecuteHelper() {
			@Override
			public void exeSqlMethod(SQLiteDatabase db) {
				fail("helper ran");
			}
		};
		assertNull(new DbHelper("").exeSql(helper));
	}

	@Test
	public void helperExceptionIsPassedOnAndTheConnectionClosed() {
		final IllegalStateException thrown = new IllegalStateException("bad");
		DbExecuteHelper helper = new DbExecuteHelper() {
			@Override
			public void exeSqlMethod(SQLiteDatabase db) {
				// Keeps the handle so the test can check afterwards that exeSql closed it.
				setCacheObj(db);
				throw thrown;
			}
		};
		try {
			new DbHelper(path).exeSql(helper);
			fail("no exception");
		} catch (Exception e) {
			assertSame(thrown, e);
		}
		assertFalse(((SQLiteDatabase) helper.getCacheObj()).isOpen());
	}
}
