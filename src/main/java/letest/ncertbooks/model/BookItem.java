/*
 * Serializable book entry extending BaseAdModel; only id and title are mapped from JSON, while
 * subtitle, download state, file path and progress are set locally.
 */
package letest.ncertbooks.model;

import com.midanix.BaseAdModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookItem extends BaseAdModel implements Serializable {
    private String subtitle;
    private boolean downloaded;
    private String filePath;

    @SerializedName("id")
    @Expose
    private int bookId;


    private int progress;

    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Starts as an empty string, not null.
     */
    private String extra = "";

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
