/*
 * Reads the saved token anew on every request, so a login or logout applies from the next call;
 * with no token the request goes out unchanged.
 */
package com.fenmevik.component.commonsdk.http.Interceptor;

import android.text.TextUtils;

import com.fenmevik.component.commonsdk.utils.save.UserConfigUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the logged-in user's token to every request as the "token" header.
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = UserConfigUtil.getToken();
        Request request = chain.request();
        if (!TextUtils.isEmpty(token)) {
            // header() replaces any "token" header already present instead of adding a second one.
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
