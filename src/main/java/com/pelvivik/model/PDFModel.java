/*
 * Plain mutable holder for the columns that PDFViewerDAO_Impl reads and writes, with no logic or
 * validation.
 */
package com.pelvivik.model;

/**
 * A row of pdf_viewer: a PDF that has been downloaded, with its bookmarks and view count.
 */
public class PDFModel {

    /**
     * Caller-chosen key of pdf_viewer, separate from the table's autoId; rows added by
     * initStorageMigration get non-positive ids.
     */
    private int id;
    private String title;
    private String subTitle;
    /**
     * Bare file name such as "a.pdf"; filePath holds the absolute path inside the download folder.
     */
    private String pdf;
    private String filePath;
    /**
     * Stored in bookmark_pages; null or empty means the PDF has no bookmarks.
     */
    private String bookmarkPages;
    private int viewCount;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubTitle() { return subTitle; }
    public void setSubTitle(String subTitle) { this.subTitle = subTitle; }
    public String getPdf() { return pdf; }
    public void setPdf(String pdf) { this.pdf = pdf; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getBookmarkPages() { return bookmarkPages; }
    public void setBookmarkPages(String bookmarkPages) { this.bookmarkPages = bookmarkPages; }
    public int getViewCount() { return viewCount; }
    public void setViewCount(int viewCount) { this.viewCount = viewCount; }
}
