/*
 * Checks the database that DBAdapter opens. A fresh open makes version 5 with the message, friends
 * and friend-info tables, and closing ends the open state. A second case plants a version 4 file
 * by hand to see the upgrade drop friend data and keep messages.
 */
package com.jalderix.mobile.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void openMakesTheThreeTablesAndCloseEndsIt() {
		DBAdapter adapter = new DBAdapter(context);
		assertFalse(adapter.isOpen());
		assertTrue(adapter.open().isOpen());
		// A second helper opens the same database file, so the checks see what DBAdapter.open left
		// there.
		SQLiteDatabase db = new DBAdapter.DatabaseHelper(context).getReadableDatabase();
		assertEquals(5, db.getVersion());
		assertEquals(3, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE type='table' AND name IN (?,?,?)",
				new String[] { FieldMessage.TABLE_NAME, FieldFriends.TABLE_NAME, FieldFrdInfo.TABLE_NAME }));
		adapter.close();
		assertFalse(adapter.isOpen());
	}

	@Test
	public void upgradeFromVersion4RemakesFriendsAndKeepsMessages() {
		File file = context.getDatabasePath("com.call.smrj.db");
		file.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		old.execSQL("CREATE TABLE friends (_id INTEGER PRIMARY KEY, uid TEXT)");
		old.execSQL("INSERT INTO friends (uid) VALUES ('u1')");
		old.execSQL("CREATE TABLE servermsgs (id INTEGER PRIMARY KEY, title TEXT)");
		old.execSQL("INSERT INTO servermsgs (title) VALUES ('kept')");
		// Marking the file as version 4 before closing makes the next open of the version 5 helper
		// run its upgrade step.
		old.setVersion(4);
		old.close();

		new DBAdapter(context).open();
		SQLiteDatabase db = new DBAdapter.DatabaseHelper(context).getReadableDatabase();
		// The planted u1 row is gone, so the friends table was dropped and made again rather than
		// altered in place.
		assertEquals(0, DatabaseUtils.queryNumEntries(db, FieldFriends.TABLE_NAME));
		assertEquals(0, DatabaseUtils.queryNumEntries(db, FieldFrdInfo.TABLE_NAME));
		assertEquals("kept", DatabaseUtils.stringForQuery(db, "SELECT title FROM servermsgs", null));
		// the remade friends table has the version 5 columns
		db.execSQL("INSERT INTO friends (type, act, uid) VALUES (-1, '1', 'u2')");
	}
}
