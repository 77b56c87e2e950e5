// Stand-in for ShareSDK (not on Maven Central): the signed-in account of one platform, kept in memory.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String token;
    private long expiresIn;
    private long expiresAt;
    private String userName;
    private String userIcon;

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized void putUserId(String userId) {
        this.userId = userId;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void putToken(String token) {
        this.token = token;
    }

    /** Lifetime of the token in seconds, as given to putExpiresIn. */
    public synchronized long getExpiresIn() {
        return expiresIn;
    }

    public synchronized void putExpiresIn(long seconds) {
        this.expiresIn = seconds;
        this.expiresAt = System.currentTimeMillis() + seconds * 1000L;
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized String getUserIcon() {
        return userIcon;
    }

    synchronized void putUser(String name, String icon) {
        this.userName = name;
        this.userIcon = icon;
    }

    synchronized boolean isValid() {
        return userId != null && !userId.isEmpty() && token != null && !token.isEmpty()
                && (expiresIn <= 0 || System.currentTimeMillis() < expiresAt);
    }

    public synchronized void removeAccount() {
        userId = null;
        token = null;
        expiresIn = 0;
        expiresAt = 0;
        userName = null;
        userIcon = null;
    }
}
