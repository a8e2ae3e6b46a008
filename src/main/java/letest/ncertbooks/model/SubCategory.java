/*
 * Sub-category entry inside a CategoryGroup, read from JSON with id, title, type, host, a tabs
 * flag and an image resource name; only position can be changed afterwards.
 */
package letest.ncertbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategory {

    @SerializedName(value="id")
    @Expose
    private int subCategoryId;
    @SerializedName(value="title")
    @Expose
    private String title;

    @SerializedName(value="type")
    @Expose
    private int type;

    @SerializedName(value="host")
    @Expose
    private String host;

    /**
     * Its JSON key is camelCase, unlike the snake_case keys used by Category and the other models.
     */
    @SerializedName(value="isTabsDisplay")
    @Expose
    private boolean tabsDisplay;

    @SerializedName(value="imageResource")
    @Expose
    private String imageResource;

    /**
     * Not mapped from JSON; this is the only field here with a setter.
     */
    private int position;

    public SubCategory() {

    }

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageResource() {
        return imageResource;
    }

    public String getHost() {
        return host;
    }

    public int getType() {
        return type;
    }

    public boolean isTabsDisplay() {
        return tabsDisplay;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
