package com.fenmevik.component.newstwo.mvp.navigation.entity;

/**
 * One entry of the order sent to api/menu/sort.
 */
public class SortBean {

    private String id;
    private Integer sort;

    public void setId(String id) {
        this.id = id;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
