package com.xx.tools.util;

/**
 * 防重复点击: remembers the time of the last accepted tap.
 */
public class DoubleClickUtil {

    private static long lastClickTime;

    private DoubleClickUtil() {
    }

    /**
     * True when this call comes within ms of the last accepted one; the caller then drops the tap.
     * Otherwise the call is accepted, its time is remembered and false is returned.
     */
    public static synchronized boolean isDoubleClick(long ms) {
        long now = System.currentTimeMillis();
        long since = now - lastClickTime;
        if (lastClickTime != 0 && since >= 0 && since < ms) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
