/*
 * Stores values for the whole app in the x_preferences file through the xUtils application
 * context; the type written is chosen from the value's runtime class, and the class is checked
 * again on read.
 */
package com.dalsatro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.xutils.x;

/**
 * 应用级的键值存储
 */
public class XPreferencesUtils {

    private static SharedPreferences sp() {
        return x.app().getSharedPreferences("x_preferences", Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            // Any value that is not a Boolean or an Integer, null and Long included, is saved as
            // its String.valueOf text, so null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, Class<T> type) {
        Object value = sp().getAll().get(key);
        // Returns null when the key is absent or holds another type: after put(key, 5L), get(key,
        // Long.class) is null because a String was stored.
        return type.isInstance(value) ? (T) value : null;
    }
}
