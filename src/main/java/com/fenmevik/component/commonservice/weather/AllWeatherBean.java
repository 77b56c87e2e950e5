package com.fenmevik.component.commonservice.weather;

/**
 * The full forecast; nothing of it is shown in this program.
 */
public class AllWeatherBean {
}
