package com.fenmevik.component.newstwo.mvp.list;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.newstwo.mvp.list.entity.NewsListEntity;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * News of a channel or block: its sub-blocks (towns on the maps) and its news items.
 */
public interface NewsListService {
    @GET("api/news/list")
    Observable<BaseEntity<NewsListEntity>> getNewsList(@Query("id") String id, @Query("page") int page);
}
