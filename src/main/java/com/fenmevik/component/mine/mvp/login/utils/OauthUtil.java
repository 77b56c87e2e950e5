package com.fenmevik.component.mine.mvp.login.utils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import java.util.HashMap;

/**
 * Third-party sign-in through ShareSDK. The account id is an openid for WeChat and QQ and a uid for
 * Weibo, which the callback's type tells apart (0-unionid 1-openid 2-uid).
 */
public class OauthUtil {

    public interface LoginCallback {

        void success(String openId, String accessToken, long expire, int type);

        void error(String msg);
    }

    /** Authorises the platform of that name (Wechat.NAME, QQ.NAME, SinaWeibo.NAME). */
    public static void authorize(String platformName, LoginCallback callback) {
        int type = SinaWeibo.NAME.equals(platformName) ? 2 : 1;
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                PlatformDb db = p.getDb();
                callback.success(db.getUserId(), db.getToken(), db.getExpiresIn(), type);
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
                callback.error(t.getMessage());
            }

            @Override
            public void onCancel(Platform p, int action) {
                callback.error("授权已取消");
            }
        });
        platform.authorize();
    }
}
