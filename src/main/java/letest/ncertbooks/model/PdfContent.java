/*
 * PDF entry extending BaseModel and read from JSON, with id, title, file path, update time, view
 * count and content flag. Local-only fields track selection, a note, a remark, a thumbnail and a
 * caption, and all of them start non-null.
 */
package letest.ncertbooks.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.helper.model.base.BaseModel;

public class PdfContent extends BaseModel {

    /**
     * This is a boxed Integer, so it is null when the JSON has no id, and unboxing it then would
     * throw.
     */
    @SerializedName(value="id")
    @Expose
    private Integer contentId;
    @SerializedName(value="title")
    @Expose
    private String title;
    @SerializedName(value="pdf_path")
    @Expose
    private String pdfPath;
    /**
     * Kept as raw text; nothing here parses it into a date.
     */
    @SerializedName(value="updated_at")
    @Expose
    private String updatedAt;
    @SerializedName(value="view_count")
    @Expose
    private int viewCount;

    @SerializedName(value="is_content")
    @Expose
    private Integer contentFlag;

    /**
     * Boxed, but it starts false and its setter takes a primitive, so the unboxing in isSelected
     * never meets null through this class.
     */
    private Boolean selected = false;
    private String note = "", remark = "";

    /**
     * These two have only getters, so within this class they stay empty strings.
     */
    private String thumbnail = "", caption = "";

    public Integer getContentId() {
        return contentId;
    }

    public void setContentId(Integer contentId) {
        this.contentId = contentId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCaption() {
        return caption;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getContentFlag() {
        return contentFlag;
    }

    public void setContentFlag(Integer contentFlag) {
        this.contentFlag = contentFlag;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
