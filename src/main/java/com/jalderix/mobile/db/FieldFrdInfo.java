package com.jalderix.mobile.db;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The Friend Info Field Definitions.
 */
public class FieldFrdInfo extends FieldBase {

    /**
     * The CONTENT_URI is the content resolver Uri to the friendinfo table.
     * 
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + FieldBase.AUTHORITY + "/" + FieldFrdInfo.TABLE_NAME);
    /**
     * The trailing slash lets ContentUris.withAppendedId add a row id for insert results.
     */
    public static final Uri CONTENT_ID_URI_BASE = Uri.parse("content://" + FieldBase.AUTHORITY + "/" + FieldFrdInfo.TABLE_NAME + "/");

    /**
     * The CONTENT_TYPE is the content resolver Type for the friendinfo table.
     * 
     */
    public static final String CONTENT_TYPE = BASE_DIR_TYPE + ".friendinfo";

    /**
     * The CONTENT_ITEM_TYPE is the content resolver Item Type for the friendinfo
     * table.
     * 
     */
    public static final String CONTENT_ITEM_TYPE = BASE_ITEM_TYPE + ".friendinfo";

    /**
     * The FIELD_ID is the field representing the ID in the friendinfo table.
     * 
     */
    public static final String FIELD_ID = BaseColumns._ID;

    /**
     * The FIELD_IMID is the field representing the IM ID in the friendinfo table.
     * 
     */
    public static final String FIELD_IMID = "imid";
    
    
    /**
     * The FIELD_UID is the field representing the user ID in the friendinfo table.
     * 
     */
    public static final String FIELD_UID = "uid";
    
    /**
     * The FIELD_NAME is the field representing the name in the friendinfo table.
     * 
     */
    public static final String FIELD_NAME = "name";

    /**
     * The FIELD_HEAD is the field representing the head image in the friendinfo table.
     * 
     */
    public static final String FIELD_HEAD = "head";

    /**
     * The TABLE_NAME is the name of the database table to create.
     * 
     */
    public static final String TABLE_NAME = "friendinfo";


    /**
     * Holds constants only, so it is never instantiated.
     */
    private FieldFrdInfo() {

    }

}
