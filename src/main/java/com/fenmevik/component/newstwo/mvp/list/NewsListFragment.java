/*
 * Loads one channel's news titles and shows one row per title. Routing builds it with an "id"
 * argument, which selects the channel on the server. A tapped row routes to the common news detail
 * page by the news id.
 */
package com.fenmevik.component.newstwo.mvp.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.ServerListFragment;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;

import java.util.List;

/**
 * The news titles of one channel (argument "id"); a tap opens the news detail.
 */
@Route(path = "/news/news_list_fragment")
public class NewsListFragment extends ServerListFragment<NewsListEntity.NewsBean> {

    /**
     * Fetches page 0 only, so no later pages are loaded. The base class's data step unwraps the
     * server envelope, then getList takes the news items. The blocks in the same response are
     * dropped. Without an "id" argument getArguments() returns null and the call throws.
     */
    @Override
    protected Observable<List<NewsListEntity.NewsBean>> request(AppComponent appComponent) {
        return appComponent.repositoryManager().obtainRetrofitService(NewsListService.class)
                .getNewsList(getArguments().getString("id"), 0)
                .map(ServerListFragment::data)
                .map(NewsListEntity::getList);
    }

    /**
     * The row text is the title alone; thumb and intro are not shown.
     */
    @Override
    protected String row(NewsListEntity.NewsBean item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(NewsListEntity.NewsBean item) {
        // Only the news id travels to the detail page, which loads the rest by itself.
        ARouter.getInstance()
                .build("/common_page/common_page_news_detail_activity")
                .withString("id", item.getId())
                .navigation();
    }
}
