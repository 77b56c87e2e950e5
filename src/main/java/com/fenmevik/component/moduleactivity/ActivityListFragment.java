package com.fenmevik.component.moduleactivity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
 * The server's activities by title; a tap opens the activity's detail.
 */
@Route(path = "/activity/activity_list_fragment")
public class ActivityListFragment extends Fragment {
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
                .obtainRetrofitService(ActivityService.class).getActivityList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<List<ActivityService.ActivityEntity>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<ActivityService.ActivityEntity>> data) {
                        if (!data.isSuccess() || data.getData() == null) {
                            loadingLayout.showError();
                            return;
                        }
                        List<ActivityService.ActivityEntity> activities = data.getData();
                        List<String> titles = new ArrayList<>();
                        for (ActivityService.ActivityEntity entity : activities) {
                            titles.add(entity.getTitle());
                        }
                        listView.setAdapter(new ArrayAdapter<>(listView.getContext(), android.R.layout.simple_list_item_1, titles));
                        listView.setOnItemClickListener((parent, v, position, itemId) -> ARouter.getInstance()
                                .build("/activity/activity_detail")
                                .withString("id", activities.get(position).getId())
                                .navigation());
                        if (titles.isEmpty()) {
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
