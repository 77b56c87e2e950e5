// Stand-in for MVPArms (not on Maven Central): a screen whose destruction ends the requests bound to it.
package com.jess.arms.mvp;

import io.reactivex.subjects.Subject;

public interface Lifecycleable {

    String DESTROY = "destroy";

    Subject<String> provideLifecycleSubject();
}
