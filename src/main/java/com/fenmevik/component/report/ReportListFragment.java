package com.fenmevik.component.report;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonres.loadinglayout.LoadingLayout;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.newstwo.R;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The users' reports, newest first: each row is the report's text and time.
 */
@Route(path = "/report/report_list_fragment")
public class ReportListFragment extends Fragment {
    LoadingLayout loadingLayout;
    ListView listView;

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
        ArmsUtils.obtainAppComponentFromContext(getActivity()).repositoryManager()
                .obtainRetrofitService(ReportService.class).getReportList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<List<ReportService.ReportEntity>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<ReportService.ReportEntity>> data) {
                        if (!data.isSuccess() || data.getData() == null) {
                            loadingLayout.showError();
                            return;
                        }
                        List<String> rows = new ArrayList<>();
                        for (ReportService.ReportEntity entity : data.getData()) {
                            rows.add(entity.getContent() + "\n" + entity.getTime());
                        }
                        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, rows));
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
