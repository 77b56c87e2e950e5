/*
 * Serves the navigation page's data. Each method obtains the NavigationService Retrofit interface
 * from the repository manager and returns its request unchanged. The presenter picks threads and
 * subscribes.
 */
package com.fenmevik.component.newstwo.mvp.navigation;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.AdvertEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

/**
 * One instance per fragment component, bound to the contract's Model by NewsNavigationModule.
 */
@FragmentScope
public class NewsNavigationModel extends BaseModel implements NewsNavigationContract.Model {

    @Inject
    public NewsNavigationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Nothing is sent until the returned Observable is subscribed. The presenter adds threads and
     * lifecycle binding.
     */
    @Override
    public Observable<BaseEntity<MenuEntity>> requestNavigationData() {
        return mRepositoryManager.obtainRetrofitService(NavigationService.class).getMenu();
    }

    @Override
    public Observable<BaseEntity<AdvertEntity>> advertTop() {
        return mRepositoryManager.obtainRetrofitService(NavigationService.class).advertTop();
    }

    /**
     * The json string is sent as a form field unchanged; building it from SortBean entries is left
     * to the caller.
     */
    @Override
    public Observable<BaseEntity<Object>> sort(String json) {
        return mRepositoryManager.obtainRetrofitService(NavigationService.class).sort(json);
    }
}
