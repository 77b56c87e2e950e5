/*
 * Shows a chooser of four share targets and hands the chosen one to ShareSDK with the page's
 * title, intro, link and image. The first doShare only opens the dialog and calls the second with
 * the platform name picked by index; the second can also be called directly with any platform
 * name. When the SDK reports a completed share, the points service is looked up through ARouter
 * and told the behaviour and id. Errors and cancels do nothing, so no points are tracked for them.
 */
package com.fenmevik.component.commonpage.share;

import android.app.Activity;
import android.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;

import java.util.HashMap;

import javax.inject.Inject;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shares a page through ShareSDK and, once shared, tracks the behaviour for points.
 */
public class ShareUtils {

    /**
     * PLATFORMS and LABELS are parallel arrays: the dialog's index picks LABELS[i] for display and
     * PLATFORMS[i] for the share, so both must keep the same order and length.
     */
    private static final String[] PLATFORMS = {Wechat.NAME, WechatMoments.NAME, QQ.NAME, SinaWeibo.NAME};
    private static final String[] LABELS = {"微信", "朋友圈", "QQ", "新浪微博"};

    private final Activity mActivity;

    @Inject
    public ShareUtils(Activity activity) {
        this.mActivity = activity;
    }

    /** Lets the user pick one of the four platforms first. */
    public void doShare(PointBehavior behavior, String id, String url, String intro, String imagePath,
                        String thumb, String title) {
        new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(LABELS, (dialog, which) ->
                        doShare(behavior, id, url, intro, imagePath, thumb, title, PLATFORMS[which]))
                .show();
    }

    /** The image is imagePath when given, else the thumb URL. */
    public void doShare(PointBehavior behavior, String id, String url, String intro, String imagePath,
                        String thumb, String title, String platformName) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setTitle(title);
        params.setText(intro);
        params.setUrl(url);
        // The same link is used as both the page URL and the title URL.
        params.setTitleUrl(url);
        // Only null falls back to the thumb; an empty imagePath is still used as it is.
        params.setImageUrl(imagePath != null ? imagePath : thumb);
        Platform platform = ShareSDK.getPlatform(platformName);
        // The listener is set before share() so the callback is in place when the share finishes.
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> res) {
                ((PointService) ARouter.getInstance().build("/mine/PointServiceSetting").navigation())
                        .track(behavior, id);
            }

            @Override
            public void onError(Platform p, int action, Throwable t) {
            }

            @Override
            public void onCancel(Platform p, int action) {
            }
        });
        platform.share(params);
    }
}
