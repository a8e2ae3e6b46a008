package com.config.config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The config server's answer: the base url of each host key ("translater_host", "host_fastresult",
 * "host_stats_view", ...).
 */
public class ConfigModel {

    @SerializedName("hosts")
    @Expose
    private Map<String, String> hosts;

    public Map<String, String> getHosts() {
        return hosts;
    }
}
