/*
 * Holds the response of api/news/list. NewsListFragment reads only the news list from it. The
 * blocks carry each town's id, name, type, logo, intro and category_town_id for callers that show
 * towns.
 */
package com.fenmevik.component.newstwo.mvp.list.entity;

import java.util.LinkedList;
import java.util.List;

/**
 * One page of a channel: its blocks (the towns of the maps) and its news.
 */
public class NewsListEntity {
    /**
     * A LinkedList rather than a plain List; callers get this exact instance from getBlock.
     */
    private LinkedList<BlockBean> block;
    private List<NewsBean> list;

    public LinkedList<BlockBean> getBlock() {
        return block;
    }

    public List<NewsBean> getList() {
        return list;
    }

    /**
     * One sub-block of a channel.
     */
    public static class BlockBean {
        private String id;
        private String name;
        private String type;
        private String logo;
        private String intro;
        private String category_town_id;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getLogo() {
            return logo;
        }

        public String getIntro() {
            return intro;
        }

        public String getCategory_town_id() {
            return category_town_id;
        }
    }

    /**
     * One news item; its id opens the detail page and its title is the list row.
     */
    public static class NewsBean {
        private String id;
        private String title;
        private String thumb;
        private String intro;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
