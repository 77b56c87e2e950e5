/*
 * Lists the server's activities through the shared ServerListFragment. request fetches and unwraps
 * the list, row gives the text of each line, and a tap routes to the detail screen with that
 * activity's id.
 */
package com.fenmevik.component.moduleactivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonres.base.fragment.ServerListFragment;
import com.jess.arms.di.component.AppComponent;

import io.reactivex.Observable;

import java.util.List;

/**
 * The server's activities by title; a tap opens the activity's detail.
 */
@Route(path = "/activity/activity_list_fragment")
public class ActivityListFragment extends ServerListFragment<ActivityService.ActivityEntity> {

    @Override
    protected Observable<List<ActivityService.ActivityEntity>> request(AppComponent appComponent) {
        // The envelope is mapped through ServerListFragment.data to the bare List the base class
        // expects.
        return appComponent.repositoryManager().obtainRetrofitService(ActivityService.class).getActivityList().map(ServerListFragment::data);
    }

    @Override
    protected String row(ActivityService.ActivityEntity item) {
        return item.getTitle();
    }

    @Override
    protected void onItemClick(ActivityService.ActivityEntity item) {
        // The id travels as the string extra "id"; the detail screen has to read it under that
        // key.
        ARouter.getInstance().build("/activity/activity_detail").withString("id", item.getId()).navigation();
    }
}
