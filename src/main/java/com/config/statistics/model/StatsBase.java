/*
 * Holds the common header fields of a stats record, mapped to JSON keys through Gson annotations
 * and inherited by StatsModel. StatsSuperClass fills these fields through the setters.
 */
package com.config.statistics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The base of StatsModel class that wrapper the main and support methods.
 */
public class StatsBase implements Serializable, Cloneable {

    /**
     * Only this field has a getter; StatsSuperClass checks it for emptiness to decide whether a
     * copied model still needs its header filled.
     */
    @SerializedName("application_id")
    @Expose
    private String applicationId;

    @SerializedName("version")
    @Expose
    private int version;

    @SerializedName("stats_type")
    @Expose
    private int statsType;

    @SerializedName("uuid")
    @Expose
    private String uuid;

    @SerializedName("time_stamp")
    @Expose
    private String timeStamp;



    //getter and setter methods
    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setStatsType(int statsType) {
        this.statsType = statsType;
    }

    /**
     * Makes a shallow field copy through Object.clone, which is allowed because the class is
     * Cloneable; StatsModel.copy builds on it.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {

        return super.clone();
    }
}
