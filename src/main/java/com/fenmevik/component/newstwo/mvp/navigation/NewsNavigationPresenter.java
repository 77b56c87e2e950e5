/*
 * Drives the news navigation page. It loads the channel menu into lists shared with the fragment
 * and the tab adapter, then tells the view to rebuild its tabs. Each request runs on the io
 * scheduler, is delivered on the main thread and is bound to the view's lifecycle. Errors go
 * through the injected RxErrorHandler. Saving a new channel order through sort reloads the menu,
 * so every change ends in the same tab refresh. The change-address question is asked once per
 * presenter.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import android.text.TextUtils;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.newstwo.mvp.navigation.entity.AdvertEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class NewsNavigationPresenter extends BasePresenter<NewsNavigationContract.Model, NewsNavigationContract.View> {

    /**
     * Receives stream errors through each ErrorHandleSubscriber.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    /** The same lists the fragment and the adapter hold. */
    @Inject
    List<MenuEntity.SubBean> mSelectData;
    @Inject
    List<MenuEntity.OtherBean> mUnSelectData;
    /**
     * Built over mSelectData, so it sees the refreshed list as soon as the list is refilled.
     */
    @Inject
    NewsNavigationAdapter mAdapter;
    /** The change-address question is asked after the first menu load only. */
    private boolean mAddressAsked;

    @Inject
    public NewsNavigationPresenter(NewsNavigationContract.Model model, NewsNavigationContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Loads the menu into the shared lists. A logged-out user who chose 六横 in the change-address
     * dialog gets it first; a logged-in user's order comes from the server.
     */
    public void requestNavigationData() {
        mRootView.showLoading();
        mModel.requestNavigationData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<MenuEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<MenuEntity> entity) {
                        // An unsuccessful or empty answer keeps the previous lists and tabs.
                        if (!entity.isSuccess() || entity.getData() == null) {
                            mRootView.showError();
                            return;
                        }
                        // The lists are cleared and refilled in place, not replaced, because the
                        // adapter holds the same instance. Both getSub and getOther must be
                        // non-null, since addAll throws on null.
                        mSelectData.clear();
                        mSelectData.addAll(entity.getData().getSub());
                        mUnSelectData.clear();
                        mUnSelectData.addAll(entity.getData().getOther());
                        if (!UserInfoContainer.isIsLogin() && UserConfigUtil.isUnLoginliuHengSetting()) {
                            // The search starts at 1 because a channel already at index 0 needs no
                            // move. Example: [A, B, 六横, C] becomes [六横, A, B, C], and the others
                            // keep their order.
                            for (int i = 1; i < mSelectData.size(); i++) {
                                if (TextUtils.equals(mSelectData.get(i).getName(), "六横")) {
                                    mSelectData.add(0, mSelectData.remove(i));
                                    break;
                                }
                            }
                        }
                        mRootView.hideLoading();
                        // The adapter is notified before the tabs are rebuilt, so the tabs read
                        // pages that match the new list.
                        mAdapter.notifyDataSetChanged();
                        mRootView.refreshTabLayout();
                        // The flag is set before asking, so reloads caused by sort never ask
                        // again.
                        if (!mAddressAsked) {
                            mAddressAsked = true;
                            mRootView.isTabAppointAddress();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The default handling runs first, then the view shows its error state.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    /**
     * Loads the top advert. An unsuccessful answer or one without data is ignored and the view is
     * not called.
     */
    public void advertTop() {
        mModel.advertTop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<AdvertEntity>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<AdvertEntity> entity) {
                        if (entity.isSuccess() && entity.getData() != null) {
                            mRootView.advertTopSuccess(entity.getData().getUrl());
                        }
                    }
                });
    }

    /**
     * Stores the order of the selected channels, then reloads the menu, which ends in
     * refreshTabLayout.
     */
    public void sort(String json) {
        mModel.sort(json)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<Object> entity) {
                        // On success the menu is reloaded from the server instead of reordered
                        // locally, so the tabs match the stored order.
                        if (entity.isSuccess()) {
                            requestNavigationData();
                        } else {
                            mRootView.showMessage(entity.getMsg());
                        }
                    }
                });
    }
}
