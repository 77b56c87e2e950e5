// Stand-in for MVPArms (not on Maven Central): the presenter side of an MVP screen.
package com.jess.arms.mvp;

public interface IPresenter {

    void onDestroy();
}
