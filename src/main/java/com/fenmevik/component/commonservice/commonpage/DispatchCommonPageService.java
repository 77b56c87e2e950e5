package com.fenmevik.component.commonservice.commonpage;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Opens a link (a scanned result, a web page, a portal login) in the common page module.
 */
public interface DispatchCommonPageService extends IProvider {

    void startLinkActivity(int type, String url);

    void startLinkActivity(int type, String url, String id, String title, String from);
}
