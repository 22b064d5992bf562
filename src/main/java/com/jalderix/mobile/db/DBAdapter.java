/*
 * Wraps the app's SQLite database "com.call.smrj.db" at schema version 5, which holds three
 * tables: friends, friendinfo and servermsgs. The nested helper creates the tables on first open
 * and rebuilds the two friend tables when upgrading from an older version. The outer adapter only
 * opens and closes that helper and records that it did so. The content provider builds its own
 * helper on the same database name.
 */
package com.jalderix.mobile.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The Database Wrapper
 */
public class DBAdapter {

	public static final String TAG = DBAdapter.class.getSimpleName();

	/**
     * The Database Helper
     */
    private DatabaseHelper databaseHelper;

    /**
     * Open State
     */
    private boolean opened = false;

    /**
     * Construct the Database Adapter
     */
    public DBAdapter(Context aContext) {
        this.databaseHelper = new DatabaseHelper(aContext);
    }

    /**
     * Open the Writable Database
     * 
     * @return DBAdapter
     * @throws SQLException
     */
    public DBAdapter open() throws SQLException {
        // The returned database is discarded; the call forces the file to be created or upgraded
        // and opened now. If that fails it throws before opened is set.
        this.databaseHelper.getWritableDatabase();
        this.opened = true;
        return this;
    }

    /**
     * Close the Database
     */
    public void close() {
        this.databaseHelper.close();
        // This flag only mirrors open() and close() on this adapter; nothing else updates it.
        this.opened = false;
    }

    /**
     * Return the Open Status
     */
    public boolean isOpen() {
        return this.opened;
    }

    /**
     * Initialize the Database Object
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {
        /**
         * The TABLE_FRIENDS is the database create SQL statement for the
         * friends table.
         */
        private static final String TABLE_FRIENDS_CREATE = "CREATE TABLE IF NOT EXISTS " + FieldFriends.TABLE_NAME + " (" + FieldFriends.FIELD_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + FieldFriends.FIELD_TYPE + " INTEGER," + FieldFriends.FIELD_ACT + " TEXT," + FieldFriends.FIELD_UID + " TEXT);";
        /**
         * The TABLE_FRIENDINFO is the database create SQL statement for the
         * friendinfo table.
         */
        private static final String TABLE_FRIENDINFO_CREATE = "CREATE TABLE IF NOT EXISTS " + FieldFrdInfo.TABLE_NAME + " (" + FieldFrdInfo.FIELD_ID
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + FieldFrdInfo.FIELD_IMID + " TEXT," + FieldFrdInfo.FIELD_UID + " TEXT," + FieldFrdInfo.FIELD_NAME
                + " TEXT," + FieldFrdInfo.FIELD_HEAD + " TEXT);";

        /**
         * The key column of this table is named "id", while the two friend tables use "_id" from
         * BaseColumns.
         */
        private static final String TABLE_SERVERMSGS_CREATE = "CREATE TABLE IF NOT EXISTS " + FieldMessage.TABLE_NAME +
                " (" + FieldMessage.FIELD_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                FieldMessage.FIELD_ACCOUNT_ID + " INTEGER," + FieldMessage.FIELD_TYPE + " INTEGER," +
                FieldMessage.FIELD_TITLE + " TEXT," + FieldMessage.FIELD_DESCRIBE + " TEXT," +
                FieldMessage.FIELD_IMG_URL + " TEXT," + FieldMessage.FIELD_ACTION_URL + " TEXT," +
                FieldMessage.FIELD_READ + " INTEGER," + FieldMessage.FIELD_DATE + " INTEGER," +
                FieldMessage.FIELD_DATE2 + " INTEGER," + FieldMessage.FIELD_DATA + " TEXT," +
                FieldMessage.FIELD_DATA1 + " TEXT);";

        /**
         * Database Version.
         */
        private final static int DATABASE_VERSION = 5;

        /**
         * Construct the Database Helper
         */
        DatabaseHelper(final Context aContext) {
            // Raising DATABASE_VERSION makes SQLiteOpenHelper call onUpgrade with the stored old
            // version on the next open; a fresh install calls onCreate instead.
            super(aContext, "com.call.smrj.db", null, DATABASE_VERSION);
        }

        /**
         * Create the Tables
         */
        public void onCreate(final SQLiteDatabase aDB) {
            // Each statement uses IF NOT EXISTS, so running it where the table already exists
            // leaves that table and its rows alone.
            aDB.execSQL(TABLE_FRIENDS_CREATE);
            aDB.execSQL(TABLE_FRIENDINFO_CREATE);
            aDB.execSQL(TABLE_SERVERMSGS_CREATE);
        }

        /**
         * Upgrade the Database
         */
        public void onUpgrade(final SQLiteDatabase aDB, final int aOldVersion, final int aNewVersion) {
        	// An install at version 4 or lower loses every row in friends and friendinfo, which
        	// are dropped and recreated empty. servermsgs is kept as it is, and upgrades from
        	// version 5 onward do nothing.
        	if(aOldVersion < 5)
        	{
            	final String delTF = "DROP TABLE IF EXISTS " + FieldFriends.TABLE_NAME;
                aDB.execSQL(delTF);
            	final String delTFi = "DROP TABLE IF EXISTS " + FieldFrdInfo.TABLE_NAME;
                aDB.execSQL(delTFi);
                aDB.execSQL(TABLE_FRIENDS_CREATE);
                aDB.execSQL(TABLE_FRIENDINFO_CREATE);
            	
        	}
        }
    }
    
}
