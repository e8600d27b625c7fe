/*
 * Static CharSequence helpers that accept null wherever a sequence is expected.
 */
package com.aries.ui.util;

/**
 * 字符串判空、比较、长度，null当作空串
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        // Comparing toString results lets a StringBuilder equal a String holding the same
        // characters.
        return a != null && b != null && a.toString().equals(b.toString());
    }

    public static int length(CharSequence s) {
        return s == null ? 0 : s.length();
    }
}
