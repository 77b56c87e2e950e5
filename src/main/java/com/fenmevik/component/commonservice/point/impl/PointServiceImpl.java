/*
 * Registered under the route path ShareUtils looks up. ARouter calls init with a context before
 * handing the service out, and track builds the Retrofit service from the app component reachable
 * through that context. The POST runs on the io scheduler.
 */
package com.fenmevik.component.commonservice.point.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.schedulers.Schedulers;

@Route(path = "/mine/PointServiceSetting")
public class PointServiceImpl implements PointService {

    /**
     * Set in init; track needs it set.
     */
    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /** Fire and forget: the answer and any failure are ignored. */
    @Override
    public void track(PointBehavior behavior, String id) {
        // behavior.name() sends the enum constant's name, e.g. "Share"; with no observeOn, the
        // empty callbacks run off the main thread.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(PointApi.class)
                .track(behavior.name(), id)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<BaseEntity<Object>>() {
                    @Override
                    public void onSuccess(BaseEntity<Object> entity) {
                    }

                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
}
