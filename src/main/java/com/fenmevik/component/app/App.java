/*
 * Sets up process-wide services when the application starts. It registers four ARouter route index
 * classes through LogisticsCenter's non-public register method and starts ARouter. It then builds
 * one Retrofit client, wraps it in a repository manager and pairs that with an RxErrorHandler in a
 * hand-made AppComponent. getAppComponent returns that component, which exists only after onCreate
 * has run.
 */
package com.fenmevik.component.app;

import android.app.Application;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenmevik.component.commonsdk.http.Interceptor.TokenInterceptor;
import com.fenmevik.component.commonsdk.utils.AppUtil;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.lang.reflect.Method;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application: registers the route index, starts ARouter and builds the AppComponent whose
 * Retrofit talks to the configured base URL.
 */
public class App extends Application implements com.jess.arms.base.App {

    /** The route index classes that ARouter's build plugin registers on a device. */
    private static final String[] ROUTE_INDEX = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app"};

    /**
     * Built once in onCreate and shared by every caller of getAppComponent; its two accessors
     * return the same instances on every call.
     */
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppUtil.init(this);
        registerRoutes();
        ARouter.init(this);

        // Every request made through this Retrofit passes through TokenInterceptor, has its body
        // converted by Gson and comes back as an RxJava 2 type; the base URL comes from the
        // base_url string resource.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .client(new OkHttpClient.Builder().addInterceptor(new TokenInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Other code obtains API interfaces such as CommonPageApi from this manager, not from the
        // Retrofit directly.
        IRepositoryManager repositoryManager = new RepositoryManager(retrofit);
        // With ResponseErrorListener.EMPTY the handler reports nothing by itself; subscribers
        // built on it still get their own onError, which NewsDetailPresenter relies on.
        RxErrorHandler errorHandler = RxErrorHandler.builder().with(this)
                .responseErrorListener(ResponseErrorListener.EMPTY).build();
        // Both methods return the locals captured above, so each call yields the same manager and
        // handler.
        mAppComponent = new AppComponent() {
            @Override
            public IRepositoryManager repositoryManager() {
                return repositoryManager;
            }

            @Override
            public RxErrorHandler rxErrorHandler() {
                return errorHandler;
            }
        };
    }

    /**
     * Looks up LogisticsCenter's register(String) by reflection, makes it callable and invokes it
     * statically once per name in ROUTE_INDEX, in array order, before ARouter.init runs in
     * onCreate.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String index : ROUTE_INDEX) {
                register.invoke(null, index);
            }
        } catch (ReflectiveOperationException e) {
            // A missing register method or a failed call stops application startup instead of
            // letting it continue without routes.
            throw new IllegalStateException("route index not registered", e);
        }
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
