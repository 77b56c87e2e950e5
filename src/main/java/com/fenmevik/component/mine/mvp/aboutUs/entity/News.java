package com.fenmevik.component.mine.mvp.aboutUs.entity;

/**
 * A server article (api/article), such as the contact article.
 */
public class News {

    private String intro;

    public String getIntro() {
        return intro;
    }
}
