/*
 * Implements PDFHistoryDAO with raw SQL on the pdf_history table of the Room database it is given.
 * Reads go through query, which maps each row into a HistoryModelResponse by column name. Writes
 * use execSQL or a compiled insert statement. Each call fetches the writable database again, and
 * no method opens a transaction.
 */
package com.pelvivik.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.helper.model.HistoryModelResponse;
import com.pelvivik.model.PDFHistoryModel;

import java.util.ArrayList;
import java.util.List;

public final class PDFHistoryDAO_Impl implements PDFHistoryDAO {
    /**
     * Only this database's open helper is used, to reach the writable SQLite database.
     */
    private final RoomDatabase __db;

    public PDFHistoryDAO_Impl(RoomDatabase __db) {
        this.__db = __db;
    }

    private SupportSQLiteDatabase db() {
        return __db.getOpenHelper().getWritableDatabase();
    }

    /**
     * getColumnIndexOrThrow throws if a column is missing, so each query must return all eleven
     * mapped columns, which SELECT * does. try-with-resources closes the cursor even if mapping
     * throws.
     */
    private List<HistoryModelResponse> query(String sql) {
        List<HistoryModelResponse> list = new ArrayList<>();
        try (Cursor cursor = db().query(sql)) {
            while (cursor.moveToNext()) {
                HistoryModelResponse item = new HistoryModelResponse();
                item.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                item.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                item.setSubTitle(cursor.getString(cursor.getColumnIndexOrThrow("subTitle")));
                item.setItemType(cursor.getInt(cursor.getColumnIndexOrThrow("itemType")));
                item.setViewCount(cursor.getInt(cursor.getColumnIndexOrThrow("viewCount")));
                item.setViewCountFormatted(cursor.getString(cursor.getColumnIndexOrThrow("viewCountFormatted")));
                item.setJsonData(cursor.getString(cursor.getColumnIndexOrThrow("jsonData")));
                item.setItemState(cursor.getString(cursor.getColumnIndexOrThrow("itemState")));
                item.setCatId(cursor.getInt(cursor.getColumnIndexOrThrow("catId")));
                item.setSubCatId(cursor.getInt(cursor.getColumnIndexOrThrow("subCatId")));
                item.setCreatedAt(cursor.getString(cursor.getColumnIndexOrThrow("createdAt")));
                list.add(item);
            }
        }
        return list;
    }

    @Override
    public List<HistoryModelResponse> getPDFHistory() {
        return query("SELECT * FROM pdf_history ORDER BY autoId DESC");
    }

    @Override
    public List<HistoryModelResponse> getPDFHistoryUnique() {
        // Keeps only the newest row for each (id, itemType) pair. With rows autoId 1 (id 5), 2 (id
        // 7) and 3 (id 5), all of one itemType, the subquery yields 2 and 3. The result lists 3
        // then 2, so id 5 appears once.
        return query("SELECT * FROM pdf_history WHERE autoId IN (SELECT MAX(autoId) FROM pdf_history GROUP BY id, itemType) ORDER BY autoId DESC");
    }

    @Override
    public void clearAllRecords() {
        db().execSQL("DELETE FROM pdf_history");
    }

    @Override
    public Long insertHistory(PDFHistoryModel model) {
        // autoId is left out so the database assigns it; executeInsert returns the new row id, or
        // -1 if the insert failed.
        SupportSQLiteStatement statement = db().compileStatement("INSERT INTO pdf_history (id, title, subTitle, itemType, viewCount, viewCountFormatted, jsonData, itemState, catId, subCatId, createdAt) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        statement.bindLong(1, model.getId());
        bindString(statement, 2, model.getTitle());
        bindString(statement, 3, model.getSubTitle());
        statement.bindLong(4, model.getItemType());
        statement.bindLong(5, model.getViewCount());
        bindString(statement, 6, model.getViewCountFormatted());
        bindString(statement, 7, model.getJsonData());
        bindString(statement, 8, model.getItemState());
        statement.bindLong(9, model.getCatId());
        statement.bindLong(10, model.getSubCatId());
        bindString(statement, 11, model.getCreatedAt());
        return statement.executeInsert();
    }

    /**
     * Nulls are routed to bindNull because bindString rejects a null value.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null)
            statement.bindNull(index);
        else
            statement.bindString(index, value);
    }

    @Override
    public void delete(int id, int type) {
        // Removes every history row for that id and itemType. The values are bound as arguments
        // rather than joined into the SQL text.
        db().execSQL("DELETE FROM pdf_history WHERE id = ? AND itemType = ?", new Object[]{id, type});
    }

    @Override
    public void updateMigrationJsonData(int id, String data) {
        // Sets jsonData on every row with this id, whatever its itemType.
        db().execSQL("UPDATE pdf_history SET jsonData = ? WHERE id = ?", new Object[]{data, id});
    }
}
