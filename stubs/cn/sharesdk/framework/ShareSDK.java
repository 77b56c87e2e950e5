// Stand-in for ShareSDK (not on Maven Central): hands out one platform object per name and keeps a log of shares.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    private static final Map<String, Platform> PLATFORMS = new HashMap<>();
    private static final List<String[]> SHARE_RECORDS = Collections.synchronizedList(new ArrayList<>());

    private ShareSDK() {
    }

    /** The single instance for a platform name, or null for an unknown name. */
    public static synchronized Platform getPlatform(String name) {
        Platform p = PLATFORMS.get(name);
        if (p == null && name != null) {
            if (Wechat.NAME.equals(name)) p = new Wechat();
            else if (WechatMoments.NAME.equals(name)) p = new WechatMoments();
            else if (QQ.NAME.equals(name)) p = new QQ();
            else if (SinaWeibo.NAME.equals(name)) p = new SinaWeibo();
            if (p != null) PLATFORMS.put(name, p);
        }
        return p;
    }

    /** Every share made so far, as {platformName, title, url}; live list, in order. */
    public static List<String[]> getShareRecords() {
        return SHARE_RECORDS;
    }
}
