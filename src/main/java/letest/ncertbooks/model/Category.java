/*
 * Category record read from JSON, carrying title, image, type, ranking, language and counters,
 * plus a nested JSON string of extra flags that parseOtherProperties turns into a
 * ContentProperties. Leaf and content status are kept as int values, not booleans. imageRes,
 * position and extraInfo have no JSON mapping and are filled in locally.
 */
package letest.ncertbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import letest.ncertbooks.utils.GsonParser;

public class Category {

    @SerializedName(value="id")
    @Expose
    private int categoryId;
    @SerializedName(value="title")
    @Expose
    private String title;
    @SerializedName(value="image")
    @Expose
    private String image;
    /**
     * Has no JSON annotation; it is an int set through setImageRes and is separate from the String
     * image that comes from JSON.
     */
    private int imageRes;
    /**
     * Compared with CategoryType constants; ContentLoadTask uses it to pick out practice tests.
     */
    @SerializedName(value="category_type")
    @Expose
    private int categoryType;
    @SerializedName(value="ranking")
    @Expose
    private int ranking;
    /**
     * Holds JSON text, not an object; its flags are only reached through parseOtherProperties.
     */
    @SerializedName(value="other_properties")
    @Expose
    private String otherProperties;
    @SerializedName(value="video_playlist_ids")
    @Expose
    private String videoPlaylistIds;

    @SerializedName(value="language_id")
    @Expose
    private int languageId;

    @SerializedName(value="view_count")
    @Expose
    private int viewCount;

    /**
     * Stored as an int and returned as an int by isLeafCategory, so callers compare it to a number
     * rather than test it as a boolean.
     */
    @SerializedName(value="is_leaf_category")
    @Expose
    private int leafCategory;

    @SerializedName(value="is_content")
    @Expose
    private int contentFlag;

    private int position;
    /**
     * Defaults to an empty string rather than null.
     */
    private String extraInfo = "";

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public int getLanguageId() {
        return languageId;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public int isLeafCategory() {
        return leafCategory;
    }

    public void setLeafCategory(int leafCategory) {
        this.leafCategory = leafCategory;
    }

    public int getContentFlag() {
        return contentFlag;
    }

    public void setContentFlag(int contentFlag) {
        this.contentFlag = contentFlag;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getOtherProperties() {
        return otherProperties;
    }

    public void setOtherProperties(String otherProperties) {
        this.otherProperties = otherProperties;
    }

    /**
     * Parses otherProperties again on every call with no caching, so each call builds a new
     * ContentProperties; what comes back for a null or malformed string depends on GsonParser.
     */
    public ContentProperties parseOtherProperties(){
        return GsonParser.fromJson(otherProperties, new TypeToken<ContentProperties>(){});
    }

    public String getVideoPlaylistIds() {
        return videoPlaylistIds;
    }

    public void setVideoPlaylistIds(String videoPlaylistIds) {
        this.videoPlaylistIds = videoPlaylistIds;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
