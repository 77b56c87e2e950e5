/*
 * Retrofit declaration of a form-encoded POST that records a point behaviour, sending the
 * behaviour and id as form fields named behavior and id.
 */
package com.fenmevik.component.commonservice.point.impl;

import com.fenmevik.component.commonres.base.entity.BaseEntity;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PointApi {

    @FormUrlEncoded
    @POST("api/point/track")
    Observable<BaseEntity<Object>> track(@Field("behavior") String behavior, @Field("id") String id);
}
