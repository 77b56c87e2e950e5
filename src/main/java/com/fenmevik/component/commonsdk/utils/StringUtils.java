/*
 * Treats null, empty and whitespace-only strings alike as empty.
 */
package com.fenmevik.component.commonsdk.utils;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
