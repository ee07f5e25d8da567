/*
 * Reads values from the private preferences file face_config and picks the typed getter from the
 * runtime class of the default value.
 */
package com.ng.site.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 人脸采集设置的本地存储
 */
public class SharedPreferencesUtil {

    private static final String FILE_NAME = "face_config";
    private final SharedPreferences sharedPreferences;

    public SharedPreferencesUtil(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Reads key with the type of defaultValue (String, Integer, Boolean, Float or Long).
     */
    public Object getSharedPreference(String key, Object defaultValue) {
        // The default's class decides which getter runs, so if the key holds a value of another
        // type, SharedPreferences throws ClassCastException.
        if (defaultValue instanceof String) {
            return sharedPreferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            // The value comes back boxed. For example, a default of 0 with the key absent returns
            // Integer 0.
            return sharedPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultValue);
        }
        // A null default, or any other type such as Double, falls through to a string read with a
        // null default.
        return sharedPreferences.getString(key, null);
    }
}
