/*
 * Builds a Retrofit instance that uses a Gson converter over an OkHttp client whose interceptors
 * stamp authorization headers on each request. The shorter getClient overloads delegate to the
 * five-argument one: logging defaults to false and the progress callback to null. getHttpClient
 * adds the interceptors in a fixed order: headers first, then optional progress tracking, then
 * optional body logging. Because of that order, later interceptors see requests that already carry
 * the headers.
 */
package com.config.config;

import android.text.TextUtils;

import com.config.network.progress.ProgressCallback;
import com.config.network.progress.ProgressInterceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public class RetrofitGenerator {

    /**
     * A single instance is shared by every client built with logging on. BODY level logs the
     * headers and full bodies of requests and responses.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);

    public static Retrofit getClient(String baseUrl, final String securityCode, final String securityCodeEnc) {
        return getClient(baseUrl, securityCode, securityCodeEnc, false);
    }

    public static Retrofit getClient(String baseUrl, final String securityCode, final String securityCodeEnc, boolean logging) {
        return getClient(baseUrl, securityCode, securityCodeEnc, null, logging);
    }

    public static Retrofit getClient(String baseUrl, final String securityCode, final String securityCodeEnc, ProgressCallback progressCallback, boolean logging) {
        // Stays null if building throws. For example, Retrofit rejects a base URL that does not
        // end in '/', and callers then get null instead of an exception.
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                    .client(getHttpClient(securityCode, securityCodeEnc, logging, progressCallback).build())
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return retrofit;
    }

    private static OkHttpClient.Builder getHttpClient(final String securityCode, final String securityCodeEnc, boolean logging, ProgressCallback progressCallback) {
        // Created only when a callback is given, so clients built without one skip progress
        // tracking entirely.
        ProgressInterceptor progressInterceptor = null;
        if (progressCallback != null) {
            progressInterceptor = new ProgressInterceptor(progressCallback);
        }
        // This interceptor is registered first, so the progress and logging interceptors added
        // below handle a request that already has the authorization headers.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    // Adds the authorization headers to every request
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();
                        Request.Builder requestBuilder = null;

                        // Authorization-Enc is sent only when securityCodeEnc is non-empty. A null
                        // or empty value sends Authorization alone.
                        if (!TextUtils.isEmpty(securityCodeEnc)) {
                            // header() replaces any existing value with the same name, so an
                            // Authorization header set on an individual call is overwritten by
                            // securityCode.
                            requestBuilder = request.newBuilder()
                                    .header("Authorization", securityCode)
                                    .header("Authorization-Enc", securityCodeEnc)
                                    .method(request.method(), request.body());
                        } else {
                            requestBuilder = request.newBuilder().header("Authorization", securityCode)
                                    .method(request.method(), request.body());
                        }
                        return chain.proceed(requestBuilder.build());

                    }
                });

        if (progressInterceptor != null) {
            builder.addInterceptor(progressInterceptor);
        }

        // Logging is added last, so it records the request exactly as the earlier interceptors
        // left it.
        if (logging) {
            builder.addInterceptor(loggingInterceptor);
        }
        return builder;
    }
}
