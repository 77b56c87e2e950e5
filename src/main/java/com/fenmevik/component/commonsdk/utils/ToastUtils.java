/*
 * Shows a short toast through the application context set by AppUtil.init.
 */
package com.fenmevik.component.commonsdk.utils;

import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(String message) {
        Toast.makeText(AppUtil.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
