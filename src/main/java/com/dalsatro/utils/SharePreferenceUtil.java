/*
 * Opens one private SharedPreferences file chosen by name when constructed; setValue writes a
 * string and saves it in the background through apply, and getIntValue reads the stored BASE_URL
 * integer.
 */
package com.dalsatro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按名字打开的SharedPreferences
 */
public class SharePreferenceUtil {

    private final SharedPreferences sp;

    public SharePreferenceUtil(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void setValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * 服务器地址的选项，见Contact.getSwitchBaseAddress
     */
    public int getIntValue() {
        // Returns 0 when no BASE_URL entry has been stored yet.
        return sp.getInt("BASE_URL", 0);
    }
}
