package com.fenmevik.component.newstwo.util;

import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;

/**
 * Entry points to the news list of a channel or block.
 */
public class NewsUtil {

    public static Fragment GetNewsListFragment(String id, String name) {
        return (Fragment) ARouter.getInstance().build("/news/news_list_fragment")
                .withString("id", id).withString("name", name).navigation();
    }

    /** Opens the news list activity of the block; the service is not needed for it. */
    public static void IntentNewsListActivity(DispatchCommonPageService service, String id, String name) {
        ARouter.getInstance().build("/news/news_list_activity").withString("id", id).withString("name", name).navigation();
    }

    /** Opens the news list activity of the town block; the list is loaded by the block id. */
    public static void IntentNewsListActivity(String categoryTownId, String id, String name) {
        ARouter.getInstance().build("/news/news_list_activity").withString("id", id).withString("name", name).navigation();
    }
}
