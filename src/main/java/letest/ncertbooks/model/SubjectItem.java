/*
 * Subject entry extending BaseAdModel and read from JSON with id, title, description, image,
 * parent category id, update time and view count. index and extraInfo are not mapped from JSON and
 * are set locally.
 */
package letest.ncertbooks.model;

import com.midanix.BaseAdModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubjectItem extends BaseAdModel {

    /**
     * subjectId and categoryId are boxed Integers, so they are null when their keys are absent,
     * unlike viewCount, which falls back to 0.
     */
    @SerializedName(value="id")
    @Expose
    private Integer subjectId;
    @SerializedName(value="title")
    @Expose
    private String title;
    @SerializedName(value="description")
    @Expose
    private String description;
    @SerializedName(value="image")
    @Expose
    private String image;
    @SerializedName(value="category_id")
    @Expose
    private Integer categoryId;
    /**
     * Raw text as received; it is not parsed into a date here.
     */
    @SerializedName(value="updated_at")
    @Expose
    private String updatedAt;

    @SerializedName(value="view_count")
    @Expose
    private int viewCount;

    /**
     * Holds whatever position the caller assigns through setIndex; it is not read from JSON.
     */
    private int index;

    /**
     * Starts as an empty string, not null.
     */
    private String extraInfo = "";

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(Integer subjectId) {
        this.subjectId = subjectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
