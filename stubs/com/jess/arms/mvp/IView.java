// Stand-in for MVPArms (not on Maven Central): the view side of an MVP screen.
package com.jess.arms.mvp;

import android.support.annotation.NonNull;

public interface IView {

    default void showLoading() {
    }

    default void hideLoading() {
    }

    void showMessage(@NonNull String message);

    default void killMyself() {
    }
}
