/*
 * Reads the saved person from the settings JSON once, on the first getPeople, and then serves the
 * copy in memory. setPeople updates memory and settings together; null is saved as an empty
 * string, which later reads back as logged out. Access goes through methods synchronized on the
 * class.
 */
package com.fenmevik.component.commonsdk.user;

import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.google.gson.Gson;

/**
 * The logged-in person, kept in memory and in the user settings. Logged in means a person is held.
 */
public final class UserInfoContainer {

    private static PersonalInfo people;
    /**
     * Kept apart from people so that a null person is not reloaded from settings on every call.
     */
    private static boolean loaded;

    private UserInfoContainer() {
    }

    public static synchronized PersonalInfo getPeople() {
        if (!loaded) {
            loaded = true;
            String json = UserConfigUtil.getPeople();
            people = json.isEmpty() ? null : new Gson().fromJson(json, PersonalInfo.class);
        }
        return people;
    }

    public static synchronized void setPeople(PersonalInfo personalInfo) {
        people = personalInfo;
        loaded = true;
        UserConfigUtil.setPeople(personalInfo == null ? "" : new Gson().toJson(personalInfo));
    }

    public static boolean isIsLogin() {
        return getPeople() != null;
    }
}
