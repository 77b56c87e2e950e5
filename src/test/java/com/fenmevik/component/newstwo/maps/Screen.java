package com.fenmevik.component.newstwo.maps;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.fenmevik.component.app.LostRouteService;


import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/** What a screen shows and how a finger acts on it, for the newstwo tests. */
public final class Screen {

    private Screen() {
    }

    /** The first shown text view under root whose text contains the given text, or null. */
    public static TextView find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the app went to the given path of a module it does not contain. */
    public static boolean lostRoute(String path) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LostRouteService.TAG)) {
            if (item.msg.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /** Lifts a finger at (x, y) in the view's own pixels. */
    public static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
