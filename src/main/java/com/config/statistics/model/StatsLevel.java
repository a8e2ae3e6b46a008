/*
 * One step of a stats path: the caller supplies the id and title, while StatsSuperClass sets the
 * level position and level type when it appends the step.
 */
package com.config.statistics.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StatsLevel implements Serializable,Cloneable{

    @SerializedName("level")
    @Expose
    private int level;

    @SerializedName("level_type")
    @Expose
    private String levelType;

    /**
     * StatsSuperClass.isValidData rejects id 0, and an equal id marks a level as a duplicate.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    public StatsLevel() {
    }

    public StatsLevel(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setLevel(int level){
        this.level = level;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    /**
     * Shallow copy; all fields are primitives or strings, so the copy is fully independent.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {

        return super.clone();
    }
}
