/*
 * Subclasses supply the request and the text for each item. On first display, lazyLoadData shows
 * the loading view, runs the request on the io scheduler and, on the main thread, fills a ListView
 * with one row per item, then shows the empty or content view. A failure shows the error view,
 * whose retry button runs the same load again. data() unwraps a server envelope so that a refused
 * answer becomes a failure.
 */
package com.fenmevik.component.commonres.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenmevik.component.commonres.R;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A page listing what one server request returns, one text row per item, loaded when the page is
 * first shown, with loading, error (retry) and empty states.
 */
public abstract class ServerListFragment<T> extends BaseLazyLoadFragment {
    /**
     * Bound in initData; both are null before it runs.
     */
    LoadingLayout loadingLayout;
    ListView listView;
    private AppComponent mAppComponent;

    /**
     * Called on every load and retry, so each call must build a fresh request.
     */
    protected abstract Observable<List<T>> request(AppComponent appComponent);

    protected abstract String row(T item);

    protected void onItemClick(T item) {
    }

    /** The data of an answer; a refusal or an empty answer fails the request. */
    protected static <D> D data(BaseEntity<D> entity) {
        // Example: code 500, or code 200 with null data, throws with the server's message; inside
        // an Rx operator such as map this ends the stream with onError, which onFail turns into
        // the error view.
        if (!entity.isSuccess() || entity.getData() == null) {
            throw new IllegalStateException(entity.getMsg());
        }
        return entity.getData();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Stored here because request() needs it at load time.
        mAppComponent = appComponent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.commonres_fragment_server_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadingLayout = getView().findViewById(R.id.list_loadingId);
        listView = getView().findViewById(R.id.list_viewId);
        // Retry calls lazyLoadData directly, so it is not held back by the once-only guard in
        // BaseLazyLoadFragment.
        loadingLayout.setOnRetryClickListener(v -> lazyLoadData());
    }

    @Override
    public void lazyLoadData() {
        loadingLayout.showLoading();
        request(mAppComponent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<T>>() {
                    @Override
                    public void onSuccess(List<T> items) {
                        List<String> rows = new ArrayList<>();
                        for (T item : items) {
                            rows.add(row(item));
                        }
                        // Rows are built in the same order as items, so a clicked position indexes
                        // both lists alike.
                        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, rows));
                        listView.setOnItemClickListener((parent, v, position, itemId) -> onItemClick(items.get(position)));
                        // An empty answer still sets an empty adapter before the empty view is
                        // shown.
                        if (rows.isEmpty()) {
                            loadingLayout.showEmpty();
                        } else {
                            loadingLayout.showContent();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        loadingLayout.showError();
                    }
                });
    }
}
