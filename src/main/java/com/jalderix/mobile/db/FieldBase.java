package com.jalderix.mobile.db;

/**
 * The Base Fields.
 */
public abstract class FieldBase {

    /**
     * The BASE_ITEM_TYPE will be the base fields for all field objects.
     */
    public static final String BASE_ITEM_TYPE = "vnd.android.cursor.item/vnd.com.call.smrj";

    /**
     * The BASE_DIR_TYPE will be the base fields for all field objects.
     */
    public static final String BASE_DIR_TYPE = "vnd.android.cursor.dir/vnd.com.call.smrj";

    /**
     * The AUTHORITY will be the base caller content authority.
     */
    public static final String AUTHORITY = "com.call.smrj.db";

}
