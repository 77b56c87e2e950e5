/*
 * Model for the news detail screen, one instance per activity scope. It forwards each request
 * straight to CommonPageApi and does no caching, threading or result checks, leaving all of that
 * to the presenter.
 */
package com.fenmevik.component.commonpage.mvp.newsdetail;

import com.fenmevik.component.commonpage.api.CommonPageApi;
import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;

@ActivityScope
public class NewsDetailModel extends BaseModel implements NewsDetailContract.Model {

    @Inject
    public NewsDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is fetched from the repository manager on every call rather than held in a
     * field.
     */
    @Override
    public Observable<BaseEntity<NewDetail>> getNewsDetail(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonPageApi.class).getNewsDetail(id);
    }

    @Override
    public Observable<BaseEntity<List<CommentEntity>>> getCommentList(String id) {
        return mRepositoryManager.obtainRetrofitService(CommonPageApi.class).getCommentList(id);
    }
}
