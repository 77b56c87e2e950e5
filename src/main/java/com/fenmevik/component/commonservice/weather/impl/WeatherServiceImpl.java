/*
 * Fetches base weather from the server through the app component's Retrofit repository and hands
 * the data to the caller's callback. init must run before getBaseWeatherData, because the request
 * finds the app component through the context stored there. The request runs on an io thread and
 * the answer is delivered on the main thread.
 */
package com.fenmevik.component.commonservice.weather.impl;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonservice.weather.BaseWeatherBean;
import com.fenmevik.component.commonservice.weather.OnWeatherCallBack;
import com.fenmevik.component.commonservice.weather.WeatherService;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/weather/service/weather_setting")
public class WeatherServiceImpl implements WeatherService {

    private Context mContext;

    @Override
    public void init(Context context) {
        // Kept as given, unlike LocationServiceImpl, which keeps the application context; the app
        // component is looked up from it on every request.
        mContext = context;
    }

    /** Answers on the main thread; a failed request is not answered. */
    @Override
    public void getBaseWeatherData(OnWeatherCallBack callBack) {
        // A fresh Retrofit service is obtained from the repository manager each call, so nothing
        // is cached in this object besides the context.
        ArmsUtils.obtainAppComponentFromContext(mContext).repositoryManager()
                .obtainRetrofitService(WeatherApi.class)
                .getBaseWeather()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<BaseWeatherBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<BaseWeatherBean> entity) {
                        // A refused envelope is dropped like a transport failure, so in either
                        // case the callback is never called.
                        if (entity.isSuccess()) {
                            callBack.loadBaseWeatherData(entity.getData());
                        }
                    }

                    @Override
                    public void onFail(Throwable t) {
                    }
                });
    }
}
