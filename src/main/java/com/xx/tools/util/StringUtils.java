/*
 * Null-tolerant string checks: isEmpty treats null like "", and equals also accepts null on either
 * side.
 */
package com.xx.tools.util;

import android.text.TextUtils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }
}
