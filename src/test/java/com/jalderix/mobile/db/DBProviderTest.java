/*
 * Drives the content provider behind the com.call.smrj.db authority through the app's
 * ContentResolver. It covers message rows by collection and by row URI, friends and friend-info
 * rows, and a read-only joined URI across both friend tables. It also checks the errors for URIs
 * the provider does not match. insertMessage builds unread message rows, and firstString reads one
 * column of the first result row.
 */
package com.jalderix.mobile.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBProviderTest {

	/**
	 * Joined URI over friends and friendinfo; callers supply the join condition themselves as the
	 * selection.
	 */
	private static final Uri LINK_URI = Uri.parse("content://com.call.smrj.db/friends/friendinfo");

	private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

	private Uri insertMessage(String title, long date) {
		ContentValues cv = new ContentValues();
		cv.put(FieldMessage.FIELD_TITLE, title);
		cv.put(FieldMessage.FIELD_DATE, date);
		cv.put(FieldMessage.FIELD_READ, 0);
		return resolver.insert(FieldMessage.CONTENT_URI, cv);
	}

	private static String firstString(Cursor c, String column) {
		// The finally block closes the cursor whether or not a row exists, so callers hand over
		// cursors they never close; an empty result gives null.
		try {
			return c.moveToFirst() ? c.getString(c.getColumnIndexOrThrow(column)) : null;
		} finally {
			c.close();
		}
	}

	@Test
	public void messagesInsertQueryUpdateDelete() {
		Uri newer = insertMessage("newer", 200);
		Uri older = insertMessage("older", 100);
		// Row ids come back in insert order, 1 then 2, appended to the collection URI.
		assertEquals("content://com.call.smrj.db/servermsgs/1", newer.toString());
		assertEquals("content://com.call.smrj.db/servermsgs/2", older.toString());

		// older comes first though inserted second, so the collection's default order puts the
		// lower date first: 100 before 200.
		assertEquals("older", firstString(resolver.query(FieldMessage.CONTENT_URI, null, null, null, null),
				FieldMessage.FIELD_TITLE));

		ContentValues read = new ContentValues();
		read.put(FieldMessage.FIELD_READ, 1);
		// The row URI limits the update to that row's id, so only older is marked read, as the
		// next two reads confirm.
		assertEquals(1, resolver.update(older, read, null, null));
		assertEquals("1", firstString(resolver.query(older, null, null, null, null), FieldMessage.FIELD_READ));
		assertEquals("0", firstString(resolver.query(newer, null, null, null, null), FieldMessage.FIELD_READ));
		// a selection that the row does not meet leaves it alone
		assertEquals(0, resolver.delete(newer, FieldMessage.FIELD_READ + "=?", new String[] { "1" }));

		// With no selection, the row URI alone picks the row, so exactly one row goes.
		assertEquals(1, resolver.delete(older, null, null));
		Cursor all = resolver.query(FieldMessage.CONTENT_URI, null, null, null, null);
		// getCount is read before firstString closes the cursor.
		assertEquals(1, all.getCount());
		assertEquals("newer", firstString(all, FieldMessage.FIELD_TITLE));

		assertEquals(FieldMessage.CONTENT_TYPE, resolver.getType(FieldMessage.CONTENT_URI));
		assertEquals(FieldMessage.CONTENT_ITEM_TYPE, resolver.getType(newer));
	}

	@Test
	public void rowQueryWithSelectionArgumentsReturnsThatRowOnly() {
		insertMessage("first", 1);
		Uri second = insertMessage("second", 2);
		// Row id and selection both apply: first also has read 0, but its id differs, so it is
		// left out.
		Cursor c = resolver.query(second, null, FieldMessage.FIELD_READ + "=?", new String[] { "0" }, null);
		assertEquals(1, c.getCount());
		assertEquals("second", firstString(c, FieldMessage.FIELD_TITLE));
	}

	@Test
	public void friendsAndFriendInfoJoinedByLinkedQuery() {
		Uri friend = resolver.insert(FieldFriends.CONTENT_URI,
				FieldFriends.getContentValues(3, "u42", String.valueOf(FieldFriends.TYPE_FRIEND_AUTH_Y)));
		// This friend has no friend-info row, so the joined query must leave it out.
		resolver.insert(FieldFriends.CONTENT_URI, FieldFriends.getContentValues(3, "u7", "-2"));
		ContentValues info = new ContentValues();
		info.put(FieldFrdInfo.FIELD_UID, "u42");
		info.put(FieldFrdInfo.FIELD_NAME, "Ann");
		Uri infoUri = resolver.insert(FieldFrdInfo.CONTENT_URI, info);

		assertEquals("content://com.call.smrj.db/friends/1", friend.toString());
		assertEquals("-1", firstString(resolver.query(friend, null, null, null, null), FieldFriends.FIELD_TYPE));
		assertEquals("Ann", firstString(resolver.query(infoUri, null, null, null, null), FieldFrdInfo.FIELD_NAME));
		assertEquals(FieldFrdInfo.CONTENT_ITEM_TYPE, resolver.getType(infoUri));
		assertEquals(FieldFriends.CONTENT_TYPE, resolver.getType(FieldFriends.CONTENT_URI));

		// The selection matches uid across both tables, so only u42 appears and u7 does not. The
		// projection qualifies friends.uid because both tables have a uid column.
		Cursor joined = resolver.query(LINK_URI, new String[] { "friends.uid", FieldFrdInfo.FIELD_NAME },
				"friends.uid = friendinfo.uid", null, null);
		assertEquals(1, joined.getCount());
		assertEquals("Ann", firstString(joined, FieldFrdInfo.FIELD_NAME));
	}

	@Test
	public void linkedAndUnknownUrisAreRejected() {
		// The provider is called directly, not through the resolver, so its exceptions and return
		// values reach the test as the provider produces them.
		ContentProvider provider = resolver.acquireContentProviderClient(FieldBase.AUTHORITY)
				.getLocalContentProvider();
		Uri unknown = Uri.parse("content://com.call.smrj.db/nothing");
		for (Uri uri : new Uri[] { LINK_URI, unknown }) {
			try {
				provider.getType(uri);
				fail("getType " + uri);
			} catch (IllegalArgumentException expected) {
			}
			try {
				provider.insert(uri, new ContentValues());
				fail("insert " + uri);
			} catch (IllegalArgumentException expected) {
			}
			// For these URIs, update and delete report 0 rows instead of throwing, unlike getType
			// and insert.
			assertEquals(0, provider.update(uri, new ContentValues(), null, null));
			assertEquals(0, provider.delete(uri, null, null));
		}
		// A projection naming an unknown column makes the query return null rather than throw.
		assertNull(provider.query(FieldFriends.CONTENT_URI, new String[] { "nosuchcolumn" }, null, null, null));
	}
}
