/*
 * Implements PDFViewerDAO with raw SQL on pdf_viewer, mapping rows to PDFModel by column name and
 * fetching the writable database on every call. Rows are looked up by the caller's id column,
 * while lists are ordered by autoId.
 */
package com.pelvivik.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.pelvivik.model.PDFModel;

import java.util.ArrayList;
import java.util.List;

public final class PDFViewerDAO_Impl implements PDFViewerDAO {
    private final RoomDatabase __db;

    public PDFViewerDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    private SupportSQLiteDatabase db() {
        return __db.getOpenHelper().getWritableDatabase();
    }

    /**
     * Columns are read by name, so bookmark_pages fills bookmarkPages; autoId and openPagePosition
     * are not mapped.
     */
    private List<PDFModel> query(String sql, Object[] args) {
        List<PDFModel> list = new ArrayList<>();
        try (Cursor cursor = db().query(sql, args)) {
            while (cursor.moveToNext()) {
                PDFModel model = new PDFModel();
                model.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                model.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                model.setSubTitle(cursor.getString(cursor.getColumnIndexOrThrow("subTitle")));
                model.setPdf(cursor.getString(cursor.getColumnIndexOrThrow("pdf")));
                model.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow("filePath")));
                model.setBookmarkPages(cursor.getString(cursor.getColumnIndexOrThrow("bookmark_pages")));
                model.setViewCount(cursor.getInt(cursor.getColumnIndexOrThrow("viewCount")));
                list.add(model);
            }
        }
        return list;
    }

    @Override
    public PDFModel getPdf(int id) {
        List<PDFModel> list = query("SELECT * FROM pdf_viewer WHERE id = ?", new Object[]{id});
        // Returns null when no row has the id.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<PDFModel> getAllPdf() {
        return query("SELECT * FROM pdf_viewer ORDER BY autoId DESC", new Object[0]);
    }

    @Override
    public List<PDFModel> getBookmarkedPdf() {
        // A NULL and an empty bookmark_pages both count as no bookmarks.
        return query("SELECT * FROM pdf_viewer WHERE bookmark_pages IS NOT NULL AND bookmark_pages != '' ORDER BY autoId DESC", new Object[0]);
    }

    @Override
    public void insert(PDFModel model) {
        // Deleting by id first makes insert replace any row with the same id. The new row gets a
        // fresh autoId, so it moves to the top of the autoId-ordered lists.
        db().execSQL("DELETE FROM pdf_viewer WHERE id = ?", new Object[]{model.getId()});
        // openPagePosition is reset to 0 and bookmark_pages takes the model's value. A model built
        // by openDownloadActivity carries no bookmarks, so downloading again clears them.
        db().execSQL("INSERT INTO pdf_viewer (id, title, subTitle, pdf, filePath, bookmark_pages, viewCount, openPagePosition) VALUES (?, ?, ?, ?, ?, ?, ?, 0)",
                new Object[]{model.getId(), model.getTitle(), model.getSubTitle(), model.getPdf(), model.getFilePath(), model.getBookmarkPages(), model.getViewCount()});
    }

    @Override
    public void updateViewCount(int id) {
        // The increment happens in SQL, so no stored count has to be read first; an unknown id
        // changes no row.
        db().execSQL("UPDATE pdf_viewer SET viewCount = viewCount + 1 WHERE id = ?", new Object[]{id});
    }

    @Override
    public void delete(int id) {
        db().execSQL("DELETE FROM pdf_viewer WHERE id = ?", new Object[]{id});
    }
}
