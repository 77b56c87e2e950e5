// Stand-in for MVPArms (not on Maven Central): reaches the AppComponent and shows short messages.
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.Snackbar;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;

import java.lang.ref.WeakReference;

public final class ArmsUtils {

    private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);

    private ArmsUtils() {
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /** Remembers the activity in the foreground, where {@link #snackbarText} shows its text. */
    public static void setCurrentActivity(Activity activity) {
        sCurrentActivity = new WeakReference<>(activity);
    }

    public static void snackbarText(String text) {
        Activity activity = sCurrentActivity.get();
        if (activity != null && !activity.isFinishing()) {
            Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        }
    }
}
