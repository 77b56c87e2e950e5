package com.fenmevik.component.app;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

/**
 * Logs each navigation to a page or service of a module that this app does not contain.
 */
@Route(path = "/app/service/degrade")
public class LostRouteService implements DegradeService {

    public static final String TAG = "LostRoute";

    @Override
    public void init(Context context) {
    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        Log.w(TAG, postcard.getPath());
    }
}
