/*
 * Declares one Retrofit GET call that fetches a ConfigModel from the backup-config path, sending
 * the application id, an error string and the app version.
 */
package com.config.config;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiConfigBackup {

    @GET("api/v1/get-new-backup-config")
    Call<ConfigModel> getConfig(@Query("application_id") String application_id, @Query("error") String error, @Query("app_version") String app_version);

}
