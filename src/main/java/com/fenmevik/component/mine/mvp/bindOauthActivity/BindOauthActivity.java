/*
 * Collects a phone number, posts it to the bind endpoint together with the third-party identity
 * from the intent extras, and on success stores the returned login before closing. A refusal shows
 * the server's message and a transport failure shows a network-error toast. In both cases the
 * screen stays open for another try. The stored data mirrors a third-party login, so the rest of
 * the app sees an ordinary logged-in user.
 */
package com.fenmevik.component.mine.mvp.bindOauthActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.http.Interceptor.BaseObserver;
import com.fenmevik.component.commonsdk.user.UserInfoContainer;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.commonsdk.utils.ToastUtils;
import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;
import com.fenmevik.component.mine.R;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.mine.mvp.login.entity.UserLoginBean;
import com.jess.arms.utils.ArmsUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a third-party account that has no phone yet to a phone number, then logs the user in.
 * Extras (from LoginActivity.startOauthBind): sns_id, sns_token, sns_type, token, userId.
 */
public class BindOauthActivity extends AppCompatActivity {

    private EditText editPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_activity_bind_oauth);
        editPhone = findViewById(R.id.edit_bind_phone);
        findViewById(R.id.tv_bind).setOnClickListener(v -> bind());
    }

    private void bind() {
        String mobile = editPhone.getText().toString().trim();
        // An empty or whitespace-only number sends nothing and gives no feedback.
        if (TextUtils.isEmpty(mobile)) return;
        // userId carries the pending session id when the account has no user yet.
        Map<String, String> map = new HashMap<>();
        // The extras are copied under the very names the bind endpoint's form fields use, so the
        // map can be posted as it is.
        for (String key : new String[]{"sns_id", "sns_token", "sns_type", "userId"}) {
            map.put(key, getIntent().getStringExtra(key));
        }
        // The trimmed number is sent, so surrounding spaces typed by the user never reach the
        // server.
        map.put("mobile", mobile);
        ArmsUtils.obtainAppComponentFromContext(this).repositoryManager().obtainRetrofitService(DataService.class)
                .bindOauth(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseEntity<UserLoginBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<UserLoginBean> entity) {
                        // A refused bind shows the server's message; nothing is stored and the
                        // screen stays open.
                        if (!entity.isSuccess()) {
                            ToastUtils.showShort(entity.getMsg());
                            return;
                        }
                        // The login is saved before finish(), so the screen shown next already
                        // finds the new token and profile.
                        save(entity.getData());
                        finish();
                    }

                    @Override
                    public void onFail(Throwable e) {
                        ToastUtils.showShort("当前网络已断开");
                    }
                });
    }

    /** Stores token, session and person the way LoginActivity does after a third-party login. */
    private void save(UserLoginBean p) {
        // The token goes first into UserConfigUtil; that is the store later requests take their
        // token from.
        UserConfigUtil.setToken(p.getToken());
        UserConfigUtil.setSessionId(p.getSessionId());
        PersonalInfo personalInfo = new PersonalInfo();
        PersonalInfo.UserBean userBean = new PersonalInfo.UserBean();
        // The profile gets an empty HudongBean rather than none, matching what a third-party login
        // stores.
        userBean.setHudong(new PersonalInfo.UserBean.HudongBean());
        userBean.setAvatar(p.getAvatar());
        userBean.setNickname(p.getNickName());
        userBean.setUsedInvitationCode(p.getUsedInvitationCode());
        personalInfo.setUser(userBean);
        // The session id is written both to UserConfigUtil and to the profile, keeping the two in
        // step.
        personalInfo.setSession_id(p.getSessionId());
        UserInfoContainer.setPeople(personalInfo);
    }
}
