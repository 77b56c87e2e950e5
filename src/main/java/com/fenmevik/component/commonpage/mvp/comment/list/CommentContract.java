/*
 * Declares what the news detail presenter needs from the screen that lists comments: a way to
 * receive the list, a way to show that loading failed, and the hosting activity.
 */
package com.fenmevik.component.commonpage.mvp.comment.list;

import android.app.Activity;

import com.fenmevik.component.commonpage.mvp.comment.list.entity.CommentEntity;
import com.jess.arms.mvp.IView;

import java.util.LinkedList;

public interface CommentContract {

    /** Shows the comments of a news item. */
    interface View extends IView {

        void loadComment(LinkedList<CommentEntity> commentEntities);

        void loadErrorComment();

        Activity getActivity();
    }
}
