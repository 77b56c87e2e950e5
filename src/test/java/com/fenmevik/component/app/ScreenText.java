/*
 * Collects the texts on screen by walking a view tree depth first. A hidden view ends the walk for
 * its whole subtree.
 */
package com.fenmevik.component.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The texts of the views that are shown on a screen, in layout order. */
final class ScreenText {

    private ScreenText() {
    }

    /**
     * Returns a new list each call, so output from one call is never mixed into another.
     */
    static List<String> of(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also fails when an ancestor is hidden, so a hidden branch adds no text even if a
        // child is visible.
        if (!view.isShown()) {
            return;
        }
        // Buttons extend TextView, so their labels count; views with empty text add nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
