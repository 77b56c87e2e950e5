package com.fenmevik.component.commonres.base.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenmevik.component.commonres.R;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * A page listing what one server request returns, one text row per item, with loading, error
 * (retry) and empty states.
 */
public abstract class ServerListFragment<T> extends Fragment {
    LoadingLayout loadingLayout;
    ListView listView;

    protected abstract Observable<BaseEntity<List<T>>> request(AppComponent appComponent);

    protected abstract String row(T item);

    protected void onItemClick(T item) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newstwo_fragment_news_list, container, false);
        loadingLayout = view.findViewById(R.id.list_loadingId);
        listView = view.findViewById(R.id.list_viewId);
        loadingLayout.setOnRetryClickListener(v -> load());
        load();
        return view;
    }

    private void load() {
        loadingLayout.showLoading();
        request(ArmsUtils.obtainAppComponentFromContext(getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<List<T>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<T>> data) {
                        if (!data.isSuccess() || data.getData() == null) {
                            loadingLayout.showError();
                            return;
                        }
                        List<T> items = data.getData();
                        List<String> rows = new ArrayList<>();
                        for (T item : items) {
                            rows.add(row(item));
                        }
                        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, rows));
                        listView.setOnItemClickListener((parent, v, position, itemId) -> onItemClick(items.get(position)));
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
