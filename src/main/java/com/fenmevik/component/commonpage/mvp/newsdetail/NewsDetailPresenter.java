/*
 * Drives the news detail screen through two chained requests: first the detail, then the comment
 * list, but only after the detail loaded. Detail results go to the main view, and comment results
 * go to a separate comment view injected alongside it. Both requests run on an IO thread, deliver
 * on the main thread and are bound to the main view's lifecycle. Errors pass through
 * RxErrorHandler before the view is told.
 */
package com.fenmevik.component.commonpage.mvp.newsdetail;

import com.fenmevik.component.commonpage.mvp.comment.list.CommentContract;
import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class NewsDetailPresenter extends BasePresenter<NewsDetailContract.Model, NewsDetailContract.View> {

    /**
     * Field-injected after construction; the subscribers receive it when each request starts.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Receives the comments; only requestComments talks to it.
     */
    private final CommentContract.View mCommentView;

    @Inject
    public NewsDetailPresenter(NewsDetailContract.Model model, NewsDetailContract.View rootView,
                               CommentContract.View commentView) {
        super(model, rootView);
        this.mCommentView = commentView;
    }

    /** Loads the detail, then its comments; a refusal or a failure shows the error state. */
    public void requestNewsDetail(String id) {
        mRootView.showLoading();
        // bindToLifecycle ties the request to mRootView, so a reply that comes after the screen
        // has gone is not delivered.
        mModel.getNewsDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<NewDetail>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<NewDetail> entity) {
                        if (entity.isSuccess()) {
                            mRootView.setView(entity.getData());
                            // Comments are requested only after the detail succeeded, so a failed
                            // detail leaves the comment view untouched.
                            requestComments(id);
                        } else {
                            mRootView.showError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError hands the throwable to the error handler; after that the
                        // view's error state is set either way.
                        super.onError(t);
                        mRootView.showError();
                    }
                });
    }

    private void requestComments(String id) {
        mModel.getCommentList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<List<CommentEntity>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<List<CommentEntity>> entity) {
                        if (entity.isSuccess()) {
                            // The list is copied into a LinkedList, the type the comment view
                            // takes.
                            mCommentView.loadComment(new LinkedList<>(entity.getData()));
                        } else {
                            mCommentView.loadErrorComment();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // A comment failure shows only on the comment view; the detail already
                        // shown stays.
                        mCommentView.loadErrorComment();
                    }
                });
    }
}
