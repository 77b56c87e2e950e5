/*
 * Dagger component for the login screen. The builder takes the view and the app component, and
 * inject fills LoginActivity's fields, with LoginModel bound as the model.
 */
package com.fenmevik.component.mine.mvp.login.di;

import com.fenmevik.component.mine.mvp.login.LoginActivity;
import com.fenmevik.component.mine.mvp.login.LoginContract;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginActivityModule.class, dependencies = AppComponent.class)
public interface LoginActivityComponent {

    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view must be given before build(), or Dagger reports it missing.
         */
        @BindsInstance
        Builder view(LoginContract.LoginView view);

        Builder appComponent(AppComponent appComponent);

        LoginActivityComponent build();
    }
}
