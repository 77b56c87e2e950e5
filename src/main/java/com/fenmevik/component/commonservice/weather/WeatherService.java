package com.fenmevik.component.commonservice.weather;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Weather from the server, at "/weather/service/weather_setting".
 */
public interface WeatherService extends IProvider {

    void getBaseWeatherData(OnWeatherCallBack callBack);
}
