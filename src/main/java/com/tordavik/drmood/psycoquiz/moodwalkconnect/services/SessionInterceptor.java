/*
 * An OkHttp interceptor that stamps the current token into a header on each outgoing request.
 * setAccessToken can be called from any thread, and requests made after that use the new value.
 */
package com.tordavik.drmood.psycoquiz.moodwalkconnect.services;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session's access token, once one is known, to every request made to the account
 * service.
 */
@Singleton
public class SessionInterceptor implements Interceptor {

    public static final String ACCESS_TOKEN_HEADER = "access-token";

    private volatile String accessToken;

    @Inject
    public SessionInterceptor() {
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read once into a local, so the null check and the header use the same
        // value. With a null token the request passes through unchanged.
        String token = this.accessToken;
        if (token != null) {
            // header() replaces any existing access-token value rather than adding a second one.
            request = request.newBuilder().header(ACCESS_TOKEN_HEADER, token).build();
        }
        return chain.proceed(request);
    }
}
