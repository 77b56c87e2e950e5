package com.fenmevik.component.newstwo.mvp.navigation;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.AdvertEntity;
import com.fenmevik.component.newstwo.mvp.navigation.entity.MenuEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface NavigationService {

    /** Selected channels (sub) and the rest (other); sub follows the logged-in user's stored order. */
    @GET("api/menu")
    Observable<BaseEntity<MenuEntity>> getMenu();

    /** Stores the order of the selected channels for the logged-in user. */
    @FormUrlEncoded
    @POST("api/menu/sort")
    Observable<BaseEntity<Object>> sort(@Field("json") String json);

    @GET("api/advert/top")
    Observable<BaseEntity<AdvertEntity>> advertTop();
}
