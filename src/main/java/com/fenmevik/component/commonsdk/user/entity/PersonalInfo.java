/*
 * Filled and written by Gson from the field names, so renaming a field changes the JSON keys that
 * UserInfoContainer saves and reads. Only token has a getter; session_id can only be set.
 */
package com.fenmevik.component.commonsdk.user.entity;

/**
 * The logged-in person: the token and session of the login and the user's profile.
 */
public class PersonalInfo {

    private String token;
    /**
     * The underscore name is what Gson matches against the JSON key "session_id".
     */
    private long session_id;
    private UserBean user;

    public String getToken() {
        return token;
    }

    public void setSession_id(long session_id) {
        this.session_id = session_id;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public static class UserBean {

        private String avatar;
        private String nickname;
        private int usedInvitationCode;
        /**
         * HudongBean has no fields, so whatever sits under "hudong" in the JSON becomes an empty
         * object.
         */
        private HudongBean hudong;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getUsedInvitationCode() {
            return usedInvitationCode;
        }

        public void setUsedInvitationCode(int usedInvitationCode) {
            this.usedInvitationCode = usedInvitationCode;
        }

        public void setHudong(HudongBean hudong) {
            this.hudong = hudong;
        }

        public static class HudongBean {
        }
    }
}
