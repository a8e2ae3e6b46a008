package com.config.config;

import retrofit2.Call;
import retrofit2.b.f;
import retrofit2.b.t;

public interface ApiConfig {

    @f(a = "config/v2/get-config")
    Call<ConfigModel> getConfig(@t(a = "id") String id, @t(a = "app_version") String app_version);

    @f(a = "api/v1/get-new-backup-config")
    Call<ConfigModel> getConfigBug(@t(a = "application_id") String application_id, @t(a = "error") String error
            , @t(a = "app_version") String app_version);

}
