/*
 * OkHttp interceptor that replaces each response body with one that reports read progress to the
 * given callback.
 */
package com.config.network.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    private ProgressCallback listener;


    public ProgressInterceptor(ProgressCallback listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Progress is counted later, as the caller consumes the body, not during this call.
        Response originalResponse = chain.proceed(chain.request());
        return originalResponse.newBuilder()
                .body(new ProgressResponseBody(originalResponse.body(), listener))
                .build();
    }

}
