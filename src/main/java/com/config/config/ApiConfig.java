/*
 * Declares two Retrofit GET calls that each return a ConfigModel: one sends an id and app version
 * to the main config path, and one sends an application id, an error string and the app version to
 * the backup-config path.
 */
package com.config.config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiConfig {

    @GET("config/v2/get-config")
    Call<ConfigModel> getConfig(@Query("id") String id, @Query("app_version") String app_version);

    @GET("api/v1/get-new-backup-config")
    Call<ConfigModel> getConfigBug(@Query("application_id") String application_id, @Query("error") String error
            , @Query("app_version") String app_version);

}
