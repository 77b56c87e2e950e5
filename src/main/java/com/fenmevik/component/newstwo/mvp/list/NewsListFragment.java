package com.fenmevik.component.newstwo.mvp.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.base.fragment.BaseLazyLoadFragment;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The news titles of one channel (argument "id"); a tap opens the news detail.
 */
@Route(path = "/news/news_list_fragment")
public class NewsListFragment extends BaseLazyLoadFragment {
    LoadingLayout loadingLayout;
    ListView listView;
    NewsListService service;
    String id;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        id = getArguments().getString("id");
        service = appComponent.repositoryManager().obtainRetrofitService(NewsListService.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newstwo_fragment_news_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingLayout = getView().findViewById(R.id.list_loadingId);
        listView = getView().findViewById(R.id.list_viewId);
        loadingLayout.setOnRetryClickListener(v -> lazyLoadData());
    }

    @Override
    public void lazyLoadData() {
        loadingLayout.showLoading();
        service.getNewsList(id, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<NewsListEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<NewsListEntity> data) {
                        if (!data.isSuccess() || data.getData() == null) {
                            loadingLayout.showError();
                        } else if (data.getData().getList().isEmpty()) {
                            loadingLayout.showEmpty();
                        } else {
                            showNews(data.getData().getList());
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        loadingLayout.showError();
                    }
                });
    }

    private void showNews(List<NewsListEntity.NewsBean> news) {
        List<String> titles = new ArrayList<>();
        for (NewsListEntity.NewsBean bean : news) {
            titles.add(bean.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, itemId) -> ARouter.getInstance()
                .build("/common_page/common_page_news_detail_activity")
                .withString("id", news.get(position).getId())
                .navigation());
        loadingLayout.showContent();
    }
}
