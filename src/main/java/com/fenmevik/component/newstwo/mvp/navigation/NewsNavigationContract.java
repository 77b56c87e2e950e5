package com.fenmevik.component.newstwo.mvp.navigation;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.AdvertEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * The news navigation page: channel tabs from the server's menu, the top advert and the
 * change-address prompt.
 */
public interface NewsNavigationContract {

    interface View extends IView {
        void advertTopSuccess(String url);

        void showError();

        /** The menu lists and the adapter have changed: rebuild the tabs and restore the selection. */
        void refreshTabLayout();

        /** Asks whether the user is in the appointed area, after the menu has loaded. */
        void isTabAppointAddress();

        void changeAddress(Object o);

        FragmentManager getViewFragmentManager();

        Context getViewActivity();
    }

    interface Model extends IModel {
        Observable<BaseEntity<MenuEntity>> requestNavigationData();

        Observable<BaseEntity<AdvertEntity>> advertTop();

        Observable<BaseEntity<Object>> sort(String json);
    }
}
