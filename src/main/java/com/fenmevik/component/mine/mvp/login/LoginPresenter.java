/*
 * Drives the login screen. Phone login goes through the model on an io thread and reports to the
 * view on the main thread, bound to the view's lifecycle. Third-party logins start ShareSDK
 * authorisation for WeChat, QQ or Weibo, each with a new LoginOauthCallback holding this
 * presenter. Transport errors go to the injected RxErrorHandler.
 */
package com.fenmevik.component.mine.mvp.login;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.mine.mvp.login.utils.OauthUtil;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.LoginView> {

    /** Package-visible: LoginOauthCallback subscribes with it. */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.LoginView rootView) {
        super(model, rootView);
    }

    /** Phone login; a refusal only hands the server's message to the view and stores nothing. */
    public void login(Map<String, String> params) {
        mModel.login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseEntity<PersonalInfo>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseEntity<PersonalInfo> entity) {
                        // Both acceptance and refusal arrive in onNext; only transport errors
                        // reach the error handler.
                        if (entity.isSuccess()) {
                            mRootView.loginSuccess(entity.getData());
                        } else {
                            mRootView.showMessage(entity.getMsg());
                        }
                    }
                });
    }

    public void wxLogin() {
        // OauthUtil reports WeChat and QQ accounts with type 1 (openid).
        OauthUtil.authorize(Wechat.NAME, new LoginOauthCallback(this));
    }

    public void qqLogin() {
        OauthUtil.authorize(QQ.NAME, new LoginOauthCallback(this));
    }

    public void wbLogin() {
        // Weibo is the one platform name for which OauthUtil reports type 2 (uid).
        OauthUtil.authorize(SinaWeibo.NAME, new LoginOauthCallback(this));
    }
}
