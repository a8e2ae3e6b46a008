/*
 * One id and count pair, serialized by Gson under the keys "id" and "count". @Expose matters only
 * when Gson is built to require it.
 */
package com.pelvivik.stats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How often one PDF was opened since the last upload.
 */
public class PDFStatsModel implements Serializable {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("count")
    @Expose
    private int count;

    public PDFStatsModel(int id, int count) {
        this.id = id;
        this.count = count;
    }

    public int getId() { return id; }
    public int getCount() { return count; }
}
