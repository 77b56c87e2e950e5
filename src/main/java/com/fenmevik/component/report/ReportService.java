/*
 * Declares the report endpoints: the list fetch and a form-encoded submission. Each endpoint
 * returns a BaseEntity envelope.
 */
package com.fenmevik.component.report;

import com.fenmevik.component.commonres.base.entity.BaseEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * News tips ("报料") sent by users: the list, newest first, and the submission.
 */
public interface ReportService {
    @GET("api/report/list")
    Observable<BaseEntity<List<ReportEntity>>> getReportList();

    /**
     * Sends content and contact as form fields. ReportSubmitFragment sends an empty contact when
     * none is typed.
     */
    @FormUrlEncoded
    @POST("api/report/submit")
    Observable<BaseEntity<ReportEntity>> submitReport(@Field("content") String content, @Field("contact") String contact);

    /**
     * Carries one report; only content and time have getters.
     */
    class ReportEntity {
        private String id;
        private String content;
        private String contact;
        private String time;

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }
    }
}
