package com.fenmevik.component.mine.mvp.login.entity;

/**
 * Answer of a third-party login or bind. app_avatarType 1 or 2 means the account still needs a
 * phone number; userId is 0 while no user is bound.
 */
public class UserLoginBean {

    private String token;
    private long sessionId;
    private long userId;
    private String nickName;
    private String avatar;
    private int usedInvitationCode;
    private int app_avatarType;

    public String getToken() {
        return token;
    }

    public long getSessionId() {
        return sessionId;
    }

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUsedInvitationCode() {
        return usedInvitationCode;
    }

    public int getApp_avatarType() {
        return app_avatarType;
    }
}
