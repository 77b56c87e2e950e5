package com.fenmevik.component.commonservice.point;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Reports a user action to the points server.
 */
public interface PointService extends IProvider {

    void track(PointBehavior behavior, String id);
}
