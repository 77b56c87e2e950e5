/*
 * Read-only fields for one news item as the detail request returns it. The snake_case fields keep
 * the response's key names, so Gson can fill them without annotations.
 */
package com.fenmevik.component.commonpage.mvp.newsdetail.entity;

/**
 * A news item as the detail page shows it; content is HTML.
 */
public class NewDetail {

    private String id;
    private String title;
    private String intro;
    private String thumb;
    private String content;
    private String wap_url;
    /**
     * The two flags and the comment count default to false and 0 when the response leaves them
     * out.
     */
    private boolean can_comment;
    private boolean is_favourite;
    private int comments;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getThumb() {
        return thumb;
    }

    public String getContent() {
        return content;
    }

    public String getWap_url() {
        return wap_url;
    }

    public boolean canComment() {
        return can_comment;
    }

    public boolean isFavourite() {
        return is_favourite;
    }

    public int getComments() {
        return comments;
    }
}
