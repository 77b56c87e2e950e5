/*
 * Read-only data for one comment, filled from the comment list response by Gson, which writes the
 * private fields directly.
 */
package com.fenmevik.component.commonpage.mvp.comment.list.entity;

/**
 * One comment on a news item.
 */
public class CommentEntity {

    private String id;
    private String content;
    private String nickname;
    private String time;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTime() {
        return time;
    }
}
