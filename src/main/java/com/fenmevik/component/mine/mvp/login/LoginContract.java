package com.fenmevik.component.mine.mvp.login;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.mine.mvp.login.entity.UserLoginBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

public interface LoginContract {

    interface LoginView extends IView {

        /** Phone login accepted by the server. */
        void loginSuccess(PersonalInfo personalInfo);

        /** Third-party login answered, before deciding whether a phone must be bound. */
        void oauthSuccessBeforeBind(UserLoginBean p);

        void startOauthBind(String openId, String accessToken, String token, String userId);

        void userLoginSuccess(UserLoginBean p);

        void xlwGetTokenSuccess(UserLoginBean p);
    }

    interface Model extends IModel {

        /** Fields mobile, passwd; a refusal is an entity that is not isSuccess(). */
        Observable<BaseEntity<PersonalInfo>> login(Map<String, String> params);

        /** The login bean of the answer; a refusal arrives as an error with the server's message. */
        Observable<UserLoginBean> oauthLogin(Map<String, String> params);
    }
}
