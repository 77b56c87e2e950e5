// Stand-in for ShareSDK (not on Maven Central): the signed-in account of one platform, kept in memory.
package cn.sharesdk.framework;

public class PlatformDb {
    private String userId;
    private String token;
    private long expiresIn;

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
    }
}
