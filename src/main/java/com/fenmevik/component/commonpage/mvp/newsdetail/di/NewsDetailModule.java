/*
 * Binds the model interface to NewsDetailModel and derives the Activity binding from the comment
 * view's getActivity, so the activity graph gets its Activity from the bound comment view.
 */
package com.fenmevik.component.commonpage.mvp.newsdetail.di;

import android.app.Activity;

import com.fenmevik.component.commonpage.mvp.comment.list.CommentContract;
import com.fenmevik.component.commonpage.mvp.newsdetail.NewsDetailContract;
import com.fenmevik.component.commonpage.mvp.newsdetail.NewsDetailModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module
public abstract class NewsDetailModule {

    @Binds
    abstract NewsDetailContract.Model bindModel(NewsDetailModel model);

    /** The hosting activity, for ShareUtils' chooser. */
    @Provides
    static Activity provideActivity(CommentContract.View view) {
        return view.getActivity();
    }
}
