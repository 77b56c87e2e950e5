package com.fenmevik.component.mine.app;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.mine.mvp.aboutUs.entity.News;
import com.fenmevik.component.mine.mvp.login.entity.UserLoginBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service of the mine module. Refusals come back as a BaseEntity whose code is not 200.
 */
public interface DataService {

    /** An article by type, for example "Contact", whose intro is "phone,mail". */
    @GET("api/article")
    Observable<BaseEntity<News>> aboutUs(@Query("type") String type);

    /** Field invitationCode; needs the token of a logged-in user. */
    @FormUrlEncoded
    @POST("api/invitation/check")
    Observable<BaseEntity<Object>> checkInvitation(@FieldMap Map<String, String> map);

    /** Fields mobile, passwd. */
    @FormUrlEncoded
    @POST("api/login")
    Observable<BaseEntity<PersonalInfo>> login(@FieldMap Map<String, String> map);

    /** Fields mobile, passwd. */
    @FormUrlEncoded
    @POST("api/register")
    Observable<BaseEntity<PersonalInfo>> register(@FieldMap Map<String, String> map);

    /** Fields mobile, passwd (the new one). */
    @FormUrlEncoded
    @POST("api/password/reset")
    Observable<BaseEntity<Object>> resetPassword(@FieldMap Map<String, String> map);

    /** Fields accessToken, type, openid|uid|unionid, expiresIn. */
    @FormUrlEncoded
    @POST("api/oauth/login")
    Observable<BaseEntity<UserLoginBean>> oauthLogin(@FieldMap Map<String, String> map);

    /** Fields sns_id, sns_token, sns_type, userId, mobile. */
    @FormUrlEncoded
    @POST("api/oauth/bind")
    Observable<BaseEntity<UserLoginBean>> bindOauth(@FieldMap Map<String, String> map);

    /** Only the token of the answer is filled. */
    @GET("api/token")
    Observable<BaseEntity<UserLoginBean>> getToken(@Query("session_id") String sessionId);

    @GET("api/token2")
    Observable<BaseEntity<UserLoginBean>> getToken2(@Query("session_id") String sessionId);
}
