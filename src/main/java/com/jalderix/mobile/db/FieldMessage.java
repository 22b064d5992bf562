package com.jalderix.mobile.db;

import android.net.Uri;

/**
 * Column and URI definitions for the servermsgs table and its message type codes.
 */
public class FieldMessage extends FieldBase {
    /**
     * The CONTENT_URI is the content resolver Uri to the servermsgs table.
     * 
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + FieldBase.AUTHORITY + "/" + FieldMessage.TABLE_NAME);
    /**
     * Row URIs for inserted messages are built from this base plus the new row id.
     */
    public static final Uri CONTENT_ID_URI_BASE = Uri.parse("content://" + FieldBase.AUTHORITY + "/" + FieldMessage.TABLE_NAME + "/");

    /**
     * The CONTENT_TYPE is the content resolver Type for the servermsgs table.
     * 
     */
    public static final String CONTENT_TYPE = BASE_DIR_TYPE + ".servermsgs";

    /**
     * The CONTENT_ITEM_TYPE is the content resolver Item Type for the servermsgs
     * table.
     * 
     */
    public static final String CONTENT_ITEM_TYPE = BASE_ITEM_TYPE + ".servermsgs";

    /**
     * The FIELD_ID is the field representing the ID in the servermsgs table.
     * 
     */
    public static final String FIELD_ID = "id";

    
    /**
     * The FIELD_ACCOUNT_ID is the field representing the account ID in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_ACCOUNT_ID = "accountid";
    
    /**
     * The FIELD_TYPE is the field representing the message type in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_TYPE = "type";

    /**
     * The FIELD_TITLE is the field representing the title in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_TITLE = "title";

    /**
     * The FIELD_DESCRIBE is the field representing the description in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_DESCRIBE = "describe";

    /**
     * The FIELD_IMG_URL is the field representing the image url in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_IMG_URL = "imgurl";

    /**
     * The FIELD_ACTION_URL is the field representing the action url in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_ACTION_URL = "actionurl";

    
    /**
     * The FIELD_READ is the field representing the messages is read or unread.
     * 
     */
    public static final String FIELD_READ = "read";
    
    /**
     * The FIELD_DATE is the field representing the date in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_DATE = "date";

    /**
     * The FIELD_DATE2 is the field representing the second date in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_DATE2 = "date2";
    
    /**
     * The FIELD_DATA is the field representing the data in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_DATA = "data";

    /**
     * The FIELD_DATA1 is the field representing the extra data in the
     * servermsgs table.
     * 
     */
    public static final String FIELD_DATA1 = "data1";


    
    /**
     * The TABLE_NAME is the name of the database table to create.
     * 
     */
    public static final String TABLE_NAME = "servermsgs";
    
    
    /**
     * Message type codes stored in the type column: 0 text, 1 image, 2 voice, 3 location, 4
     * service.
     */
    public static final int TYPE_TEXT_MSG = 0;
    public static final int TYPE_IMAGE_MSG = 1;
    public static final int TYPE_VOICE_MSG = 2;
    public static final int TYPE_LOCATION_MSG = 3;
    public static final int TYPE_SERVICE_MSG = 4;    
    

    
    /**
     * Private constructor, so the class is never instantiated; its argument is ignored.
     */
    private FieldMessage(final String userID) {
    	

    }

}
