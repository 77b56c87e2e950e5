// Stand-in for MVPArms (not on Maven Central): ends a request when its screen is destroyed
// (hands on to rxlifecycle2).
package com.jess.arms.utils;

import com.jess.arms.mvp.IView;
import com.jess.arms.mvp.Lifecycleable;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    public static <T> LifecycleTransformer<T> bindToLifecycle(IView view) {
        if (!(view instanceof Lifecycleable)) {
            throw new IllegalArgumentException("view isn't Lifecycleable");
        }
        return RxLifecycle.bindUntilEvent(((Lifecycleable) view).provideLifecycleSubject(), Lifecycleable.DESTROY);
    }
}
