/*
 * Exchanges the session id saved in UserConfigUtil for tokens through two server endpoints. Both
 * calls share one fetch path that differs only in where the token is stored. The calls report
 * nothing back: a refusal, an empty answer or a transport error leaves the earlier tokens in
 * place.
 */
package com.fenmevik.component.mine.base.model;

import android.content.Context;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.mine.mvp.login.entity.UserLoginBean;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Fetches the tokens that belong to the saved session id. The first one becomes the request token
 * (UserConfigUtil), the second one is kept in this module's own preferences.
 */
public class RefreshModel {

    /**
     * The file and key that hold the second token; anything reading it must use these same names.
     */
    public static final String PREFS = "mine_refresh";
    public static final String KEY_TOKEN2 = "token2";

    private final Context context;
    private final DataService service;

    public RefreshModel(Context context) {
        // Only the application context is kept, so a request in flight does not hold an activity
        // alive.
        this.context = context.getApplicationContext();
        service = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(DataService.class);
    }

    public void getTokenBySessionId() {
        // Appending an empty string turns the stored session id into query text; for example 42
        // becomes "42".
        fetch(service.getToken(UserConfigUtil.getSessionId() + ""), false);
    }

    public void getTokenBySessionId2() {
        fetch(service.getToken2(UserConfigUtil.getSessionId() + ""), true);
    }

    /**
     * second chooses the destination: false writes UserConfigUtil's token, true writes KEY_TOKEN2
     * in the PREFS file.
     */
    private void fetch(Observable<BaseEntity<UserLoginBean>> request, boolean second) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserLoginBean> entity) {
                        // An unknown session (404) keeps the tokens stored so far.
                        if (!entity.isSuccess() || entity.getData() == null) return;
                        if (second) {
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background.
                            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                                    .putString(KEY_TOKEN2, entity.getData().getToken()).apply();
                        } else {
                            UserConfigUtil.setToken(entity.getData().getToken());
                        }
                    }

                    // Transport errors are swallowed; the stored tokens stay as they were.
                    @Override
                    public void onFail(Throwable e) {
                    }
                });
    }
}
