/*
 * Hosts a toolbar titled with the routed "name" extra and a container into which it places a
 * fragment fetched by route path, passing the "id" extra along. initData reads title and id, so
 * the ARouter injection in setupActivityComponent must have filled them first. The toolbar back
 * button finishes the activity.
 */
package com.fenmevik.component.newstwo.mvp.matrixmap;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.newstwo.R;
import com.fenmevik.component.newstwo.R2;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

@Route(path = "/news/news_micromatrix_map_two_activity")
public class MatirxMapTwoActivity extends BaseActivity {
    @Autowired(name = "name")
    String title;
    @Autowired(name = "id")
    String id;
    @BindView(R2.id.public_toolbar_title)
    TextView titleTextView;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.newstwo_activity_matrix_map_two;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titleTextView.setText(title);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment is created through ARouter navigation with id as a string argument, so the
        // child reads it back from its arguments bundle.
        Fragment fragment  = (Fragment) ARouter.getInstance().build("/news/news_micromatrix_map_fragment").withString("id", id).navigation();
        transaction.replace(R.id.containerId, fragment);
        // replace removes any fragment already in containerId, and commit schedules the
        // transaction rather than running it at once.
        transaction.commit();
    }

    @OnClick(R2.id.public_toolbar_back)
    public void onClick(View view) {
        if (view.getId() == R.id.public_toolbar_back) {
            finish();
        }
    }
}
