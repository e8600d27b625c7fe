package com.dalsatro.utils;

import android.content.Context;

/**
 * Size conversion.
 */
public class SizeUtils {

    /**
     * dp to pixels at the context's screen density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
