/*
 * Retrofit interface for a news item's detail, its comments, posting a comment and toggling its
 * favourite; every call takes the item id and returns an Observable of a BaseEntity wrapper.
 */
package com.fenmevik.component.commonpage.api;

import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonres.base.entity.BaseEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The news detail and comment endpoints.
 */
public interface CommonPageApi {

    /**
     * The id travels as a query parameter, e.g. api/news/detail?id=42 relative to the base URL.
     */
    @GET("api/news/detail")
    Observable<BaseEntity<NewDetail>> getNewsDetail(@Query("id") String id);

    @GET("api/comment/list")
    Observable<BaseEntity<List<CommentEntity>>> getCommentList(@Query("id") String id);

    /**
     * Sent as a form-encoded POST body with the fields id and content; the data payload is left
     * untyped.
     */
    @FormUrlEncoded
    @POST("api/comment/add")
    Observable<BaseEntity<Object>> addComment(@Field("id") String id, @Field("content") String content);

    /** Toggles the favourite; data holds the new state under "favourite". */
    @FormUrlEncoded
    @POST("api/favourite")
    Observable<BaseEntity<Map<String, Boolean>>> favourite(@Field("id") String id);
}
