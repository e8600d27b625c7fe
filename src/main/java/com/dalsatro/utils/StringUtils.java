/*
 * Masks an account number for display, so that only its last four characters show and the
 * characters are grouped four at a time with spaces.
 */
package com.dalsatro.utils;

/**
 * 字符串工具，在控件模块的StringUtils之上加上卡号遮挡
 */
public class StringUtils extends com.aries.ui.util.StringUtils {

    /**
     * 只露出最后四位，其余每位换成*，每四位一个空格
     */
    public static String getXingHaoSpace(String account) {
        if (isEmpty(account)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < account.length(); i++) {
            // Example: "1234567890" gives "**** **78 90"; an account of four or fewer characters
            // is shown unmasked.
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(i < account.length() - 4 ? '*' : account.charAt(i));
        }
        return builder.toString();
    }
}
