package com.config.statistics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The main entry class for the statistics Model contains all items related for SDK stats.
 */
public class StatsModel extends StatsBase implements Serializable, Cloneable {

    @SerializedName("levels")
    @Expose
    private ArrayList<StatsLevel> levels = new ArrayList<>();

    //getter method
    public ArrayList<StatsLevel> getLevels() {

        return levels == null ? new ArrayList<StatsLevel>() : levels;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {

        return super.clone();
    }

    /**
     * The method is related for creating a copy of the current stats model.
     *
     * @return a copy of the statsModel
     */
    public StatsModel copy() {
        try {
            StatsModel copy = (StatsModel) clone();
            copy.levels = new ArrayList<>(getLevels());
            return copy;
        } catch (CloneNotSupportedException e) {
            return new StatsModel();
        }
    }
}
