/*
 * Gson fills each field from the JSON key named in its @SerializedName, so category_id goes into
 * catId. There are only getters and no setters. A missing key leaves an int at 0 and a string
 * null. updatedAt keeps the raw string the server sent and is not parsed.
 */
package letest.ncertbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An important-info or quote entry as the content server sends it.
 */
public class InfoItem {

    @SerializedName(value="id")
    @Expose
    private int id;
    @SerializedName(value="category_id")
    @Expose
    private int catId;
    @SerializedName(value="title")
    @Expose
    private String title;
    @SerializedName(value="description")
    @Expose
    private String description;
    @SerializedName(value="hindi")
    @Expose
    private String hindi;
    @SerializedName(value="english")
    @Expose
    private String english;
    @SerializedName(value="updated_at")
    @Expose
    private String updatedAt;

    public int getId() {
        return id;
    }

    public int getCatId() {
        return catId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHindi() {
        return hindi;
    }

    public String getEnglish() {
        return english;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }
}
