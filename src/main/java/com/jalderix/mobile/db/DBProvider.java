/*
 * Exposes the three database tables through a content provider under authority "com.call.smrj.db",
 * using a static UriMatcher to map each URI to a table. A table URI addresses all rows, and a
 * table URI followed by a number addresses one row by its key. A seventh pattern,
 * friends/friendinfo, is accepted only by query, which returns a cross join of the two tables.
 * Writes notify the content resolver and cursors are registered on the queried URI, so observers
 * see changes. Database errors are caught and printed, which leaves 0 or null as the result.
 */
package com.jalderix.mobile.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.v4.database.DatabaseUtilsCompat;

/**
 * The Database Content Provider
 */
public class DBProvider extends ContentProvider {

    /**
     * For unregistered URIs the matcher returns NO_MATCH (-1), which every switch below sends to
     * its default branch.
     */
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    private static final String UNKNOWN_URI_LOG = "Unknown URI ";

    /**
     * The codes only need to be distinct; each one selects a table and whether the URI carries a
     * row id.
     */
    private static final int FRIENDINFO = 3;
    private static final int FRIENDINFO_ID = 4;
    private static final int FRIENDS = 5;
    private static final int FRIENDS_ID = 6;
    private static final int LINKFRIENDS = 7;
    private static final int SERVERMSGS = 1;
    private static final int SERVERMSGS_ID = 2;
    
    static {
    	URI_MATCHER.addURI(FieldBase.AUTHORITY, FieldFrdInfo.TABLE_NAME,
                FRIENDINFO);
    	// The # wildcard matches only digits. So friends/7 matches FRIENDS_ID, while
    	// friends/friendinfo cannot match it and goes to LINKFRIENDS.
    	URI_MATCHER.addURI(FieldBase.AUTHORITY, FieldFrdInfo.TABLE_NAME + "/#",
                FRIENDINFO_ID);
    	URI_MATCHER.addURI(FieldBase.AUTHORITY, FieldFriends.TABLE_NAME,
                FRIENDS);
    	URI_MATCHER.addURI(FieldBase.AUTHORITY, FieldFriends.TABLE_NAME + "/#",
                FRIENDS_ID);


        URI_MATCHER.addURI(FieldBase.AUTHORITY, FieldMessage.TABLE_NAME,
                SERVERMSGS);
        URI_MATCHER.addURI(FieldBase.AUTHORITY, FieldMessage.TABLE_NAME + "/#",
                SERVERMSGS_ID);
        

    	URI_MATCHER.addURI(FieldBase.AUTHORITY, FieldFriends.TABLE_NAME + "/" + FieldFrdInfo.TABLE_NAME,
                LINKFRIENDS);
        
    }

    /**
     * Created in onCreate. SQLiteOpenHelper opens the database file lazily, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    private DBAdapter.DatabaseHelper mOpenHelper;

    /**
     * Create the Database Content Provider
     */
    public DBProvider() {

    }

    @Override
    public String getType(final Uri aUri) {
        // LINKFRIENDS has no type and throws here, the same as any unknown URI.
        String contentType = null;
        switch (URI_MATCHER.match(aUri)) {
        case SERVERMSGS:
            contentType = FieldMessage.CONTENT_TYPE;
            break;
        case SERVERMSGS_ID:
            contentType = FieldMessage.CONTENT_ITEM_TYPE;
            break;

        case FRIENDINFO:
            contentType = FieldFrdInfo.CONTENT_TYPE;
            break;
        case FRIENDINFO_ID:
            contentType = FieldFrdInfo.CONTENT_ITEM_TYPE;
            break;
            
        case FRIENDS:
            contentType = FieldFriends.CONTENT_TYPE;
            break;
        case FRIENDS_ID:
            contentType = FieldFriends.CONTENT_ITEM_TYPE;
            break;
            
        default:
            throw new IllegalArgumentException(UNKNOWN_URI_LOG + aUri);
        }
        return contentType;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports a successful start; no database work happens until the first
        // request.
        mOpenHelper = new DBAdapter.DatabaseHelper(getContext());
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int delete(final Uri aUri, final String aSelection, final String[] aSelectionArgs) {
        int count = 0;
        // The switch sits inside the try, so the IllegalArgumentException for an unknown URI is
        // caught below and delete returns 0 instead of failing. The same holds for update.
        try{
            final String tableName;
            String selection = aSelection;

            switch (URI_MATCHER.match(aUri)) {
            case SERVERMSGS:
                tableName = FieldMessage.TABLE_NAME;
                break;
            case SERVERMSGS_ID:
                tableName = FieldMessage.TABLE_NAME;
                // The row id from the URI is put in front of the caller's selection. For
                // .../servermsgs/7 with selection "read=?" this gives "(id = 7) AND (read=?)";
                // with a null selection it gives only "id = 7".
                selection = DatabaseUtilsCompat.concatenateWhere(FieldMessage.FIELD_ID + " = " + ContentUris.parseId(aUri), aSelection);
                break;
                
                
            case FRIENDINFO:
                tableName = FieldFrdInfo.TABLE_NAME;
                break;
            case FRIENDINFO_ID:
                tableName = FieldFrdInfo.TABLE_NAME;
                selection = DatabaseUtilsCompat.concatenateWhere(FieldFrdInfo.FIELD_ID + " = " + ContentUris.parseId(aUri), aSelection);
                break;

            case FRIENDS:
                tableName = FieldFriends.TABLE_NAME;
                break;
            case FRIENDS_ID:
                tableName = FieldFriends.TABLE_NAME;
                selection = DatabaseUtilsCompat.concatenateWhere(FieldFriends.FIELD_ID + " = " + ContentUris.parseId(aUri), aSelection);
                break;
            default:
                throw new IllegalArgumentException(UNKNOWN_URI_LOG + aUri);
            }

            count=mOpenHelper.getWritableDatabase().delete(tableName, selection,aSelectionArgs);
            // The change is announced on the URI as given, even when no row was deleted.
            getContext().getContentResolver().notifyChange(aUri, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        return count;
    }

    @Override
    public Uri insert(final Uri aUri, final ContentValues aValues) {
        Uri rc = null;
        final String tableName;
        final Uri baseUri;

        switch (URI_MATCHER.match(aUri)) {
        case SERVERMSGS:
        // A row-id URI is treated like the table URI: the id in it is ignored, and the database
        // picks the new key unless the values supply one.
        case SERVERMSGS_ID:
            tableName = FieldMessage.TABLE_NAME;
            baseUri = FieldMessage.CONTENT_ID_URI_BASE;
        	break;
        	
        case FRIENDINFO:
        case FRIENDINFO_ID:
            tableName = FieldFrdInfo.TABLE_NAME;
            baseUri = FieldFrdInfo.CONTENT_ID_URI_BASE;
    		break;
        	
        case FRIENDS:
        case FRIENDS_ID:
            tableName = FieldFriends.TABLE_NAME;
            baseUri = FieldFriends.CONTENT_ID_URI_BASE;
    		break;
            
        default:
            // Unlike in delete and update, this throw is outside the try, so an unknown URI
            // reaches the caller.
            throw new IllegalArgumentException(UNKNOWN_URI_LOG + aUri);
        }

        /*
         * If aValues parameter is not null, then make a copy of it.
         * Otherwise, create a new ContentValues Object.
         */
        final ContentValues values;
        if (aValues != null) {
            values = new ContentValues(aValues);
        } else {
            values = new ContentValues();
        }

        try{
          final SQLiteDatabase db = mOpenHelper.getWritableDatabase();
          final long rowId = db.insert(tableName, null, values);
          // SQLiteDatabase.insert returns -1 on failure, so only a real row yields a URI.
          // Otherwise null is returned and nothing is notified.
          if (rowId >= 0) {
		      // The new row's URI, for example the friends base URI with row id 12 appended, is
		      // both announced and returned.
		      final Uri locationUri = ContentUris.withAppendedId(baseUri, rowId);
		      getContext().getContentResolver().notifyChange(locationUri, null);
		      rc = locationUri;
		  }
        }catch(Exception e){
        	e.printStackTrace();
        }
        
        return rc;
    }

    @Override
    public Cursor query(final Uri aUri, final String[] aProjection, final String aSelection, final String[] aSelectionArgs, final String aSortOrder) {
        String tablesName = null;
        String sortOrder = aSortOrder;
        String[] selectionArgs = aSelectionArgs;
        String grouping = null;
        String having = null;
        int uriType;

        final SQLiteQueryBuilder qb = new SQLiteQueryBuilder();

        uriType = URI_MATCHER.match(aUri);

        switch (uriType) {
        case SERVERMSGS:
            tablesName = FieldMessage.TABLE_NAME;
            qb.setTables(tablesName);
            // Only the message list gets a default order, oldest date first. The friend tables
            // pass a null sort, so SQLite's order applies.
            if (aSortOrder == null) {
                sortOrder = FieldMessage.FIELD_DATE + " ASC";
            }
            break;
        case SERVERMSGS_ID:
            tablesName = FieldMessage.TABLE_NAME;
            qb.setTables(tablesName);
            qb.appendWhere(FieldMessage.FIELD_ID + "=?");
            // The row id is bound first, before the caller's own arguments, matching the order
            // the where clauses are joined: appendWhere's clause comes before the selection.
            selectionArgs = DatabaseUtilsCompat.appendSelectionArgs(new String[] { aUri.getLastPathSegment() }, aSelectionArgs != null ? aSelectionArgs : new String[0]);
            break;
            
            
        case FRIENDINFO:
            tablesName = FieldFrdInfo.TABLE_NAME;
            qb.setTables(tablesName);
            break;
        case FRIENDINFO_ID:
            tablesName = FieldFrdInfo.TABLE_NAME;
            qb.setTables(tablesName);
            qb.appendWhere(FieldFrdInfo.FIELD_ID + "=?");
            // The URI's last segment is the numeric row id that binds to the ? in the appended
            // where clause.
            selectionArgs = DatabaseUtilsCompat.appendSelectionArgs(new String[] { aUri.getLastPathSegment() }, aSelectionArgs != null ? aSelectionArgs : new String[0]);
            break;

        case FRIENDS:
            tablesName = FieldFriends.TABLE_NAME;
            qb.setTables(tablesName);
            break;
        case FRIENDS_ID:
            tablesName = FieldFriends.TABLE_NAME;
            qb.setTables(tablesName);
            qb.appendWhere(FieldFriends.FIELD_ID + "=?");
            selectionArgs = DatabaseUtilsCompat.appendSelectionArgs(new String[] { aUri.getLastPathSegment() }, aSelectionArgs != null ? aSelectionArgs : new String[0]);
            break;

        case LINKFRIENDS:
        	// The two path segments are the table names, giving "friends cross join friendinfo".
        	// With no join condition, each friends row pairs with every friendinfo row unless the
        	// caller's selection links them, for example on their uid columns.
        	final String table1 = aUri.getPathSegments().get(0);
        	final String table2 = aUri.getPathSegments().get(1);
        	qb.setTables(table1 + " cross join " +table2);
            break;
            
        default:
            throw new IllegalArgumentException(UNKNOWN_URI_LOG + aUri);
        }

        // If the query fails, the error is printed and null is returned, so callers must check the
        // cursor.
        Cursor c = null;
        try{
	        final SQLiteDatabase db = mOpenHelper.getReadableDatabase();
	        c = qb.query(db, aProjection, aSelection, selectionArgs, grouping, having, sortOrder);
	        // The cursor watches this URI and the URIs below it, so it is told to refresh when an
	        // insert, update or delete notifies a matching URI.
	        c.setNotificationUri(getContext().getContentResolver(), aUri);
        }catch(Exception e){
        	e.printStackTrace();
        }
        
        return c;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int update(final Uri aUri, final ContentValues aValues, final String aSelection, final String[] aSelectionArgs) {
        int count = 0;
        try{
            final String tableName;
            String selection = aSelection;

            switch (URI_MATCHER.match(aUri)) {
            case SERVERMSGS:
                tableName = FieldMessage.TABLE_NAME;
                break;
            case SERVERMSGS_ID:
                tableName = FieldMessage.TABLE_NAME;
                selection = DatabaseUtilsCompat.concatenateWhere(FieldMessage.FIELD_ID + " = " + ContentUris.parseId(aUri), aSelection);
                break;
                
                
            case FRIENDINFO:
                tableName = FieldFrdInfo.TABLE_NAME;
                break;
            case FRIENDINFO_ID:
                tableName = FieldFrdInfo.TABLE_NAME;
                selection = DatabaseUtilsCompat.concatenateWhere(FieldFrdInfo.FIELD_ID + " = " + ContentUris.parseId(aUri), aSelection);
                break;

            case FRIENDS:
                tableName = FieldFriends.TABLE_NAME;
                break;
            case FRIENDS_ID:
                tableName = FieldFriends.TABLE_NAME;
                selection = DatabaseUtilsCompat.concatenateWhere(FieldFriends.FIELD_ID + " = " + ContentUris.parseId(aUri), aSelection);
                break;
                
                
            default:
                throw new IllegalArgumentException(UNKNOWN_URI_LOG + aUri);
            }

        	// Null or empty values make SQLiteDatabase.update throw, and the catch turns that into
        	// a result of 0.
        	count = mOpenHelper.getWritableDatabase().update(tableName, aValues, selection, aSelectionArgs);
        	// As in delete, observers of aUri are notified whatever the count.
        	getContext().getContentResolver().notifyChange(aUri, null);
        }catch(Exception e){
        	e.printStackTrace();
        }
        
        return count;
    }
}
