/*
 * Runs the login screen: phone and password fields, a login button that is only styled and
 * clickable while both fields hold text, and taps that lead to registration, password reset, three
 * third-party sign-ins, an external sign-on page and the agreement and privacy pages. Dagger gives
 * it a LoginPresenter and ARouter fills the two service fields in setupActivityComponent, which
 * must run before any click reaches mPresenter or those services. The presenter makes the requests
 * and calls back into the LoginView methods below, which store the token, session id and profile
 * through UserConfigUtil and UserInfoContainer and then close the screen. A third-party login
 * records its type in currType on tap; if the server asks for phone binding, startOauthBind passes
 * that type on to BindOauthActivity. Every destruction posts a refresh event so other screens
 * re-read the login state.
 */
package com.fenmevik.component.mine.mvp.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonpage.mvp.webview.CommonWebViewActivity;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.AppUtil;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.commonservice.commonpage.DispatchCommonPageService;
import com.fenmevik.component.commonservice.point.PointBehavior;
import com.fenmevik.component.commonservice.point.PointService;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.R2;
import com.fenmevik.component.mine.base.model.RefreshModel;
import com.fenmevik.component.mine.mvp.bindOauthActivity.BindOauthActivity;
import com.fenmevik.component.mine.mvp.login.di.DaggerLoginActivityComponent;
import com.fenmevik.component.mine.mvp.login.entity.UserLoginBean;
import com.fenmevik.component.mine.mvp.register.RegisterAndUpdatePassActivity;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Other modules open this screen by this route string, so changing it breaks their navigation.
 */
@Route(path = "/mine/login_activity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView, TextWatcher {

    /**
     * Set by ARouter.inject in setupActivityComponent and used only by the external sign-on
     * button.
     */
    @Autowired(name = "/common_page/service/dispatch_page")
    DispatchCommonPageService dispatchNewsDetailService;

    /**
     * Null until ARouter injects it, and may stay null, which is why saveInfo checks it before
     * tracking.
     */
    @Autowired(name = "/mine/PointServiceSetting")
    PointService pointService;

    @BindView(R2.id.edit_tel)
    AppCompatEditText editTel;
    @BindView(R2.id.edit_pwd)
    AppCompatEditText editPwd;
    @BindView(R2.id.tv_login)
    AppCompatTextView tvLogin;

    /**
     * Third-party type chosen on the last tap ("weixin", "qq" or "weibo"); it is read later in
     * startOauthBind, so it must be set before the presenter call that can lead there.
     */
    String currType;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter; ARouter then
        // injects the @Autowired services.
        DaggerLoginActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
        ARouter.getInstance().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_login_by_lanxi;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // One watcher serves both fields, and onTextChanged re-checks both, so an edit to either
        // field updates the button state.
        editTel.addTextChangedListener(this);
        editPwd.addTextChangedListener(this);
    }

    @OnClick({R2.id.back, R2.id.tv_login, R2.id.iv_zw_login, R2.id.register, R2.id.forget_password,
            R2.id.iv_wx_login, R2.id.iv_qq_login, R2.id.iv_wb_login, R2.id.tv_agreement, R2.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_login) {
            // Input is trimmed, so whitespace-only input counts as empty and the tap is silently
            // ignored with no message.
            String tel = editTel.getText().toString().trim();
            String pwd = editPwd.getText().toString().trim();
            if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(pwd)) {
                return;
            }

            // "mobile" and "passwd" are the parameter names the presenter sends with the login
            // request.
            Map<String, String> params = new HashMap<>();
            params.put("mobile", tel);
            params.put("passwd", pwd);
            mPresenter.login(params);

        } else if (viewId == R.id.register) {
            // Register and forgot-password open the same route; only the int flag tells the target
            // screen which mode to show.
            ARouter.getInstance().build("/mine/register_and_update_pass_activity").withInt(RegisterAndUpdatePassActivity.FlagName, RegisterAndUpdatePassActivity.REGISTER).navigation();
        } else if (viewId == R.id.forget_password) {
            ARouter.getInstance().build("/mine/register_and_update_pass_activity").withInt(RegisterAndUpdatePassActivity.FlagName, RegisterAndUpdatePassActivity.UPDATE_PASSWORD).navigation();

        } else if (viewId == R.id.iv_wx_login) {// 微信登录
            // currType is set before the presenter call because the server reply that triggers
            // startOauthBind arrives later and reads it.
            currType = "weixin";
            mPresenter.wxLogin();

        } else if (viewId == R.id.iv_qq_login) {// QQ登录
            currType = "qq";
            mPresenter.qqLogin();

        } else if (viewId == R.id.iv_wb_login) {// 微博登录
            currType = "weibo";
            mPresenter.wbLogin();

        } else if (viewId == R.id.back) {
            onBackPressed();
        }else if (viewId == R.id.iv_zw_login) {
            String url = "https://puser.zjzwfw.gov.cn/sso/mobile.do?action=oauth&scope=1&servicecode=YOUR_SERVICE_CODE&goto=https://p.portal.example?sourceId=26";
            // The arguments go to the shared page service as they stand; finish() then removes the
            // login screen, so going back does not return to it.
            dispatchNewsDetailService.startLinkActivity(-1, url, "", "newblue", "LoginActivity");
            finish();
        } else if (viewId == R.id.tv_agreement) {
            // The agreement and privacy URLs end with the app's version and code from AppUtil, so
            // the page fetched depends on the installed build.
            ARouter.getInstance()
                    .build("/common_page/common_page_webview_activity")
                    .withString("id", "")
                    .withString("url", "http://news.portal.example/agreement/" + AppUtil.getAppVersionAndCode())
                    .withString("type", CommonWebViewActivity.privacy)
                    .withString("title", "用户协议")
                    .navigation();
        } else if (viewId == R.id.tv_privacy_policy) {
            ARouter.getInstance()
                    .build("/common_page/common_page_webview_activity")
                    .withString("id", "")
                    .withString("url", "http://news.portal.example/privacy/" + AppUtil.getAppVersionAndCode())
                    .withString("type", CommonWebViewActivity.privacy)
                    .withString("title", "隐私政策")
                    .navigation();
        }
    }

    /**
     * The refresh event is posted on every destruction, whether or not a login happened, so
     * listeners must cope with an unchanged state.
     */
    @Override
    protected void onDestroy() {
        // 通知其他页面刷新登录状态
        EventBus.getDefault().post(new Object(), "event_refresh_login_status");
        super.onDestroy();
    }

    @Override
    public void loginSuccess(PersonalInfo personalInfo) {
        // A null profile leaves the screen open with nothing stored; otherwise the token is saved
        // before the profile is cached, then the screen closes.
        if (personalInfo != null) {
            UserConfigUtil.setToken(personalInfo.getToken());
            UserInfoContainer.setPeople(personalInfo);
            finish();
        }
    }

    // 保存
    private void saveInfo(UserLoginBean p) {
        // Tracks the login event, then replaces the cached profile: old profile dropped, token
        // (empty string when null or empty) and session id stored, and a new PersonalInfo built
        // from the response.
        if (pointService != null) {
            pointService.track(PointBehavior.Login, "");
        }

        UserInfoContainer.setPeople(null);
        UserConfigUtil.setToken(TextUtils.isEmpty(p.getToken()) ? "" : p.getToken());
        UserConfigUtil.setSessionId(p.getSessionId());

        // User and hudong objects are created and attached so getUser() and getUser().getHudong()
        // are non-null for later readers; only avatar, session id, nickname and invitation code
        // are copied in.
        PersonalInfo personalInfo = new PersonalInfo();
        PersonalInfo.UserBean userBean = new PersonalInfo.UserBean();
        PersonalInfo.UserBean.HudongBean userHuDong = new PersonalInfo.UserBean.HudongBean();
        personalInfo.setUser(userBean);
        personalInfo.getUser().setHudong(userHuDong);
        userBean.setAvatar(p.getAvatar());
        personalInfo.setSession_id(p.getSessionId());
        userBean.setNickname(p.getNickName());
        userBean.setUsedInvitationCode(p.getUsedInvitationCode());

        UserInfoContainer.setPeople(personalInfo);
    }

    @Override
    public void oauthSuccessBeforeBind(UserLoginBean p) {
        // Stores the token and session id from the third-party response before the bind or login
        // decision, so the bind screen starts with those credentials in place; it neither caches a
        // profile nor finishes.
        if (p != null) {
            UserInfoContainer.setPeople(null);
            UserConfigUtil.setToken(TextUtils.isEmpty(p.getToken()) ? "" : p.getToken());
            UserConfigUtil.setSessionId(p.getSessionId());
        }
    }

    @Override
    public void startOauthBind(String openId, String accessToken, String token, String userId) {
        // Extras give the bind screen the provider's id and access token, the type from currType,
        // the server token and the user id chosen by LoginOauthCallback.
        Intent intent = new Intent(this, BindOauthActivity.class);
        intent.putExtra("sns_id", openId);
        intent.putExtra("sns_token", accessToken);
        intent.putExtra("sns_type", currType);
        intent.putExtra("token", token);
        intent.putExtra("userId", userId);

        startActivity(intent);
    }

    @Override
    public void userLoginSuccess(UserLoginBean p) {
        // Saves only a non-null response, but starts both token refreshes and closes the screen in
        // every case.
        if (p != null) {
            saveInfo(p);
        }
        new RefreshModel(LoginActivity.this).getTokenBySessionId();
        new RefreshModel(LoginActivity.this).getTokenBySessionId2();
        finish();
    }

    @Override
    public void xlwGetTokenSuccess(UserLoginBean p) {
        if (p != null) {
            saveInfo(p);
        }

        new RefreshModel(LoginActivity.this).getTokenBySessionId();
        new RefreshModel(LoginActivity.this).getTokenBySessionId2();
        finish();
    }


    /**
     * Messages are dropped, including third-party error texts from LoginOauthCallback.error.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks raw, untrimmed lengths, so spaces alone enable the button even though the click
        // handler then trims and ignores them.
        if (editTel.getText().toString().length() > 0 && editPwd.getText().toString().length() > 0) {
            tvLogin.setBackgroundResource(R.drawable.public_corner30_globalcolor_yuanjiao);
            tvLogin.setClickable(true);
        } else {
            tvLogin.setBackgroundResource(R.drawable.public_corner30_gray_yuanjiao);
            tvLogin.setClickable(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
