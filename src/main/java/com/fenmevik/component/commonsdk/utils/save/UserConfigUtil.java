/*
 * Every accessor opens the same private preferences file through the application context, so
 * AppUtil.init must run first. Writes use apply(), which updates memory at once and saves to disk
 * later. Missing values read as "", 0 or false.
 */
package com.fenmevik.component.commonsdk.utils.save;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenmevik.component.commonsdk.utils.AppUtil;

/**
 * The user's settings, kept in shared preferences: login token and session, the saved person and
 * the logged-out choice to put 六横 first.
 */
public final class UserConfigUtil {

    private static final String NAME = "user_config";
    private static final String TOKEN = "token";
    private static final String SESSION_ID = "session_id";
    private static final String PEOPLE = "people";
    /**
     * These strings are the stored keys; renaming one loses the values already saved under it.
     */
    private static final String UN_LOGIN_LIU_HENG = "un_login_liu_heng";

    private UserConfigUtil() {
    }

    private static SharedPreferences preferences() {
        return AppUtil.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        preferences().edit().putString(TOKEN, token).apply();
    }

    public static String getToken() {
        // An empty default means no token, and TokenInterceptor then sends no token header.
        return preferences().getString(TOKEN, "");
    }

    public static void setSessionId(long sessionId) {
        preferences().edit().putLong(SESSION_ID, sessionId).apply();
    }

    public static long getSessionId() {
        return preferences().getLong(SESSION_ID, 0);
    }

    /**
     * Holds the JSON written by UserInfoContainer; an empty string means no saved person.
     */
    public static void setPeople(String json) {
        preferences().edit().putString(PEOPLE, json).apply();
    }

    public static String getPeople() {
        return preferences().getString(PEOPLE, "");
    }

    public static void setUnLoginliuHengSetting(boolean first) {
        preferences().edit().putBoolean(UN_LOGIN_LIU_HENG, first).apply();
    }

    public static boolean isUnLoginliuHengSetting() {
        return preferences().getBoolean(UN_LOGIN_LIU_HENG, false);
    }
}
