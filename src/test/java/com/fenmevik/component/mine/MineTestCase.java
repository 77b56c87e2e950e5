/*
 * Gives the mine tests their common steps: clicks that let the main looper run, depth-first view
 * searches, reading and typing text by id, checking the next started activity, and a login made
 * straight against the server. serverLogin asks the app's own Retrofit service and blocks for the
 * answer, and logIn stores that answer the way a phone login does, without opening the login
 * screen.
 */
package com.fenmevik.component.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmevik.component.app.AppTestCase;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.mine.app.DataService;
import com.jess.arms.utils.ArmsUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;


import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the mine tests: start logged out, click like a user, log in through the server. */
abstract class MineTestCase extends AppTestCase {

    /** Clicks and lets the main looper run (ButterKnife re-enables clicks through a posted task). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first with the parent before its children; returns the first match or null, and hidden
     * views are searched too.
     */
    static View find(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), test);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Matches the whole text exactly, not a prefix.
     */
    static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, so text watchers fire as they would for typing but no key events are
     * sent.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static Intent nextStarted(Class<?> expected) {
        // Each call takes the next recorded start off the queue, so two calls check two different
        // starts.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The server's answer to a phone login. */
    static BaseEntity<PersonalInfo> serverLogin(String mobile, String passwd) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("passwd", passwd);
        // Uses the app component's repository manager so the request goes out with the app's own
        // Retrofit setup, and blocks for the first answer.
        return ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication()).repositoryManager()
                .obtainRetrofitService(DataService.class).login(map).blockingFirst();
    }

    /** The state a phone login leaves: the server's token and the person. */
    static void logIn(String mobile, String passwd) {
        // The returned person also carries the token, which is stored apart from it.
        PersonalInfo info = serverLogin(mobile, passwd).getData();
        UserConfigUtil.setToken(info.getToken());
        UserInfoContainer.setPeople(info);
    }
}
