/*
 * Retrofit endpoint for the activity list, and the entity each list item is parsed into.
 */
package com.fenmevik.component.moduleactivity;

import com.fenmevik.component.commonres.base.entity.BaseEntity;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The activities users can sign up for.
 */
public interface ActivityService {
    @GET("api/activity/list")
    Observable<BaseEntity<List<ActivityEntity>>> getActivityList();

    /**
     * thumb and time have no getters, so only id and title can be read from outside.
     */
    class ActivityEntity {
        private String id;
        private String title;
        private String thumb;
        private String time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
