/*
 * Declares the history operations PDFDatabase_Impl serves through PDFHistoryDAO_Impl: two list
 * queries, an insert returning a Long, a delete by id and type, a clear, and an update by id.
 */
package com.pelvivik.database;

import com.helper.model.HistoryModelResponse;
import com.pelvivik.model.PDFHistoryModel;

import java.util.List;

public interface PDFHistoryDAO {

    List<HistoryModelResponse> getPDFHistory();


    List<HistoryModelResponse> getPDFHistoryUnique();

    public void clearAllRecords();


    Long insertHistory(PDFHistoryModel pdfModle);


    void delete(int id, int type);

    void updateMigrationJsonData(int id, String data);


}
