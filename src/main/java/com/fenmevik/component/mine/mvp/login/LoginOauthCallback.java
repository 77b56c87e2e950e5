/*
 * Receives the result of a third-party sign-in from OauthUtil and trades it with the server for a
 * login through the presenter's model. success sends the provider id under a key chosen by type,
 * runs the request on the IO scheduler, delivers on the main thread, hides loading when it ends
 * and ties the request to the view's lifecycle. Depending on the server's reply, the view either
 * starts phone binding or finishes the login. It reads the presenter's mModel, mRootView and
 * mErrorHandler directly, so these must be set before a callback arrives.
 */
package com.fenmevik.component.mine.mvp.login;

import android.util.Log;

import com.fenmevik.component.mine.mvp.login.entity.UserLoginBean;
import com.fenmevik.component.mine.mvp.login.utils.OauthUtil;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.HashMap;
import java.util.Map;

class LoginOauthCallback implements OauthUtil.LoginCallback {

    /**
     * Gives access to the model, the view and the error handler; this class keeps no state of its
     * own.
     */
    final LoginPresenter presenter;


    LoginOauthCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String openId, String accessToken, long expire, int type) {
        // 第三方登录方式中带有type,0-unionid 1-openid 2-uid
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", accessToken);

        // The id goes under exactly one key for types 0, 1 and 2, and under none for other values;
        // type 2 with openId "abc" sends uid=abc and type=2.
        if (type == 1) {
            map.put("openid", openId);
        }
        if (type == 2) {
            map.put("uid", openId);
        }
        if (type == 0) {
            map.put("unionid", openId);
        }
        map.put("type", "" + type);

        // expire is sent as a decimal string, like type.
        map.put("expiresIn", "" + expire);

        Log.i("张三", "type==" + type);

        // doFinally hides loading on success and on error; the lifecycle binding stops delivery
        // once the view is gone, and errors go to the presenter's error handler.
        presenter.mModel.oauthLogin(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> presenter.mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(presenter.mRootView))
                .subscribe(new ErrorHandleSubscriber<UserLoginBean>(presenter.mErrorHandler) {
                    @Override
                    public void onNext(UserLoginBean p) {
                        // Credentials are stored before the branch below, so a bind screen opened
                        // from here already has them.
                        presenter.mRootView.oauthSuccessBeforeBind(p);

                        // 需要绑定手机号码
                        if (p.getApp_avatarType() == 1) {
                            if (p.getUserId() == 0) {
                                presenter.mRootView.startOauthBind(openId, accessToken, p.getToken(), p.getSessionId() + "");
                            } else {
                                presenter.mRootView.startOauthBind(openId, accessToken, p.getToken(), p.getUserId() + "");
                            }
                            return;
                        } else if (p.getApp_avatarType() == 2) {
                            if (p.getUserId() == 0) {
                                presenter.mRootView.startOauthBind(openId, accessToken, p.getToken(), p.getSessionId() + "");
                            } else {
                                presenter.mRootView.startOauthBind(openId, accessToken, p.getToken(), p.getUserId() + "");
                            }
                            return;
                        }

                        // Any other avatar type counts as a finished login.
                        presenter.mRootView.userLoginSuccess(p);

                    }
                });
    }

    @Override
    public void error(String msg) {
        // The message goes to the view's showMessage, which LoginActivity leaves empty.
        presenter.mRootView.showMessage(msg);
    }
}
