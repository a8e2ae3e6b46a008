/*
 * Operations on the pdf_viewer table; PDFViewerDAO_Impl implements them with raw SQL.
 */
package com.pelvivik.database;

import com.pelvivik.model.PDFModel;

import java.util.List;

public interface PDFViewerDAO {

    PDFModel getPdf(int id);

    List<PDFModel> getAllPdf();

    List<PDFModel> getBookmarkedPdf();

    void insert(PDFModel model);

    void updateViewCount(int id);

    void delete(int id);
}
