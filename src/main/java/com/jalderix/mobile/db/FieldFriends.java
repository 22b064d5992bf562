package com.jalderix.mobile.db;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * The Friends Field Definitions.
 */
public class FieldFriends extends FieldBase {

	/**
	 * Relationship states are negative codes: -1 verified, -2 pending, -12 deleted; -3 and -4 mark
	 * subscriptions.
	 */
	public static final int TYPE_FRIEND_AUTH_W = -12;//好友已删除
    public static final int TYPE_FRIEND_AUTH_N = -2;//好友待验证
    public static final int TYPE_FRIEND_AUTH_Y = -1;//好友已验证
    public static final int TYPE_SUBSCRIPTION_N = -3;
    public static final int TYPE_SUBSCRIPTION_Y = -4;
    
    /**
     * Grouping codes from -5 to -9 share the same type space as the states above, so the two sets
     * must not reuse a value.
     */
    public static final int TYPE_GROUP = -5;//群
    public static final int TYPE_CHILD = -6;//群成员
    public static final int TYPE_FRIEND = -7;//好友
    public static final int TYPE_FATHER = -8;//父项
    public static final int TYPE_FRIENDALL = -9;//好友带父的数据都包含
    			
    /**
     * The CONTENT_URI is the content resolver Uri to the friends table.
     * 
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + FieldBase.AUTHORITY + "/" + FieldFriends.TABLE_NAME);
    /**
     * Used as the base for row URIs returned from insert.
     */
    public static final Uri CONTENT_ID_URI_BASE = Uri.parse("content://" + FieldBase.AUTHORITY + "/" + FieldFriends.TABLE_NAME + "/");

    /**
     * The CONTENT_TYPE is the content resolver Type for the friends table.
     * 
     */
    public static final String CONTENT_TYPE = BASE_DIR_TYPE + ".friends";

    /**
     * The CONTENT_ITEM_TYPE is the content resolver Item Type for the friends
     * table.
     * 
     */
    public static final String CONTENT_ITEM_TYPE = BASE_ITEM_TYPE + ".friends";

    /**
     * The FIELD_ID is the field representing the ID in the friends table.
     * 
     */
    public static final String FIELD_ID = BaseColumns._ID;

    /**
     * The FIELD_TYPE is the field representing the type in the
     * friends table.
     * 
     */
    public static final String FIELD_TYPE = "type";


    /**
     * The FIELD_ACT is the field representing the act in the
     * friends table.
     * 
     */
    public static final String FIELD_ACT = "act";
    
    /**
     * The FIELD_UID is the field representing the user ID in the friends table.
     * 
     */
    public static final String FIELD_UID = "uid";

    
    /**
     * The TABLE_NAME is the name of the database table to create.
     * 
     */
    public static final String TABLE_NAME = "friends";



    /**
     * Constants and a helper only, so never instantiated.
     */
    private FieldFriends() {

    }
    /**
     * Note the parameter order (act, uid, type): act is an int stored in the TEXT act column,
     * while type is a String stored in the INTEGER type column.
     */
    public static ContentValues getContentValues(int act,String uid,String type){
        ContentValues cv = new ContentValues();
        cv.put(FieldFriends.FIELD_ACT, act);
        cv.put(FieldFriends.FIELD_UID, uid);
        cv.put(FieldFriends.FIELD_TYPE, type);
        return cv;
    }
    
}
