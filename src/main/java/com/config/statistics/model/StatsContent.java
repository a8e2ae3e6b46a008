/*
 * Generic JSON-mapped holder that pairs an integer content mode with a list of items of type T.
 */
package com.config.statistics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the content mode and data of a content level.
 */
public class StatsContent<T> implements Serializable {

    @SerializedName("content_mode")
    @Expose
    private int contentMode;

    @SerializedName("data")
    @Expose
    private List<T> data;

    public StatsContent(){}

    public StatsContent(List<T> data,int contentMode){

        this.contentMode = contentMode;
        // The list is stored as passed rather than copied; Java serialization of the holder also
        // needs its elements to be Serializable.
        this.data = data;
    }

    public void setContentMode(int contentMode) {
        this.contentMode = contentMode;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
