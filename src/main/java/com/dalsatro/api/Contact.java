/*
 * Holds the server URLs and chooses a base address from an integer read once from the sp_login
 * preferences when the class loads. getSwitchBaseAddress maps that integer to a URL, overwrites
 * the public BASE_URL field with it and returns it. Any value not listed takes the same URL as
 * case 0.
 */
package com.dalsatro.api;

import android.util.Log;

import com.dalsatro.core.TFApplication;
import com.dalsatro.utils.SharePreferenceUtil;
import com.dalsatro.utils.XPreferencesUtils;

public class Contact {

    private static int TYPE;
    private static SharePreferenceUtil sUtil;

    public static String BASE_URL = "https://www.shop.example/forest-shop/apis/";
    public static String WEB_URL = "https://www.shop.example/forest/static/timeforest_statistical/index.html";

    static {
        // This runs when the class loads, so TFApplication.getInstance must already return the
        // application before Contact is first used.
        sUtil = new SharePreferenceUtil(TFApplication.getInstance().getApplicationContext(), "sp_login");
        TYPE = sUtil.getIntValue();
        Log.e("TAG", "Contact取值为：" + XPreferencesUtils.get("BASE_URL", Integer.class));
    }

    public static String getSwitchBaseAddress() {
        // TYPE is not read again here, so a changed preference takes effect only after the class
        // is loaded again.
        switch (TYPE) {
            case 0:
                BASE_URL = "http://api.backend.example/";
                break;
            case 1:
                BASE_URL = "http://192.168.43.84:5001/";
                break;
            case 2:
                BASE_URL = "http://tunnel.example/";
                break;
            case 3:
                BASE_URL = "http://192.168.2.192:5001/";
            break;
            case 4:
                BASE_URL = "http://192.168.2.188:5001/";
                break;
            default:
                BASE_URL = "http://api.backend.example/";
                break;
        }
        return BASE_URL;
    }
}
