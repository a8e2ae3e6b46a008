package com.config.config;

import retrofit2.Call;
import retrofit2.b.f;
import retrofit2.b.t;

public interface ApiConfigBackup {

    @f(a = "api/v1/get-new-backup-config")
    Call<ConfigModel> getConfig(@t(a = "application_id") String application_id, @t(a = "error") String error, @t(a = "app_version") String app_version);

}
