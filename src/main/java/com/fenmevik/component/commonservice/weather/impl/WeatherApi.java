/*
 * Retrofit endpoint returning the base weather inside the server's BaseEntity envelope, as an
 * RxJava Observable.
 */
package com.fenmevik.component.commonservice.weather.impl;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface WeatherApi {

    @GET("api/weather")
    Observable<BaseEntity<BaseWeatherBean>> getBaseWeather();
}
