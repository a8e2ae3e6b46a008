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
        Response originalResponse = chain.a(chain.a());
        return originalResponse.i()
                .a(new ProgressResponseBody(originalResponse.h(), listener))
                .a();
    }

}
