package com.fenmevik.component.commonpage.base;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.mvp.IPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * An activity that can be opened by a deep link: the query of the intent's data URI reaches
 * {@link #managerParams(Map)} before the subclass's own initData continues.
 */
public abstract class BaseDeepLinkActivity<P extends IPresenter> extends BaseActivity<P> {

    /** Subclasses call super first; without a data URI managerParams is not called. */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        if (uri != null) {
            Map<String, String> queryParams = new HashMap<>();
            for (String key : uri.getQueryParameterNames()) {
                queryParams.put(key, uri.getQueryParameter(key));
            }
            managerParams(queryParams);
        }
    }

    /** The deep link's query parameters, name to (first) value. */
    protected void managerParams(Map<String, String> queryParams) {
    }
}
