/*
 * Implements LoginContract.Model by calling DataService through the injected repository manager,
 * one instance per activity scope. Phone login passes the server envelope through untouched.
 * Third-party login unwraps the envelope, so refusals become stream errors.
 */
package com.fenmevik.component.mine.mvp.login;

import com.fenmevik.component.commonres.base.entity.BaseEntity;
import com.fenmevik.component.commonsdk.user.entity.PersonalInfo;
import com.fenmevik.component.mine.app.DataService;
import com.fenmevik.component.mine.mvp.login.entity.UserLoginBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseEntity<PersonalInfo>> login(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(DataService.class).login(params);
    }

    @Override
    public Observable<UserLoginBean> oauthLogin(Map<String, String> params) {
        return mRepositoryManager.obtainRetrofitService(DataService.class).oauthLogin(params)
                .map(entity -> {
                    // A refused envelope becomes an error whose message is the server's, so onNext
                    // only ever sees accepted logins.
                    if (!entity.isSuccess()) throw new IllegalStateException(entity.getMsg());
                    // RxJava 2's map does not accept a null result, so a success without data also
                    // ends the stream with an error.
                    return entity.getData();
                });
    }
}
