/*
 * Splits the news detail screen into two parts. The view shows a loaded detail or an error. The
 * model returns the detail and its comments as Observables, and the presenter subscribes to them
 * and chooses the thread.
 */
package com.fenmevik.component.commonpage.mvp.newsdetail;

import android.support.v4.app.FragmentManager;

import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.fenmevik.component.commonpage.mvp.newsdetail.entity.NewDetail;
import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface NewsDetailContract {

    interface View extends IView {

        /** Shows a loaded detail. */
        void setView(NewDetail newDetail);

        FragmentManager getNewsDetailFragmentManager();

        /** The detail could not be loaded. */
        void showError();
    }

    interface Model extends IModel {

        Observable<BaseEntity<NewDetail>> getNewsDetail(String id);

        Observable<BaseEntity<List<CommentEntity>>> getCommentList(String id);
    }
}
