package com.fenmevik.component.commonservice.weather;

import com.fenmevik.component.newstwo.R;

import java.util.List;

/**
 * Current weather; the first entry of lives is the one shown.
 */
public class BaseWeatherBean {

    private List<LivesBean> lives;

    public List<LivesBean> getLives() {
        return lives;
    }

    public static class LivesBean {
        private String temperature;
        private String weather;

        public String getTemperature() {
            return temperature;
        }

        public String getWeather() {
            return weather;
        }

        /** The icon drawable for the weather text: rain, sun, otherwise clouds. */
        public int getWeatherIcon() {
            if (weather != null && weather.contains("雨")) {
                return R.drawable.weather_rain;
            }
            if (weather != null && weather.contains("晴")) {
                return R.drawable.weather_sunny;
            }
            return R.drawable.weather_cloudy;
        }
    }
}
