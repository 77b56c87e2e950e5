package com.fenmevik.component.commonservice.commonpage.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;

/**
 * Every link opens in CommonWebViewActivity, under the given title.
 */
@Route(path = "/common_page/service/dispatch_page")
public class DispatchCommonPageServiceImpl implements DispatchCommonPageService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void startLinkActivity(int type, String url) {
        startLinkActivity(type, url, "", "", "");
    }

    /** {@code from} names the caller; it does not change where the link opens. */
    @Override
    public void startLinkActivity(int type, String url, String id, String title, String from) {
        ARouter.getInstance()
                .build("/common_page/common_page_webview_activity")
                .withString("id", id)
                .withString("url", url)
                .withString("type", String.valueOf(type))
                .withString("title", title)
                .navigation();
    }
}
