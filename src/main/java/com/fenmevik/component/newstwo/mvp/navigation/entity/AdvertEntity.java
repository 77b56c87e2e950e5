package com.fenmevik.component.newstwo.mvp.navigation.entity;

/**
 * The top advert image.
 */
public class AdvertEntity {

    private String url;

    public String getUrl() {
        return url;
    }
}
