package com.xx.tools.util;

/**
 * Order shared by the Pinyin*Comparator classes: sort letters A-Z ascending, "#" (and anything
 * missing) after them.
 */
final class SortLetters {

    private SortLetters() {
    }

    static int compare(String a, String b) {
        boolean aLast = isLast(a);
        boolean bLast = isLast(b);
        if (aLast || bLast) {
            return aLast == bLast ? 0 : (aLast ? 1 : -1);
        }
        return a.compareTo(b);
    }

    private static boolean isLast(String letters) {
        return letters == null || letters.length() == 0 || "#".equals(letters);
    }
}
